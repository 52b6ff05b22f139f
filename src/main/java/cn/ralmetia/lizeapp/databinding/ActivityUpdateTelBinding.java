/*
 * Keeps an UpdateTelPresenter and the screen in sync in both directions. Five observable fields on
 * the presenter are watched through registration slots 0 to 4. Their changes set dirty bits that
 * executeBindings copies, clears and uses to push only the affected text, enabled state and
 * toolbar config into the views. Typing in the three EditTexts runs the matching
 * InverseBindingListener, which writes the text back into the presenter's field and so marks that
 * field's bit again. Clicks on the save view go through one shared listener to
 * _internalCallbackOnClick. Until a view model is set, every view gets null text and the save view
 * stays disabled.
 */
package cn.ralmetia.lizeapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.ui.setting.account.UpdateTelPresenter;

import com.ralmetia.commmodule.utils.ToolbarConfig;

/**
 * Binds an UpdateTelPresenter to three two-way EditTexts, a save view and an included toolbar.
 * Dirty bits: 0x1 verifyCode, 0x2 oldPhone, 0x4 codeButtonText, 0x8 newPhone, 0x10 codeEnabled,
 * 0x20 view model replaced, 0x40 full rebind.
 */
public class ActivityUpdateTelBinding extends ViewDataBinding implements OnClickListener.Listener {

	/**
	 * Created from the include at slot 5 and held as a contained binding, so its pending work
	 * counts in hasPendingBindings and runs at the end of each executeBindings pass.
	 */
	private final ToolbarOneTitleBinding toolbarBinding;

	/**
	 * Read without the lock by executeBindings, the listeners and the click callback. Each copies
	 * it to a local once, so a single pass or callback sees a single instance.
	 */
	private UpdateTelPresenter viewModel;

	/**
	 * Starts with every bit set so hasPendingBindings reports work at once. The constructor's
	 * invalidateAll then narrows it to 0x40.
	 */
	private long dirtyFlags = -1L;

    private final LinearLayout rootLayout;
    private final EditText editFirst;
    private final EditText editSecond;
    private final EditText editThird;
    /**
     * Shows codeButtonText, takes its enabled state from codeEnabled, and calls sendSmsCode when
     * clicked.
     */
    private final TextView saveView;

	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	private static final SparseIntArray viewsWithIds;
	static 
	{
		// Six bound entries: the root at 0, the edits and save view at 1 to 4, and the toolbar
		// include at 5. mapBindings fills slot 5 with a binding, not a view.
		includedLayouts = new ViewDataBinding.IncludedLayouts(6);
		includedLayouts.setIncludes(0,
				new String[] {"toolbar_one_title"},
				new int[] {5},
				new int[] {R.layout.toolbar_one_title});
		// No view is bound by id alone, so only tagged views and the include fill the bindings
		// array.
		viewsWithIds = null;
	}

	public ActivityUpdateTelBinding(DataBindingComponent bindingComponent, View root) 
	{
		// 5 is the number of observable slots. It matches localFieldId 0 to 4 used by
		// updateRegistration and onFieldChange.
		super(bindingComponent, root, 5);
		final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds);
		// The cast relies on slot 5 matching the include index given in setIncludes.
		toolbarBinding = (ToolbarOneTitleBinding) bindings[5];
		setContainedBinding(toolbarBinding);
		this.rootLayout = (LinearLayout) bindings[0];
		// Clearing the tags removes the binding markers once the views are located. Every mapped
		// view below gets the same treatment.
		this.rootLayout.setTag(null);
		this.editFirst = (EditText) bindings[1];
		this.editFirst.setTag(null);
		this.editSecond = (EditText) bindings[2];
		this.editSecond.setTag(null);
		this.editThird = (EditText) bindings[3];
		this.editThird.setTag(null);
		this.saveView = (TextView) bindings[4];
		this.saveView.setTag(null);
		// Marks the root view with this binding so the binding can be found again from the root.
		setRootTag(root);
		// Source id 1 is the only click source, so the callback ignores sourceId.
		this.clickListener = new OnClickListener(this, 1);
		// Must come last, after every view and the click listener exist, because the pass it
		// schedules touches all of them.
		invalidateAll();
	}
	@Override
	public void invalidateAll() 
	{
		synchronized(this) {
				// 0x40 alone is enough, because every mask tested in executeBindings includes it.
				// One pass rereads all fields and attaches the watchers and click listener.
				dirtyFlags = 0x40L;
		}
			// The toolbar keeps its own flags, so it must be invalidated separately.
			toolbarBinding.invalidateAll();
		// Schedules executeBindings instead of running it now, so several invalidations before the
		// next pass are handled together.
		requestRebind();
	}
	@Override
	public boolean hasPendingBindings() 
	{
		synchronized(this) 
		{
			if (dirtyFlags != 0) 
			{
				return true;
			}
		}
		// Pending work in the included toolbar counts even when this binding has none.
		if (toolbarBinding.hasPendingBindings()) 
		{
			return true;
		}
			return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  
	{
		boolean variableSet = true;
		// Only variable id 13 is accepted. Any other id returns false, so the caller can tell this
		// layout lacks that variable.
		if (13 == variableId) 
		{
			setViewModel((UpdateTelPresenter) variable);
		}
		else
		{
			variableSet = false;
		}
				return variableSet;
	}

	public void setViewModel(UpdateTelPresenter ViewModel) 
	{
		// The field is replaced before the bit is set, so any pass triggered by that bit reads the
		// new instance.
		this.viewModel = ViewModel;
			synchronized(this) 
			{
				// 0x20 is part of every field mask, 0x61 to 0x70. A new view model therefore
				// rereads all five observables and re-registers on the new instances.
				dirtyFlags |= 0x20L;
			}
			// Tells observers of this binding itself that variable 13 changed.
			notifyPropertyChanged(13);
			super.requestRebind();
	}

	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		// The toolbar gets the same owner so it follows the same lifecycle.
		this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) 
	{
			// localFieldId is the slot given to updateRegistration. Unknown slots return false and
			// schedule no rebind.
			switch(localFieldId) 
			{
				case 0 :
					// The handler names do not match the fields. Slot 0 is registered with
					// viewModel.verifyCode in executeBindings, slot 1 with oldPhone, slot 2 with
					// codeButtonText, slot 3 with newPhone and slot 4 with codeEnabled.
					return onNameChanged((ObservableField<String>) object, fieldId);
				case 1 :
					return onPhoneChanged((ObservableField<String>) object, fieldId);
				case 2 :
					return onEmailChanged((ObservableField<String>) object, fieldId);
				case 3 :
					return onAddressChanged((ObservableField<String>) object, fieldId);
				case 4 :
					return onEnabledChanged((ObservableBoolean) object, fieldId);
			}
			return false;
	}
	private boolean onNameChanged(ObservableField<String> verifyCode, int fieldId) 
	{
			// Only fieldId 0, meaning the whole observable changed, marks a bit and returns true
			// to schedule a rebind. The four handlers below work the same way.
			switch (fieldId)  
			{
				case 0: 
					{
						synchronized(this) 
						{
							dirtyFlags |= 0x1L;
						}
						return true;
					}
			}
			return false;
	}
	private boolean onPhoneChanged(ObservableField<String> oldPhone, int fieldId) 
	{
			switch (fieldId)  
			{
				case 0: 
					{
						synchronized(this) 
						{
							dirtyFlags |= 0x2L;
						}
						return true;
					}
			}
			return false;
	}
	private boolean onEmailChanged(ObservableField<String> codeButtonText, int fieldId) 
	{
			switch (fieldId)  
			{
				case 0: 
					{
						synchronized(this) 
						{
							dirtyFlags |= 0x4L;
						}
						return true;
					}
			}
			return false;
	}
	private boolean onAddressChanged(ObservableField<String> newPhone, int fieldId) 
	{
			switch (fieldId)  
			{
				case 0: 
					{
						synchronized(this) 
						{
							dirtyFlags |= 0x8L;
						}
						return true;
					}
			}
			return false;
	}
	private boolean onEnabledChanged(ObservableBoolean codeEnabled, int fieldId) 
	{
			switch (fieldId)  
			{
				case 0: 
					{
						synchronized(this) 
						{
							dirtyFlags |= 0x10L;
						}
						return true;
					}
			}
			return false;
	}


	@Override
	protected void executeBindings() 
	{
		long dirtyFlags = 0;
		synchronized(this) 
		{
			// Flags are copied and cleared under the lock. A change arriving mid-pass then sets
			// fresh bits and triggers another pass instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// The view model is read once, so a setViewModel call during the pass only affects the
		// next pass.
		UpdateTelPresenter viewModel = this.viewModel;
		String viewModelVerifyCodeGet = null;
		String viewModelOldPhoneGet = null;
		String viewModelCodeButtonTextGet = null;
		ObservableField<String> viewModelVerifyCode1 = null;
		ToolbarConfig viewModelModel = null;
		String viewModelNewPhoneGet = null;
		ObservableField<String> viewModelOldPhone = null;
		ObservableField<String> viewModelCodeButtonText = null;
		ObservableBoolean viewModelCodeEnabled = null;
		boolean viewModelCodeEnabledGet = false;
		ObservableField<String> viewModelNewPhone1 = null;

		if ((dirtyFlags & 0x7fL) != 0) 
		{
					// Worked example: typing in editThird sets 0x1. Since 0x1 & 0x61 is non-zero
					// and 0x1 misses 0x62, 0x64, 0x68 and 0x70, only this block and the editThird
					// update below run.
					if ((dirtyFlags & 0x61L) != 0) 
					{
						if (viewModel != null) 
						{
							// read viewModel.verifyCode
							viewModelVerifyCode1 = viewModel.verifyCode;
						}
						// Registration follows the current field. A null view model or field
						// leaves the slot unobserved and the bound view gets null text.
						updateRegistration(0, viewModelVerifyCode1);

						if (viewModelVerifyCode1 != null) 
						{
							// read viewModel.verifyCode.get()
							viewModelVerifyCodeGet = viewModelVerifyCode1.get();
						}
					}
					if ((dirtyFlags & 0x62L) != 0) 
					{
						if (viewModel != null) 
						{
							// read viewModel.oldPhone
							viewModelOldPhone = viewModel.oldPhone;
						}
						// oldPhone is slot 1. Its bit 0x2 refreshes only editFirst.
						updateRegistration(1, viewModelOldPhone);

						if (viewModelOldPhone != null) 
						{
							// read viewModel.oldPhone.get()
							viewModelOldPhoneGet = viewModelOldPhone.get();
						}
					}
					if ((dirtyFlags & 0x64L) != 0) 
					{
						if (viewModel != null) 
						{
							// read viewModel.codeButtonText
							viewModelCodeButtonText = viewModel.codeButtonText;
						}
						// codeButtonText is slot 2. Its bit 0x4 refreshes only the save view's
						// label.
						updateRegistration(2, viewModelCodeButtonText);

						if (viewModelCodeButtonText != null) 
						{
							// read viewModel.codeButtonText.get()
							viewModelCodeButtonTextGet = viewModelCodeButtonText.get();
						}
					}
					if ((dirtyFlags & 0x68L) != 0) 
					{
						if (viewModel != null) 
						{
							// read viewModel.newPhone
							viewModelNewPhone1 = viewModel.newPhone;
						}
						// newPhone is slot 3. Its bit 0x8 refreshes only editSecond.
						updateRegistration(3, viewModelNewPhone1);

						if (viewModelNewPhone1 != null) 
						{
							// read viewModel.newPhone.get()
							viewModelNewPhoneGet = viewModelNewPhone1.get();
						}
					}
					if ((dirtyFlags & 0x70L) != 0) 
					{
						if (viewModel != null) 
						{
							// read viewModel.codeEnabled
							viewModelCodeEnabled = viewModel.codeEnabled;
						}
						// codeEnabled is slot 4. Its bit 0x10 refreshes only the save view's
						// enabled state.
						updateRegistration(4, viewModelCodeEnabled);


						if (viewModelCodeEnabled != null) 
						{
							// read viewModel.codeEnabled.get()
							viewModelCodeEnabledGet = viewModelCodeEnabled.get();
						}
					}
					// The toolbar config is not observed here. It is reread only when the view
					// model changes or on a full rebind.
					if ((dirtyFlags & 0x60L) != 0) 
					{
						if (viewModel != null) 
						{
							// read viewModel.model
							viewModelModel = viewModel.model;
						}
					}
		}
		if ((dirtyFlags & 0x60L) != 0) 
		{
				// Applied before executeBindingsOn at the end, so the toolbar binds the new config
				// within this same pass.
				toolbarBinding.setViewModel(viewModelModel);
		}
		if ((dirtyFlags & 0x62L) != 0) 
		{
				// Runs only when oldPhone or the view model changed. Text typed into editFirst is
				// written back to oldPhone and returns here as bit 0x2.
				TextViewBindingAdapter.setText(this.editFirst, viewModelOldPhoneGet);
		}
		if ((dirtyFlags & 0x40L) != 0) 
		{
				// Watchers and the click listener are set only on a full rebind, not on each data
				// change.
				TextViewBindingAdapter.setTextWatcher(this.editFirst, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.firstListener);
				TextViewBindingAdapter.setTextWatcher(this.editSecond, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.secondListener);
				TextViewBindingAdapter.setTextWatcher(this.editThird, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.thirdListener);
				this.saveView.setOnClickListener(this.clickListener);
		}
		if ((dirtyFlags & 0x68L) != 0) 
		{
				// editSecond echoes newPhone the same way. Text typed there returns as 0x8 and is
				// set again, and TextViewBindingAdapter.setText leaves a view alone when its text
				// already matches, which keeps the write-back from looping.
				TextViewBindingAdapter.setText(this.editSecond, viewModelNewPhoneGet);
		}
		if ((dirtyFlags & 0x61L) != 0) 
		{
				// editThird is bound to verifyCode and is refreshed on bit 0x1 or when the view
				// model is replaced.
				TextViewBindingAdapter.setText(this.editThird, viewModelVerifyCodeGet);
		}
		if ((dirtyFlags & 0x70L) != 0) 
		{
				// Falls back to false, so the save view is disabled when the view model or
				// codeEnabled is null.
				this.saveView.setEnabled(viewModelCodeEnabledGet);
		}
		if ((dirtyFlags & 0x64L) != 0) 
		{
				// The save view's label comes from codeButtonText, while its click runs
				// sendSmsCode.
				TextViewBindingAdapter.setText(this.saveView, viewModelCodeButtonTextGet);
		}
		// Runs the toolbar's own pending work on every pass, even when none of this binding's bits
		// were set.
		executeBindingsOn(toolbarBinding);
	}
	/**
	 * Copies editFirst's text into viewModel.oldPhone. With no view model, or with a null field,
	 * the typed text is dropped and stays only in the view.
	 */
	private InverseBindingListener firstListener = new InverseBindingListener() 
	{
		@Override
		public void onChange() 
		{
			// Inverse of viewModel.oldPhone.get()
			//         is viewModel.oldPhone.set((java.lang.String) value)
			String callbackArg_0 = TextViewBindingAdapter.getTextString(editFirst);
			// viewModel != null
			boolean viewModelJavaLangObjectNull = false;
			// viewModel
			UpdateTelPresenter viewModel = ActivityUpdateTelBinding.this.viewModel;
			// viewModel.oldPhone != null
			boolean viewModelOldPhoneJavaLangObjectNull = false;
			// viewModel.oldPhone
			ObservableField<String> viewModelOldPhone = null;

			viewModelJavaLangObjectNull = (viewModel) != (null);
			if (viewModelJavaLangObjectNull) 
			{
				viewModelOldPhone = viewModel.oldPhone;

				viewModelOldPhoneJavaLangObjectNull = (viewModelOldPhone) != (null);
				if (viewModelOldPhoneJavaLangObjectNull) 
				{
					// Setting the field notifies slot 1, so onPhoneChanged marks 0x2 for the next
					// pass.
					viewModelOldPhone.set(((String) (callbackArg_0)));
				}
			}
		}
	};
	/**
	 * The same write-back for editSecond into viewModel.newPhone, which comes back through slot 3
	 * as bit 0x8.
	 */
	private InverseBindingListener secondListener = new InverseBindingListener() 
	{
		@Override
		public void onChange() 
		{
			// Inverse of viewModel.newPhone.get()
			//         is viewModel.newPhone.set((java.lang.String) value)
			String callbackArg_0 = TextViewBindingAdapter.getTextString(editSecond);
			// viewModel
			UpdateTelPresenter viewModel = ActivityUpdateTelBinding.this.viewModel;
			// viewModel != null
			boolean viewModelJavaLangObjectNull = false;
			// viewModel.newPhone != null
			boolean viewModelNewPhoneJavaLangObjectNull = false;
			// viewModel.newPhone
			ObservableField<String> viewModelNewPhone = null;

			viewModelJavaLangObjectNull = (viewModel) != (null);
			if (viewModelJavaLangObjectNull) 
			{
				viewModelNewPhone = viewModel.newPhone;

				viewModelNewPhoneJavaLangObjectNull = (viewModelNewPhone) != (null);
				if (viewModelNewPhoneJavaLangObjectNull) 
				{
					viewModelNewPhone.set(((String) (callbackArg_0)));
				}
			}
		}
	};
	/**
	 * The same write-back for editThird into viewModel.verifyCode, which comes back through slot 0
	 * as bit 0x1.
	 */
	private InverseBindingListener thirdListener = new InverseBindingListener() 
	{
		@Override
		public void onChange() 
		{
			// Inverse of viewModel.verifyCode.get()
			//         is viewModel.verifyCode.set((java.lang.String) value)
			String callbackArg_0 = TextViewBindingAdapter.getTextString(editThird);
			// viewModel
			UpdateTelPresenter viewModel = ActivityUpdateTelBinding.this.viewModel;
			// viewModel != null
			boolean viewModelJavaLangObjectNull = false;
			// viewModel.verifyCode
			ObservableField<String> viewModelVerifyCode = null;
			// viewModel.verifyCode != null
			boolean viewModelVerifyCodeJavaLangObjectNull = false;

			viewModelJavaLangObjectNull = (viewModel) != (null);
			if (viewModelJavaLangObjectNull) 
			{
				viewModelVerifyCode = viewModel.verifyCode;

				viewModelVerifyCodeJavaLangObjectNull = (viewModelVerifyCode) != (null);
				if (viewModelVerifyCodeJavaLangObjectNull) 
				{
					viewModelVerifyCode.set(((String) (callbackArg_0)));
				}
			}
		}
	};
	/**
	 * Created in the constructor with source id 1 and attached to the save view on full rebinds.
	 * It forwards clicks to _internalCallbackOnClick.
	 */
	private final View.OnClickListener clickListener;
	/**
	 * The view model is read at click time, so whichever presenter is current when the click
	 * happens receives sendSmsCode.
	 */
	@Override
	public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) 
	{
		// viewModel != null
		boolean viewModelJavaLangObjectNull = false;
		// viewModel
		UpdateTelPresenter viewModel = this.viewModel;

		viewModelJavaLangObjectNull = (viewModel) != (null);
		if (viewModelJavaLangObjectNull) 
		{
			// A click with no view model set does nothing.
			viewModel.sendSmsCode();
		}
	}
}

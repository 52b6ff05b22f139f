/*
 * Binds a phone-number EditText to the CallViewModel's phoneNumber ObservableField in both
 * directions and gives the included toolbar the viewModel's model field. Outward, executeBindings
 * registers observable slot 0 on phoneNumber. A set on that field reaches onFieldChange, marks bit
 * 0 and schedules a pass that reloads the text. Inward, phoneNumberListener is attached as an
 * after-text watcher on the first full pass and copies each edit back into the field. The dirty
 * bits are the shared state and are read and written under the object lock; the constructor's
 * invalidateAll starts the first pass.
 */
package cn.ralmetia.lizeapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.ui.call.CallViewModel;
import com.ralmetia.commmodule.utils.ToolbarConfig;

/**
 * Binds an EditText to viewModel.phoneNumber in both directions and passes viewModel.toolbarConfig
 * to the included toolbar.
 */
public class ActivityCallTurnBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ToolbarOneTitleBinding toolbarBinding;
    // views
    @NonNull
    private final EditText phoneNumberText;
    // variables
    @Nullable
    private CallViewModel viewModel;

    static {
        // Three binding indices: 0 is the root, 1 the EditText and 2 the included toolbar.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0,new String[]{"toolbar_one_title"}, new int[]{2}, new int[]{R.layout.toolbar_one_title});sViewsWithIds = null;
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener phoneNumberListener = new InverseBindingListener() {
        // Runs after each text change in the EditText. It reads the current text and stores it
        // only when both the viewModel and its phoneNumber field exist. Otherwise the edit is
        // dropped and the model keeps its old value.
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber.get()
            //         is viewModel.phoneNumber.set((java.lang.String) value)
            String phoneNumberValue = TextViewBindingAdapter.getTextString(phoneNumberText);
            // viewModel != null

            // viewModel.phoneNumber != null

            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null

            viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {
                // viewModel.phoneNumber != null
                boolean viewModelPhoneNumberJavaLangObjectNull = false;
                // viewModel.phoneNumber

                ObservableField<String> viewModelPhoneNumber = viewModel.phoneNumber;

                viewModelPhoneNumberJavaLangObjectNull = (viewModelPhoneNumber) != (null);

                if (viewModelPhoneNumberJavaLangObjectNull) {
                    // This set notifies slot 0, so a pass is scheduled that carries the same text
                    // back into the view.
                    viewModelPhoneNumber.set(((java.lang.String) (phoneNumberValue)));
                }
            }
        }
    };
    /**
     * Bit 0 (1) marks a phoneNumber change, bit 1 (2) a new viewModel and bit 2 (4) a full rebind.
     * The constructor replaces the -1 start value with 4.
     */
    private long mDirtyFlags = -1L;

    public ActivityCallTurnBinding(@NonNull final DataBindingComponent bindingComponent,  @NonNull final View root)
    {
        // One observable slot, id 0, used for viewModel.phoneNumber.
        super(bindingComponent, root, 1 );
        // Asks for three entries, matching the size given to IncludedLayouts.
        final Object[] bindings = ViewDataBinding.mapBindings( bindingComponent , root , 3 , includedLayouts,sViewsWithIds);
        this.toolbarBinding = (ToolbarOneTitleBinding) bindings[2];
        this.setContainedBinding((ViewDataBinding)this.toolbarBinding);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.phoneNumberText = (EditText)bindings[1];
        // Only views bound by expressions have their generated tag cleared.
        this.phoneNumberText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this){
            // Bit 2 (4) lies inside every mask executeBindings tests (0x7, 0x6 and 0x4), so one
            // full rebind refreshes the text and the toolbar and installs the watcher.
            this.mDirtyFlags = 4L;
        }
        // Invalidating the toolbar as well makes it redraw even if its config is unchanged.
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    /**
     * True while this binding's bits are set or the toolbar still has work queued.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this){
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // 13 is the only id accepted. Other ids return false and leave the binding untouched.
        if (13 == variableId) {
            this.setViewModel((CallViewModel) variable);
        }else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 1 (2) falls inside 0x7 and 0x6 but not 0x4. A new viewModel therefore reloads the text,
     * moves the registration and updates the toolbar, while the watcher already attached stays in
     * place.
     */
    public void setViewModel(@Nullable final CallViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this){
            mDirtyFlags |= 2L;
        }
        // Listeners for property 13 are told before the pass is queued.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable final LifecycleOwner  lifecycleOwner) {
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the phoneNumber field registered in executeBindings. Changes from any
                // other slot are ignored.
                return onPhoneNumberChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Called from the base class's field-change handling for slot 0. The returned flag decides
     * whether a rebind follows.
     */
    private boolean onPhoneNumberChanged(final ObservableField<String> viewModelPhoneNumber, final int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-value change sent when the ObservableField is set. Marking
            // bit 0 makes the next pass reload the text.
            case (0) : {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // Returning true tells the base class that the change matters, and it then
                // requests a rebind.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this){
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        // viewModel
        final CallViewModel viewModel = this.viewModel;
        // Both locals default to null, so a missing viewModel ends up as empty text and a null
        // toolbar config.
        String viewModelPhoneNumberGet = null;
        ToolbarConfig viewModelTitle = null;
        // viewModel.phoneNumber
        ObservableField<String> viewModelPhoneNumber = null;
        // Worked example: a value set on phoneNumber leaves flags 1. Then 1 & 0x7 = 1 reloads the
        // text, 1 & 0x6 = 0 skips the toolbar and 1 & 0x4 = 0 skips the watcher.
        if ((dirtyFlags & 0x7L) != 0x0L) {
            // read viewModel.phoneNumber
            viewModelPhoneNumber = viewModel != null ? viewModel.phoneNumber : null;
            // Moves the change listener onto the current phoneNumber field and drops the old one,
            // so a replaced viewModel no longer triggers rebinds.
            this.updateRegistration(0, viewModelPhoneNumber);
            // A null viewModel or null field yields null text, and setText then shows no text.
            if ((dirtyFlags & 0x7L) != 0x0L) {
                // read viewModel.phoneNumber.get()
                viewModelPhoneNumberGet = viewModelPhoneNumber != null ? viewModelPhoneNumber.get() : null;
            }
            // Mask 0x6: the toolbar depends only on the viewModel reference, so a text change
            // alone (1) skips it.
            if ((dirtyFlags & 0x6L) != 0x0L) {
                // read viewModel != null
                // read viewModel.model
                if (viewModel != null) {
                    viewModelTitle = viewModel.model;
                }
            }
        }
        // Runs only for a new viewModel or a full rebind, so typing never touches the toolbar.
        if ((dirtyFlags & 0x6L) != 0x0L) {
            this.toolbarBinding.setViewModel(viewModelTitle);
        }
        if ((dirtyFlags & 0x7L) != 0x0L) {
            // The write-back from phoneNumberListener comes back here with the text the view
            // already shows. setText leaves the view alone when the text is unchanged, so the
            // round trip neither loops nor moves the cursor.
            TextViewBindingAdapter.setText(this.phoneNumberText, viewModelPhoneNumberGet);
        }
        // The watcher is attached only on a full rebind (4), so it is installed once rather than
        // on every text change.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            TextViewBindingAdapter.setTextWatcher(this.phoneNumberText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneNumberListener);
        }
        // The toolbar's pass runs last, after its config has been set above.
        executeBindingsOn(this.toolbarBinding);
    }

}

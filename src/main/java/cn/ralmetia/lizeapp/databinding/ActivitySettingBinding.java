/*
 * Connects a SettingViewModel to the settings layout and its included toolbar. The constructor
 * maps seven view slots, registers the toolbar as a child binding, creates three click listeners
 * and calls invalidateAll, so the first executeBindings pass writes every view. setViewModel, and
 * any change of the observed messageEnabled flag, set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits, updates only the views whose masks overlap them,
 * and then runs the toolbar's own bindings. Clicks come back through _internalCallbackOnClick,
 * which dispatches on the source id to the view model.
 */
package cn.ralmetia.lizeapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.ui.setting.SettingViewModel;
import cn.ralmetia.lizeapp.widgets.SwitchView;
import com.ralmetia.commmodule.utils.ToolbarConfig;

/**
 * Binds the settings screen: the toolbar config, the visibility of mboundView1 from
 * messageEnabled, and three click rows routed by source id.
 */
public class ActivitySettingBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * Seven slots, the same count passed to mapBindings: 0 is the root, 1 to 3 the text rows, 4
     * the toolbar include, and 5 and 6 the two switches.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    /**
     * Maps the switch view ids to slots 5 and 6, so mapBindings also collects these views even
     * though no expression is bound to them.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Public so callers can reach the switches directly; executeBindings never touches them.
     */
    public final SwitchView switchFirst;
    public final SwitchView switchSecond;
    /**
     * The included toolbar binding keeps its own dirty state, which is why invalidateAll,
     * hasPendingBindings and executeBindings each forward to it.
     */
    private final ToolbarOneTitleBinding mboundView4;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback3;
    private SettingViewModel mViewModel;

    /**
     * Bits: 0x1 is messageEnabled changed, 0x2 a new view model, 0x4 a full invalidation. Starting
     * at -1 makes the first check report pending work.
     */
    private long mDirtyFlags = -1;

    static {
        // Declares that root slot 0 contains one toolbar_one_title include, whose binding lands in
        // slot 4.
        sIncludes.setIncludes(0, new String[]{"toolbar_one_title"}, new int[]{4}, new int[]{R.layout.toolbar_one_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switch1, 5);
        sViewsWithIds.put(R.id.switch2, 6);
    }

    public ActivitySettingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable local field. Slot 0 holds messageEnabled and is registered in
        // executeBindings.
        super(bindingComponent, root, 1);
        // The array is indexed by slot number, so every cast below relies on the layout placing
        // each view at the slot given above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView4 = (ToolbarOneTitleBinding) bindings[4];
        // Registers the include as a child, so it is tied to this binding's rebind cycle.
        setContainedBinding(this.mboundView4);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag mapBindings used to locate this view once the view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.switchFirst = (SwitchView) bindings[5];
        this.switchSecond = (SwitchView) bindings[6];
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // The second argument is the source id handed to _internalCallbackOnClick. Field names do
        // not match ids: mCallback4 carries id 1 and mCallback2 carries id 3.
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Sets the full-invalidation bit, so the first pass also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is harmless: 0x4 is part of every mask tested in
            // executeBindings (0x7, 0x6 and 0x4), so no pending update is lost.
            mDirtyFlags = 0x4L;
        }
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only inside the toolbar still counts as pending for the whole screen.
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 13 is the variable id this binding accepts for the view model. Any other id leaves state
        // untouched and returns false.
        if (13 == variableId) {
            setViewModel((SettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SettingViewModel viewModel) {
        // The field is stored before the dirty bit is set, so whichever pass sees 0x2 also reads
        // the new view model.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Lets observers of this binding's own properties know that variable 13 changed.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Only the included toolbar receives the lifecycle owner here.
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is viewModel.messageEnabled, bound by updateRegistration(0, ...).
                return onChangeViewModelMessageEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMessageEnabled(ObservableBoolean ViewModelMessageEnabled, int fieldId) {
        // Only fieldId 0, a change of the whole observable, marks the visibility dirty; other ids
        // are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during binding
        // sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        int viewModelMessageEnabledMboundView1AndroidVisibility = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingViewModel viewModel = mViewModel;
        ObservableBoolean viewModelMessageEnabled = null;
        boolean viewModelMessageEnabledGetViewModelMboundView1AndroidVisibilityViewVISIBLEViewGONE = false;
        ToolbarConfig viewModelToolbarConfig = null;

        // 0x7 means any of the three bits can change the visibility: messageEnabled, the view
        // model, or a full refresh.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.messageEnabled
                viewModelMessageEnabled = viewModel.messageEnabled;
            }
            // Called even with null, so swapping the view model detaches from the old observable.
            // A null value registers nothing.
            updateRegistration(0, viewModelMessageEnabled);


            // A null view model or a null messageEnabled leaves the flag false, which hides
            // mboundView1 with GONE.
            if (viewModelMessageEnabled != null) {
                // read viewModel.messageEnabled.get()
                viewModelMessageEnabledGetViewModelMboundView1AndroidVisibilityViewVISIBLEViewGONE = viewModelMessageEnabled.get();
            }

            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelMessageEnabledGetViewModelMboundView1AndroidVisibilityViewVISIBLEViewGONE) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read viewModelMessageEnabled.get() ? View.VISIBLE : View.GONE
            viewModelMessageEnabledMboundView1AndroidVisibility = viewModelMessageEnabledGetViewModelMboundView1AndroidVisibilityViewVISIBLEViewGONE ? View.VISIBLE : View.GONE;
        }
        // The toolbar depends only on the view model. A messageEnabled change alone skips it, e.g.
        // 0x1 & 0x6 is 0.
        if ((dirtyFlags & 0x6L) != 0) {

            if (viewModel != null) {
                // read viewModel.model
                viewModelToolbarConfig = viewModel.model;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: setViewModel sets 0x2, and 0x2 & 0x6 is non-zero, so the toolbar gets
            // viewModel.model. A null view model hands it a null config.
            this.mboundView4.setViewModel(viewModelToolbarConfig);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: messageEnabled becomes true, so onChangeViewModelMessageEnabled sets 0x1,
            // 0x1 & 0x7 is non-zero, and mboundView1 becomes VISIBLE. False gives GONE.
            this.mboundView1.setVisibility(viewModelMessageEnabledMboundView1AndroidVisibility);
        }
        // Listeners are attached only on a full invalidation. They read mViewModel at click time,
        // so a new view model needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            // Because of the source ids, a tap on mboundView1 ends in openVoiceSettings,
            // mboundView2 in openDisturbSettings, and mboundView3 in openAccountSettings.
            this.mboundView1.setOnClickListener(mCallback4);
            this.mboundView2.setOnClickListener(mCallback3);
            this.mboundView3.setOnClickListener(mCallback2);
        }
        // Runs after the toolbar's config was set above, so the toolbar applies the new config in
        // this same pass.
        executeBindingsOn(mboundView4);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case reads mViewModel when clicked, and a click with no view model set does
        // nothing. Id 1 is on mboundView1, id 2 on mboundView2, id 3 on mboundView3.
        switch (sourceId) {
            case 1: {
                SettingViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;


                // The view model is copied into a local first, so the null check and the call
                // below use the same reference even if setViewModel runs in between.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openVoiceSettings();
                }
                break;
            }
            case 2: {
                SettingViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openDisturbSettings();
                }
                break;
            }
            case 3: {
                SettingViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openAccountSettings();
                }
                break;
            }
        }
    }
}

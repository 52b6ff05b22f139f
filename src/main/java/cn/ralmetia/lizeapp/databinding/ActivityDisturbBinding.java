/*
 * Ties two check boxes, all-day and night, to the DisturbPresenter's allDayEnabled and
 * nightEnabled ObservableBooleans in both directions, and gives the presenter's model field to the
 * included toolbar. Outward, executeBindings registers slot 0 on allDayEnabled and slot 1 on
 * nightEnabled. Their changes mark bits 0 and 1 through onFieldChange, and the next pass sets the
 * checked state and a right-hand ic_ok_right icon. Inward, checked-change listeners write each
 * box's state back into its flag, and click listeners with source ids 1 and 2 call presenter
 * methods through _internalCallbackOnClick. All four dirty bits live in one long guarded by the
 * object lock; the first full pass sets values before it attaches any listener.
 */
package cn.ralmetia.lizeapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.ui.setting.disturb.DisturbPresenter;
import com.ralmetia.commmodule.utils.ToolbarConfig;

/**
 * Binds the all-day and night check boxes to the presenter's allDayEnabled and nightEnabled flags
 * in both directions. It shows ic_ok_right on the right of a checked box and routes clicks to
 * presenter methods.
 */
public class ActivityDisturbBinding extends ViewDataBinding implements OnClickListener.Listener {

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
    private final CheckBox allDayCheckBox;
    @NonNull
    private final CheckBox nightCheckBox;
    // variables
    @Nullable
    private DisturbPresenter viewModel;
    // listeners
    private final View.OnClickListener firstClickListener;
    /**
     * Created once in the constructor with source id 2 and attached to the night box on the first
     * full pass.
     */
    private final View.OnClickListener secondClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener allDayListener = new InverseBindingListener() {
        // Runs on every checked change of the all-day box, whether from a tap or from setChecked
        // in a pass. It copies isChecked into allDayEnabled only when the presenter and its field
        // both exist; otherwise the change is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.allDayEnabled.get()
            //         is viewModel.allDayEnabled.set((boolean) value)
            boolean allDayCheckBoxIsChecked = allDayCheckBox.isChecked();
            // viewModel != null

            // viewModel.allDayEnabled != null

            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null

            viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {
                // viewModel.allDayEnabled != null
                boolean viewModelAllDayEnabledJavaLangObjectNull = false;
                // viewModel.allDayEnabled

                android.databinding.ObservableBoolean viewModelAllDayEnabled = viewModel.allDayEnabled;

                viewModelAllDayEnabledJavaLangObjectNull = (viewModelAllDayEnabled) != (null);

                if (viewModelAllDayEnabledJavaLangObjectNull) {
                    // Setting the value a pass has just applied leaves an ObservableBoolean
                    // silent, so the write-back triggered by setChecked does not loop. A new value
                    // notifies slot 0, marks bit 0 and schedules a pass that redraws the icon.
                    viewModelAllDayEnabled.set(((boolean) (allDayCheckBoxIsChecked)));
                }
            }
        }
    };
    /**
     * The same write-back for the night box into viewModel.nightEnabled, with the same null rule.
     */
    private InverseBindingListener nightListener = new InverseBindingListener() {
        // Fires on every checked change of the night box, from a tap or from setChecked.
        @Override
        public void onChange() {
            // Inverse of viewModel.nightEnabled.get()
            //         is viewModel.nightEnabled.set((boolean) value)
            boolean nightCheckBoxIsChecked = nightCheckBox.isChecked();
            // viewModel != null

            // viewModel.nightEnabled != null

            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null

            viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {
                // viewModel.nightEnabled != null
                boolean viewModelNightEnabledJavaLangObjectNull = false;
                // viewModel.nightEnabled

                android.databinding.ObservableBoolean viewModelNightEnabled = viewModel.nightEnabled;

                viewModelNightEnabledJavaLangObjectNull = (viewModelNightEnabled) != (null);

                if (viewModelNightEnabledJavaLangObjectNull) {
                    // A changed value notifies slot 1, marks bit 1 and queues a pass. Setting the
                    // same value is silent.
                    viewModelNightEnabled.set(((boolean) (nightCheckBoxIsChecked)));
                }
            }
        }
    };
    /**
     * Bit 0 (1) is allDayEnabled changed, bit 1 (2) nightEnabled changed, bit 2 (4) a new
     * viewModel and bit 3 (8) a full rebind. The constructor replaces the -1 start value with 8.
     */
    private long mDirtyFlags = -1L;

    static {
        // Four binding indices: 0 the root, 1 the all-day box, 2 the night box and 3 the included
        // toolbar.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0,new String[]{"toolbar_one_title"}, new int[]{3}, new int[]{R.layout.toolbar_one_title});sViewsWithIds = null;
    }

    public ActivityDisturbBinding(@NonNull final DataBindingComponent bindingComponent,  @NonNull final View root)
    {
        // Two observable slots: 0 for allDayEnabled and 1 for nightEnabled, matching the
        // onFieldChange switch.
        super(bindingComponent, root, 2 );
        // The count of 4 must match the size given to IncludedLayouts.
        final Object[] bindings = ViewDataBinding.mapBindings( bindingComponent , root , 4 , includedLayouts,sViewsWithIds);
        this.toolbarBinding = (ToolbarOneTitleBinding) bindings[3];
        // The toolbar becomes a child binding, so its rebind requests go through this binding's
        // pass.
        this.setContainedBinding((ViewDataBinding)this.toolbarBinding);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.allDayCheckBox = (CheckBox)bindings[1];
        // Only the bound views have their generated tags cleared.
        this.allDayCheckBox.setTag(null);
        this.nightCheckBox = (CheckBox)bindings[2];
        this.nightCheckBox.setTag(null);
        // Stores this binding on the root view for later lookup.
        this.setRootTag(root);
        // listeners
        firstClickListener = new OnClickListener(this, 1);
        secondClickListener = new OnClickListener(this, 2);
        // Called last, so both listeners exist before the first pass attaches them.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this){
            // Bit 3 (8) lies inside every mask the pass tests (0xf, 0xd, 0xe, 0xc and 0x8), so
            // both boxes, both registrations, the toolbar and all listeners are set up.
            this.mDirtyFlags = 8L;
        }
        // Invalidating the toolbar too makes it redraw even when its config is unchanged.
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    /**
     * True while this binding has dirty bits or the toolbar still has work queued.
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
        // 13 is the only id accepted. Any other id returns false and leaves the binding untouched.
        if (13 == variableId) {
            this.setViewModel((DisturbPresenter) variable);
        }else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 2 (4) lies in 0xd, 0xe and 0xc but not 0x8. A new presenter therefore refreshes both
     * boxes and the toolbar and moves both registrations, but leaves the listeners already
     * attached in place.
     */
    public void setViewModel(@Nullable final DisturbPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized(this){
            mDirtyFlags |= 4L;
        }
        // Property listeners for id 13 are notified before the pass is queued.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable final LifecycleOwner  lifecycleOwner) {
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot numbers follow the updateRegistration calls in executeBindings: 0 for allDayEnabled
        // and 1 for nightEnabled. Other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onAllDayEnabledChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onNightEnabledChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0, which lies only in masks 0xd and 0xf, so the next pass touches the all-day box
     * alone.
     */
    private boolean onAllDayEnabledChanged(final ObservableBoolean viewModelAllDayEnabled, final int fieldId) {
        switch (fieldId) {
            // Field id 0 is the change sent when an ObservableBoolean is set. Any other id is
            // ignored and returns false.
            case (0) : {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 1, which lies in 0xe, so only the night box is refreshed. Field ids other than 0
     * return false and cause no rebind.
     */
    private boolean onNightEnabledChanged(final ObservableBoolean viewModelNightEnabled, final int fieldId) {
        switch (fieldId) {
            case (0) : {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                // Returning true makes the base class request a rebind.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this){
            // The bits are taken and cleared under the lock. A flag changed while this pass runs
            // sets fresh bits and schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        // viewModel
        final DisturbPresenter viewModel = this.viewModel;
        // Both flags default to false, so a missing presenter or field shows an unchecked box with
        // no icon.
        boolean viewModelAllDayEnabledGet = false;
        boolean viewModelNightEnabledGet = false;
        // Right-hand icon for the all-day box: ic_ok_right when allDayEnabled is true, otherwise
        // null.
        android.graphics.drawable.Drawable allDayCheckBoxAndroidDrawableDrawableLeftCheckBoxDrawableRightViewModelAllDayEnabledGetIcOkRightAppCompatResourcesGetDrawableAllDayCheckBoxGetContextRDrawableIcOkRightNull = null;
        android.graphics.drawable.Drawable nightCheckBoxAndroidDrawableDrawableLeftNightCheckBoxDrawableRightViewModelNightEnabledGetIcOkRightNullAppCompatResourcesGetDrawableNightCheckBoxGetContextRDrawableIcOkRight = null;
        // Stays null unless a presenter is present, and a null config is then handed to the
        // toolbar.
        ToolbarConfig viewModelTitle = null;
        // viewModel.allDayEnabled
        android.databinding.ObservableBoolean viewModelAllDayEnabled = null;
        // viewModel.allDayEnabled.get()
        boolean viewModelAllDayEnabledGetAllDayEnabledCheckBoxIsCheckedViewModelAllDayEnabledJavaLangObjectNullViewModelAllDayEnabledGet = false;
        // viewModel.nightEnabled
        android.databinding.ObservableBoolean viewModelNightEnabled = null;
        // viewModel.nightEnabled.get()
        boolean viewModelNightEnabledGetNightEnabledNightCheckBoxIsCheckedViewModelNightEnabledJavaLangObjectNullViewModelNightEnabledGet = false;
        // 0xf covers all four bits, so any pending change enters this block. Inner masks then pick
        // which parts to recompute.
        if ((dirtyFlags & 0xfL) != 0x0L) {
            // Mask 0xd covers bits 0, 2 and 3, so the all-day box refreshes for its own flag, a
            // new viewModel or a full rebind. For example, a night change alone gives 2, and 2 &
            // 0xd = 0 skips this block while 2 & 0xe = 2 runs the night block.
            if ((dirtyFlags & 0xdL) != 0x0L) {
                // read viewModel.allDayEnabled
                viewModelAllDayEnabled = viewModel != null ? viewModel.allDayEnabled : null;
                // Moves the slot-0 listener to the current viewModel's field, so a replaced
                // presenter's flag no longer triggers rebinds. A null viewModel or field reads as
                // false.
                this.updateRegistration(0, viewModelAllDayEnabled);
                // A null presenter or null allDayEnabled reads as false.
                if ((dirtyFlags & 0xdL) != 0x0L) {
                    // read viewModel.allDayEnabled.get()
                    viewModelAllDayEnabledGet = viewModelAllDayEnabled != null ? viewModelAllDayEnabled.get() : false;
                }
                // read AllDayEnabled ? @drawable/ic_ok_right : null
                viewModelAllDayEnabledGetAllDayEnabledCheckBoxIsCheckedViewModelAllDayEnabledJavaLangObjectNullViewModelAllDayEnabledGet = (viewModelAllDayEnabledGet) ? (true) : (false);
                if ((dirtyFlags & 0xdL) != 0x0L) {
                    if (viewModelAllDayEnabledGetAllDayEnabledCheckBoxIsCheckedViewModelAllDayEnabledJavaLangObjectNullViewModelAllDayEnabledGet) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // read AllDayEnabled ? @drawable/ic_ok_right : null
                allDayCheckBoxAndroidDrawableDrawableLeftCheckBoxDrawableRightViewModelAllDayEnabledGetIcOkRightAppCompatResourcesGetDrawableAllDayCheckBoxGetContextRDrawableIcOkRightNull = (viewModelAllDayEnabledGetAllDayEnabledCheckBoxIsCheckedViewModelAllDayEnabledJavaLangObjectNullViewModelAllDayEnabledGet) ? (getDrawableFromResource(allDayCheckBox, R.drawable.ic_ok_right)) : null;
            }
            // Mask 0xe covers bits 1, 2 and 3 and is the night counterpart of 0xd.
            if ((dirtyFlags & 0xeL) != 0x0L) {
                // read viewModel.nightEnabled
                viewModelNightEnabled = viewModel != null ? viewModel.nightEnabled : null;
                // Slot 1 follows the current presenter's nightEnabled, so a replaced presenter's
                // flag no longer triggers passes here.
                this.updateRegistration(1, viewModelNightEnabled);
                if ((dirtyFlags & 0xeL) != 0x0L) {
                    // read viewModel.nightEnabled.get()
                    viewModelNightEnabledGet = viewModelNightEnabled != null ? viewModelNightEnabled.get() : false;
                }
                // read NightEnabled ? @drawable/ic_ok_right : null
                viewModelNightEnabledGetNightEnabledNightCheckBoxIsCheckedViewModelNightEnabledJavaLangObjectNullViewModelNightEnabledGet = (viewModelNightEnabledGet) ? (true) : (false);
                if ((dirtyFlags & 0xeL) != 0x0L) {
                    if (viewModelNightEnabledGetNightEnabledNightCheckBoxIsCheckedViewModelNightEnabledJavaLangObjectNullViewModelNightEnabledGet) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // read NightEnabled ? @drawable/ic_ok_right : null
                nightCheckBoxAndroidDrawableDrawableLeftNightCheckBoxDrawableRightViewModelNightEnabledGetIcOkRightNullAppCompatResourcesGetDrawableNightCheckBoxGetContextRDrawableIcOkRight = (viewModelNightEnabledGetNightEnabledNightCheckBoxIsCheckedViewModelNightEnabledJavaLangObjectNullViewModelNightEnabledGet) ? (getDrawableFromResource(nightCheckBox, R.drawable.ic_ok_right)) : null;
            }
            // Mask 0xc: the toolbar depends only on the viewModel reference, so flag changes alone
            // skip it.
            if ((dirtyFlags & 0xcL) != 0x0L) {
                // read viewModel != null
                // read viewModel.model
                if (viewModel != null) {
                    // The toolbar's config is the presenter's model field.
                    viewModelTitle = viewModel.model;
                }
            }
        }
        // Worked example: a flag change alone leaves the bits at 1 or 2, and both & 0xc = 0, so
        // the toolbar is skipped. A new presenter gives 4, and 4 & 0xc = 4 updates it.
        if ((dirtyFlags & 0xcL) != 0x0L) {
            this.toolbarBinding.setViewModel(viewModelTitle);
        }
        if ((dirtyFlags & 0xdL) != 0x0L) {
            // On the first pass (flags 8) the checked state is set before the listeners below are
            // attached, so it cannot fire the write-back.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.allDayCheckBox, viewModelAllDayEnabledGet);
            // A null drawable clears the right icon, so an unchecked box shows none.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.allDayCheckBox, allDayCheckBoxAndroidDrawableDrawableLeftCheckBoxDrawableRightViewModelAllDayEnabledGetIcOkRightAppCompatResourcesGetDrawableAllDayCheckBoxGetContextRDrawableIcOkRightNull);
        }
        // Listeners are attached only on a full rebind. The click listener calls the presenter,
        // while the checked-change listener writes the new state into the flag.
        if ((dirtyFlags & 0x8L) != 0x0L) {
            this.allDayCheckBox.setOnClickListener(this.firstClickListener);
            // Only the checked-change slot is used here. It routes every checked change to
            // allDayListener for the write-back.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.allDayCheckBox, (CompoundButton.OnCheckedChangeListener) null, allDayListener);
            // A tap toggles the box first, which fires nightListener, and then this click listener
            // calls disableAllDay.
            this.nightCheckBox.setOnClickListener(this.secondClickListener);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.nightCheckBox, (CompoundButton.OnCheckedChangeListener) null, nightListener);
        }
        // Worked example: after the night flag changes the bits are 2. 2 & 0xe = 2 sets the night
        // box and its icon, while 2 & 0xd = 0 left the all-day box alone above.
        if ((dirtyFlags & 0xeL) != 0x0L) {
            // When the listeners are already attached, this can fire nightListener. It writes back
            // the value just read, which the ObservableBoolean ignores.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.nightCheckBox, viewModelNightEnabledGet);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.nightCheckBox, nightCheckBoxAndroidDrawableDrawableLeftNightCheckBoxDrawableRightViewModelNightEnabledGetIcOkRightNullAppCompatResourcesGetDrawableNightCheckBoxGetContextRDrawableIcOkRight);
        }
        // The toolbar's own pass runs last, after its config was set above.
        executeBindingsOn(this.toolbarBinding);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(final int sourceId , final View callbackArg_0) {
        // localize variables for thread safety
        final DisturbPresenter viewModel = this.viewModel;
        // viewModel != null
        final boolean viewModelJavaLangObjectNull = viewModel != null;
        // Case 1 is the all-day box and case 2 the night box. A click with no viewModel does
        // nothing.
        switch(sourceId)
        {
            // Source id 1 is the all-day box. A tap first toggles it and writes allDayEnabled
            // through allDayListener, and then this case calls disableNight.
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.disableNight();
                }
                break;
            }
            // Source id 2 is the night box. After the toggle writes nightEnabled, this case calls
            // disableAllDay.
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.disableAllDay();
                }
                break;
            }
        }
    }

}

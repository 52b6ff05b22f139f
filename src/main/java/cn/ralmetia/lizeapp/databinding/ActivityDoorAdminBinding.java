/*
 * Connects a door admin layout to a DoorAdminViewModel: the constructor maps five rows and the
 * included toolbar, then invalidateAll schedules a first full pass. setViewModel and changes to
 * the observed isAdmin and isCheckPassed booleans only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes those bits, reads just the values they call for, and sets
 * row visibility, the toolbar config and the click listeners. Clicks come back through
 * _internalCallbackOnClick, which picks a view model method by listener id. With no view model
 * set, textView3 and textView5 stay hidden, textView4 shows, and clicks do nothing.
 */
package cn.ralmetia.lizeapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.ui.door_admin.DoorAdminViewModel;

import com.ralmetia.commmodule.utils.ToolbarConfig;

/**
 * Binds five clickable rows and an included toolbar. The view model's isAdmin and isCheckPassed
 * flags decide whether textView3, textView4 and textView5 are shown.
 */
public class ActivityDoorAdminBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Left null, so mapBindings receives no table of views found by plain id; every view kept here
     * comes through its binding slot.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each listener wraps this binding with a fixed id from 1 to 5, and _internalCallbackOnClick
     * switches on that id, so the ids here and the cases there must agree.
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback4;
    /**
     * Bit 0x1 means isCheckPassed changed, 0x2 isAdmin changed, 0x4 view model replaced and 0x8
     * full rebind. Bits 0x10 to 0x200 only record branches taken inside one executeBindings pass.
     */
    private long mDirtyFlags = -1;
    /**
     * Child binding for the included toolbar; invalidation, pending checks and each binding pass
     * are passed on to it.
     */
    private final ToolbarOneTitleBinding toolbar;
    private final TextView textView1;
    private final TextView textView2;
    private final TextView textView3;
    private final TextView textView4;
    private final TextView textView5;
    private final LinearLayout rootLayout;

    /**
     * May be null. executeBindings copies it to a local once, so one pass never mixes values from
     * two view models.
     */
    private DoorAdminViewModel viewModel;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The toolbar include takes binding slot 6, so the bindings array needs 7 entries.
        sIncludes.setIncludes(0,
                new String[]{"toolbar_one_title"},
                new int[]{6},
                new int[]{R.layout.toolbar_one_title});
        sViewsWithIds = null;
    }


    public ActivityDoorAdminBinding(DataBindingComponent bindingComponent, View root) {
        // There are two observable slots: 0 holds isCheckPassed and 1 holds isAdmin.
        super(bindingComponent, root, 2);
        // The returned array is indexed by binding slot: 0 is the root LinearLayout, 1 to 5 the
        // text rows, and 6 the toolbar's own binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.toolbar = (ToolbarOneTitleBinding) bindings[6];
        // Registers the toolbar binding as a child of this one.
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker mapBindings used to find this view; the same
        // is done for each row below.
        this.rootLayout.setTag(null);
        this.textView1 = (TextView) bindings[1];
        this.textView1.setTag(null);
        this.textView2 = (TextView) bindings[2];
        this.textView2.setTag(null);
        this.textView3 = (TextView) bindings[3];
        this.textView3.setTag(null);
        this.textView4 = (TextView) bindings[4];
        this.textView4.setTag(null);
        this.textView5 = (TextView) bindings[5];
        this.textView5.setTag(null);

        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 5);
        mCallback4 = new OnClickListener(this, 4);
        // The listeners must exist before this call, because the full pass it schedules attaches
        // them to the rows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8 is set, but 0x8 passes every mask in executeBindings (0xf, 0xe, 0xc, 0x8),
            // so everything rebinds, click listeners included.
            mDirtyFlags = 0x8L;
        }
        // The toolbar keeps its own dirty flags, so it must be invalidated separately or its views
        // would keep stale values.
        toolbar.invalidateAll();
        // Schedules a pass rather than binding at once; executeBindings runs later.
        requestRebind();
    }

    /**
     * Reports pending work if either this binding or the included toolbar still has unapplied
     * changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 13 is accepted and any other id returns false. A value of another type
        // makes the cast throw ClassCastException.
        if (13 == variableId) {
            setViewModel((DoorAdminViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(DoorAdminViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // The views update on the next rebind, not during this call.
            mDirtyFlags |= 0x4L;
        }
        // Fires a change for the same id 13 that setVariable accepts, so anything observing this
        // binding's variable is told.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Only the toolbar receives the owner; this binding does not keep it.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included toolbar must observe with the same lifecycle owner as this layout.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called for a change in a registered observable; localFieldId is the slot given to
     * updateRegistration in executeBindings, and a true return makes a rebind get scheduled. Slots
     * other than 0 and 1 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFirstBooleanChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onSecondBooleanChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onFirstBooleanChanged(ObservableBoolean firstBoolean, int fieldId) {
        // An ObservableBoolean reports a change of its value with field id 0. Any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as the first handler, but for slot 1, isAdmin, setting bit 0x2.
     */
    private boolean onSecondBooleanChanged(ObservableBoolean secondBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on a scheduled pass. The locals start as 0, null or false and only reach the views when
     * a mask below lets their branch run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear the flags under the lock. A change arriving mid-pass then sets fresh
        // bits and schedules another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int textView4ViewGONEMboxIsCheckPassedCom0 = 0;
        ObservableBoolean viewModelIsCheckPassed = null;
        DoorAdminViewModel viewModel = this.viewModel;
        ObservableBoolean viewModelIsAdmin = null;
        int textView3ViewGONEMboxIsAdminCom0 = 0;
        ToolbarConfig viewModelToolbarConfig = null;
        boolean isAdmin = false;
        boolean viewModelIsCheckPassed1 = false;
        boolean isAdminOrCheckPassed = false;

        if ((dirtyFlags & 0xfL) != 0) {

            if (viewModel != null) {
                // read viewModel.isAdmin
                viewModelIsAdmin = viewModel.isAdmin;
            }
            // This runs even when the value is null, so a previous view model's isAdmin stops
            // being observed.
            updateRegistration(1, viewModelIsAdmin);


            // A missing isAdmin, including when no view model is set, counts as false.
            if (viewModelIsAdmin != null) {
                // read viewModel.isAdmin.get()
                isAdmin = viewModelIsAdmin.get();
            }
            // Mask 0xe leaves out 0x1, so a change of isCheckPassed alone does not touch textView3
            // or textView5.
            if ((dirtyFlags & 0xeL) != 0) {
                if (!isAdmin) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
                textView3ViewGONEMboxIsAdminCom0 = ((isAdmin) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // viewModel.isCheckPassed is only read when isAdmin is false
            if (isAdmin) {
                // When isAdmin is true, 0x100 stays clear, so slot 0 is neither read nor
                // re-registered in this pass and any earlier isCheckPassed registration is left in
                // place.
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
        }
        // toolbarConfig is a plain field and is not observed. Assigning a new one on the same view
        // model shows only after setViewModel or invalidateAll.
        if ((dirtyFlags & 0xcL) != 0) {

            if (viewModel != null) {
                // read viewModel.model
                viewModelToolbarConfig = viewModel.model;
            }
        }
        // Worked case: no view model makes isAdmin false, 0x100 is set, and updateRegistration(0,
        // null) drops any isCheckPassed still observed from an earlier view model.
        if ((dirtyFlags & 0x100L) != 0) {

            if (viewModel != null) {
                // read viewModel.isCheckPassed
                viewModelIsCheckPassed = viewModel.isCheckPassed;
            }
            updateRegistration(0, viewModelIsCheckPassed);


            if (viewModelIsCheckPassed != null) {
                // read viewModel.isCheckPassed.get()
                viewModelIsCheckPassed1 = viewModelIsCheckPassed.get();
            }
        }
        // Examples: isAdmin false with isCheckPassed true makes textView4 GONE. isAdmin false with
        // isCheckPassed false makes it VISIBLE. isAdmin true always makes it GONE.
        if ((dirtyFlags & 0xfL) != 0) {
            // When isAdmin is true the check value keeps its initial false, since it was never
            // read, and the result is true anyway.
            isAdminOrCheckPassed = isAdmin ? true : viewModelIsCheckPassed1;
            if (isAdminOrCheckPassed) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
            textView4ViewGONEMboxIsCheckPassedCom0 = ((isAdminOrCheckPassed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The config may be null when no view model is set, and it is passed on as is.
            this.toolbar.setViewModel(viewModelToolbarConfig);
        }
        // The listeners are final, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            this.textView1.setOnClickListener(mCallback1);
            this.textView2.setOnClickListener(mCallback2);
            this.textView3.setOnClickListener(mCallback3);
            this.textView4.setOnClickListener(mCallback4);
            this.textView5.setOnClickListener(mCallback5);
        }
        // textView3 and textView5 share one value: VISIBLE for admins, otherwise GONE. It is also
        // GONE when no view model is set.
        if ((dirtyFlags & 0xeL) != 0) {

            this.textView3.setVisibility(textView3ViewGONEMboxIsAdminCom0);
            this.textView5.setVisibility(textView3ViewGONEMboxIsAdminCom0);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            this.textView4.setVisibility(textView4ViewGONEMboxIsCheckPassedCom0);
        }
        // The included toolbar is bound in the same pass, after this layout's own views.
        executeBindingsOn(toolbar);
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Ids 1 to 5 match the listeners on textView1 to textView5. A click while no view model is
        // set does nothing.
        DoorAdminViewModel viewModel = this.viewModel;
        // Any id outside 1 to 5 matches no case and the click is ignored.
        switch (sourceId) {
            case 1: {

                if (viewModel != null) {
                    viewModel.openKeyConfig();
                }
                break;
            }
            case 2: {
                // Cases 2 to 4 read the field again into their own local, which holds the same
                // field the local above holds.
                DoorAdminViewModel viewModel1 = this.viewModel;
                if (viewModel1 != null) {
                    viewModel1.openRzshPage();
                }
                break;
            }
            case 3: {
                DoorAdminViewModel viewModel1 = this.viewModel;
                if (viewModel1 != null) {
                    viewModel1.openDoorManage();
                }
                break;
            }
            case 4: {
                DoorAdminViewModel viewModel1 = this.viewModel;
                if (viewModel1 != null) {
                    viewModel1.openRzsbPage();
                }
                break;
            }
            case 5: {

                if (viewModel != null) {
                    viewModel.openBluetoothDoorList();

                }
                break;
            }
        }
    }
}

/*
 * Binds the door user type screen to a DoorUserTypePresenter. executeBindings sends the
 * presenter's toolbar config to the included toolbar binding. On a full rebind it also attaches
 * one click listener to each radio button. Each listener carries a source id, which
 * _internalCallbackOnClick maps to chooseOwner, chooseResident or chooseTenant on the presenter
 * read at click time. Nothing on the presenter is observed, so only setViewModel and invalidateAll
 * mark work: both change bits under the lock, then request a rebind.
 */
package cn.ralmetia.lizeapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.ui.door_admin.type.DoorUserTypePresenter;

import com.ralmetia.commmodule.utils.ToolbarConfig;

/**
 * Binding for the door user type screen: an included toolbar plus three radio buttons whose clicks
 * go to the presenter. Dirty bits: 1 means the view model changed, 2 means a full rebind.
 */
public class ActivityDoorUserTypeBinding
        extends ViewDataBinding
        implements OnClickListener.Listener {
    /**
     * Five binding slots: 0 is the root, 1 to 3 are the radios and 4 is the included toolbar. The
     * count must match the length passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
    /**
     * Null, so every view is found by binding tag, not by plain id.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    /**
     * Child binding for the included toolbar. It runs only through executeBindingsOn at the end of
     * each pass.
     */
    private final ToolbarOneTitleBinding toolbarBinding;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final RadioButton firstRadio;
    @NonNull
    private final RadioButton secondRadio;
    @NonNull
    private final RadioButton thirdRadio;
    /**
     * Read both at bind time and at click time. Only setViewModel changes it, and it is not
     * observed.
     */
    private DoorUserTypePresenter viewModel;
    /**
     * Listeners for the third, first and second radio. Each carries the source id it was built
     * with.
     */
    private final View.OnClickListener callback3;
    private final View.OnClickListener callback1;
    private final View.OnClickListener callback2;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 2.
     */
    private long dirtyFlags = -1;

    static {
        String[] arrstring = new String[1];
        arrstring[0] = "toolbar_one_title";
        int[] arrn = new int[1];
        // The toolbar include sits inside the root at slot 0 and takes slot 4, which the
        // constructor reads back as objectArray[4].
        arrn[0] = 4;
        int[] arrn2 = new int[1];
        arrn2[0] = R.layout.toolbar_one_title;
        includedLayouts.setIncludes(0, arrstring, arrn, arrn2);
    }

    public ActivityDoorUserTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields means nothing is registered for change callbacks, so onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        // Five slots, matching includedLayouts. The array is indexed by slot, so each cast uses
        // the slot set in the static block.
        Object[] objectArray = ActivityDoorUserTypeBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap);
        this.toolbarBinding = (ToolbarOneTitleBinding) objectArray[4];
        // Makes this binding the toolbar's container, so the toolbar's rebind requests go through
        // this binding.
        this.setContainedBinding(this.toolbarBinding);
        this.container = (LinearLayout) objectArray[0];
        this.container.setTag(null);
        this.firstRadio = (RadioButton) objectArray[1];
        this.firstRadio.setTag(null);
        this.secondRadio = (RadioButton) objectArray[2];
        this.secondRadio.setTag(null);
        this.thirdRadio = (RadioButton) objectArray[3];
        this.thirdRadio.setTag(null);
        this.setRootTag(root);
        // Source ids 1 to 3 select the case in _internalCallbackOnClick. Each must stay paired
        // with the radio it is set on in executeBindings.
        this.callback3 = new OnClickListener(this, 3);
        this.callback1 = new OnClickListener(this, 1);
        this.callback2 = new OnClickListener(this, 2);
        // Runs last, after the callbacks exist, because the first pass attaches them.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: bit 2 alone is in both masks used by executeBindings, so
            // nothing is lost.
            this.dirtyFlags = 2;
        }
        // The included toolbar is invalidated too, so it redraws in the same pass.
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, even a lone 1 from setViewModel.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the toolbar also counts.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 13 is accepted. Other ids return false, so the caller can tell the variable was
        // not used here.
        if (13 == variableId) {
            this.setViewModel((DoorUserTypePresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DoorUserTypePresenter viewModel) {
        // Assigned before the flag is set, so the pass it triggers reads the new presenter. Null
        // is accepted and sends a null config to the toolbar.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Tells callbacks registered on this binding that property 13 changed.
        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Forwarded to the toolbar only, since this binding observes nothing itself.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Flags are taken and cleared under the lock. Changes during the pass set new bits for
        // another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ToolbarConfig modelTitle = null;
        DoorUserTypePresenter viewModel = this.viewModel;
        // Mask 3 means the view model changed or a full rebind is pending. A null view model still
        // pushes null to the toolbar.
        long modelDirtyFlags = dirtyFlags & 3;
        if (modelDirtyFlags != 0 && viewModel != null) {
            modelTitle = viewModel.model;
        }
        if (modelDirtyFlags != 0) {
            this.toolbarBinding.setViewModel(modelTitle);
        }
        // Listeners are attached only on a full rebind. They read this.viewModel at click time, so
        // swapping the view model needs no re-registration.
        if ((dirtyFlags & 2) != 0) {
            this.firstRadio.setOnClickListener(this.callback1);
            this.secondRadio.setOnClickListener(this.callback2);
            this.thirdRadio.setOnClickListener(this.callback3);
        }
        // Runs the toolbar's pending bindings after its view model was set above.
        this.executeBindingsOn(this.toolbarBinding);
    }

    /**
     * Entry point for the three OnClickListener callbacks. sourceId is the id a callback was built
     * with, so a click on secondRadio arrives as 2 and calls chooseResident. Any other id does
     * nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        switch (sourceId) {
            case 1: {
                DoorUserTypePresenter viewModel = this.viewModel;
                // With no view model set, the click is ignored.
                viewModelJavaLangObjectNull = viewModel != null ? true : false;
                if (viewModelJavaLangObjectNull) {
                    viewModel.chooseOwner();
                }
                break;
            }
            case 2: {
                DoorUserTypePresenter viewModel = this.viewModel;
                // Same null check as case 1: with no presenter the click is dropped.
                viewModelJavaLangObjectNull = viewModel != null ? true : false;
                if (viewModelJavaLangObjectNull) {
                    viewModel.chooseResident();
                }
                break;
            }
            case 3: {
                DoorUserTypePresenter viewModel = this.viewModel;
                viewModelJavaLangObjectNull = viewModel != null ? true : false;
                if (viewModelJavaLangObjectNull) {
                    viewModel.chooseTenant();
                }
                break;
            }
        }
    }

}

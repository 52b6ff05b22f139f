/*
 * Binds the Bluetooth command screen, whose only data-bound part is the included toolbar. The
 * constructor maps two slots, keeps the toolbar binding as a child and invalidates all.
 * setViewModel sets 1 and invalidateAll sets 2. Either bit makes executeBindings push
 * viewModel.model into the toolbar before running the toolbar's own pending bindings. The view
 * model is not observed, so later changes inside it appear only after another setViewModel or
 * invalidateAll.
 */
package cn.ralmetia.lizeapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.ui.door.BleOpenViewModel;
import com.ralmetia.commmodule.utils.ToolbarConfig;

/**
 * Binds a root LinearLayout holding one included toolbar_one_title layout. The only variable is
 * viewModel, and its toolbarConfig is passed to the toolbar.
 */
public class ActivityBluetoothCmdBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ToolbarOneTitleBinding toolbarBinding;
    // variables
    @Nullable
    private BleOpenViewModel viewModel;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 2. Bit 0 (1)
     * marks a new viewModel and bit 1 (2) a full rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        // Binding index 0 (the root) contains the include, which lands at binding index 1. The
        // size 2 must match the count given to mapBindings.
        includedLayouts.setIncludes(0,new String[]{"toolbar_one_title"}, new int[]{1}, new int[]{R.layout.toolbar_one_title});sViewsWithIds = null;
    }

    public ActivityBluetoothCmdBinding(@NonNull final DataBindingComponent bindingComponent,  @NonNull final View root)
    {
        super(bindingComponent, root, 0 );
        // The count 2 matches the IncludedLayouts size. Because sViewsWithIds is null, only the
        // tagged root and the include are mapped.
        final Object[] bindings = ViewDataBinding.mapBindings( bindingComponent , root , 2 , includedLayouts,sViewsWithIds);
        this.toolbarBinding = (ToolbarOneTitleBinding) bindings[1];
        this.setContainedBinding((ViewDataBinding)this.toolbarBinding);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Called after both fields are assigned, because invalidateAll calls into toolbarBinding.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this){
            // Only bit 1 is set, but executeBindings tests mask 0x3, so a full rebind also covers
            // the viewModel path.
            this.mDirtyFlags = 2L;
        }
        // The toolbar is invalidated along with this binding, so both rebind on the next pass.
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this){
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // A change pending only inside the toolbar still counts as pending here.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // 13 is the only variable id this binding accepts. Any other id returns false and changes
        // nothing.
        if (13 == variableId) {
            this.setViewModel((BleOpenViewModel) variable);
        }else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable final BleOpenViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this){
            // ORed in, so a pending full rebind (2) is kept. After setViewModel alone the flags
            // are 1, and 1 & 0x3 = 1 is enough for executeBindings to push the new config.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable final LifecycleOwner  lifecycleOwner) {
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * super was given 0 observed slots, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this){
            dirtyFlags = this.mDirtyFlags;
            // Read and cleared under the lock, so a change arriving during the pass sets fresh
            // bits and schedules another rebind instead of being lost.
            this.mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        // viewModel
        final BleOpenViewModel viewModel = this.viewModel;
        ToolbarConfig viewModelTitle = null;
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // read viewModel != null
            // read viewModel.model
            if (viewModel != null) {
                // With a null viewModel the toolbar receives a null config.
                viewModelTitle = viewModel.model;
            }
        }
        // Uses the same mask as the read above. The toolbar config is replaced only after a new
        // viewModel or a full rebind.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.toolbarBinding.setViewModel(viewModelTitle);
        }
        // Runs the toolbar's own pending bindings now, so the config set above shows in this same
        // pass.
        executeBindingsOn(this.toolbarBinding);
    }

}

/*
 * Connects a layout holding a tab bar, a pager and an included one-title toolbar to a
 * DoorRecordViewModel. The only value it passes on is the view model's model field, which goes to
 * the toolbar's own binding. setViewModel and invalidateAll set a dirty bit under the lock and
 * request a rebind. executeBindings then copies and clears the bits, reads model once, passes it
 * to the toolbar binding and runs the toolbar's pending work in the same pass. The toolbar binding
 * is registered as contained, so invalidation, pending checks and the lifecycle owner all reach it
 * through this class.
 */
package cn.ralmetia.lizeapp.databinding;

import android.view.View;

import com.ralmetia.commmodule.utils.ToolbarConfig;

/**
 * Binds only DoorRecordViewModel.toolbarConfig to the included toolbar. tabLayout and viewPager
 * are public fields and carry no bindings here.
 */
public class ActivityDoorRecordBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots, one per view index 0 to 3, matching the count given to mapBindings. Only
        // slot 1, which sits inside view 0, is an included layout.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_one_title"},
            new int[] {1},
            new int[] {cn.ralmetia.lizeapp.R.layout.toolbar_one_title});
        // tablayout and viewpager are found by id and put in slots 2 and 3. Neither view gets a
        // setTag(null) or any binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.ralmetia.lizeapp.R.id.tablayout, 2);
        sViewsWithIds.put(cn.ralmetia.lizeapp.R.id.viewpager, 3);
    }
    // views
    public final android.support.design.widget.TabLayout tabLayout;
    public final android.support.v4.view.ViewPager viewPager;
    private final android.widget.LinearLayout rootLayout;
    private final ToolbarOneTitleBinding toolbarBinding;
    // variables
    private  cn.ralmetia.lizeapp.ui.door.DoorRecordViewModel viewModel;

    public ActivityDoorRecordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There are no observed fields, so onFieldChange always returns false and no field change
        // triggers a rebind.
        super(bindingComponent, root, 0);
        // The returned array is indexed by those slot numbers. Each cast below must use the slot
        // the layout assigned, or it fails or wires the wrong view.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[2];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[3];
        this.toolbarBinding = (cn.ralmetia.lizeapp.databinding.ToolbarOneTitleBinding) bindings[1];
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full rebind bit. The mask 0x3 also covers setting the view model
                // (0x1), so either one rebinds the toolbar.
                mDirtyFlags = 0x2L;
        }
        // The toolbar keeps its own dirty flags, so it has to be invalidated separately for a full
        // rebind to reach it.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 13 matches the id setViewModel passes to notifyPropertyChanged. Any other id returns
        // false and stores nothing. A value of another type throws ClassCastException at the cast,
        // and null is accepted.
        if (13 == variableId) {
            setViewModel((cn.ralmetia.lizeapp.ui.door.DoorRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(cn.ralmetia.lizeapp.ui.door.DoorRecordViewModel viewModel) {
        // Stored outside the lock. Bit 0x1, set under the lock, is what makes the next
        // executeBindings read model from the new instance.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setViewModel that lands during the
            // view update sets a fresh bit, and the next pass handles it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolbarConfig viewModelToolbarConfig = null;
        cn.ralmetia.lizeapp.ui.door.DoorRecordViewModel viewModel = this.viewModel;

        // toolbarConfig is read only when the model is set or everything is invalidated. Replacing
        // the field on the same model goes unseen.
        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    // read ViewModel.model
                    viewModelToolbarConfig = viewModel.model;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // When no view model is set, null is passed down, so the toolbar binds to a null
            // config.
            this.toolbarBinding.setViewModel(viewModelToolbarConfig);
        }
        // Runs the toolbar's pending bindings in this pass.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel
        0x2L: full rebind
    flag mapping end*/
}

/*
 * Binds a three-slot door list screen and, unlike the other screens, watches its data.
 * executeBindings registers observed slot 0 on viewModel.keyDetails. List edits then come back
 * through onFieldChange and onChangeItems, set 0x1 and return true to request a rebind. Each pass
 * re-reads keyDetails, model and itemBinding and hands them to the toolbar and to the recycler
 * adapter. Separate masks keep a list edit from reapplying the toolbar config or the layout
 * manager. The view model itself is not observed; replacing it has to go through setViewModel.
 */
package cn.ralmetia.lizeapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Door list screen: a recycler view filled from viewModel.keyDetails through
 * viewModel.itemBinding, plus a toolbar. Dirty bits are 0x1 for list contents, 0x2 for a replaced
 * viewModel and 0x4 for a full rebind.
 */
public class ActivityBlueToothListBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0, the recycler view at 1 through its binding tag, and the
        // include at 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_one_title"},
            new int[] {2},
            new int[] {cn.ralmetia.lizeapp.R.layout.toolbar_one_title});
        // There are no views with ids. The recycler view gets slot 1 because it has binding
        // expressions.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final cn.ralmetia.lizeapp.databinding.ToolbarOneTitleBinding toolbarBinding;
    // variables
    @Nullable
    private cn.ralmetia.lizeapp.ui.door.BluetoothDoorViewModel viewModel;

    // message flags
    private long mDirtyFlags = -1L;
    public ActivityBlueToothListBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed slot. Slot 0 is later registered on keyDetails.
        super(bindingComponent, root, 1);
        // The size 3 must match sIncludes and cover slot 2, the highest index read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.toolbarBinding = (cn.ralmetia.lizeapp.databinding.ToolbarOneTitleBinding) bindings[2];
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set. Each mask below includes it, so one full pass sets the layout
                // manager, the adapter and the toolbar config.
                mDirtyFlags = 0x4L;
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((cn.ralmetia.lizeapp.ui.door.BluetoothDoorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.ralmetia.lizeapp.ui.door.BluetoothDoorViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // A new viewModel uses 0x2 here, because 0x1 is taken by list changes. Mask 0x6 then
            // reapplies the toolbar, and mask 0x7 re-registers the list and resets the adapter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the only observed slot, the one updateRegistration(0, ...) attaches to
        // keyDetails. Any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeItems((android.databinding.ObservableList<com.ralmetia.commmodule.bean.KeyDetail>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItems(android.databinding.ObservableList<com.ralmetia.commmodule.bean.KeyDetail> ViewModelItems, int fieldId) {
        // Only fieldId 0 counts as a list change and marks 0x1. Other ids schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true lets the base class schedule a rebind. On that pass, mask 0x7
            // re-reads the list and resets the adapter.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start null. When viewModel is null, the registration is dropped and the
        // adapter call receives nulls.
        android.databinding.ObservableList<com.ralmetia.commmodule.bean.KeyDetail> viewModelItems = null;
        com.ralmetia.commmodule.utils.ToolbarConfig viewModelToolbarConfig = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        cn.ralmetia.lizeapp.ui.door.BluetoothDoorViewModel viewModel = this.viewModel;

        // Example: a list add sets only 0x1. Then 0x1 & 0x7 = 1 re-reads the fields, 0x1 & 0x6 = 0
        // skips the toolbar, 0x1 & 0x4 = 0 skips the layout manager, and the adapter call still
        // runs.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.keyDetails
                    viewModelItems = viewModel.keyDetails;
                    // read viewModel.model
                    viewModelToolbarConfig = viewModel.model;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                }
                // Registers on the current list so adds and removes set 0x1. A null list drops the
                // old registration.
                updateRegistration(0, viewModelItems);
        }
        // Mask 0x6 keeps the toolbar config from being reapplied when only the list contents
        // change.
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbarBinding.setViewModel(viewModelToolbarConfig);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The layout manager is set only on a full rebind, with 4 passed through unchanged.
            cn.ralmetia.lizeapp.utils.BindingAdapters.setLayoutManager(this.recyclerView, 4);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Mask 0x7 means the adapter call also runs when list contents change, not only when
            // the viewModel is replaced. A null viewModel passes a null item binding and a null
            // list.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
        // Runs every pass so changes inside the toolbar binding are applied in the same frame.
        executeBindingsOn(toolbarBinding);
    }

}

/*
 * Connects a HouseUserListViewModel to a RecyclerView and an included toolbar_one_title layout.
 * The model's listAdapter is a MergeObservableList observed in slot 0, and its itemBinding is
 * wrapped into an item binding when the adapter is set. Setters and the list observer only mark
 * bits in mDirtyFlags and request a rebind. executeBindings reads and clears the bits, refreshes
 * the matching parts, and then runs the toolbar's own bindings.
 */
package cn.ralmetia.lizeapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.ui.door_admin.community.HouseUserListViewModel;
import cn.ralmetia.lizeapp.utils.BindingAdapters;

import com.ralmetia.commmodule.utils.ToolbarConfig;

/**
 * Binds a RecyclerView to HouseUserListViewModel's items and itemBind, plus an included toolbar.
 */
public class ActivityDoorHouseAddBinding extends ViewDataBinding {

    /**
     * Slot 0, the root, includes toolbar_one_title, whose binding sits at slot 2. The size 3
     * matches the count given to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 means items changed, 0x2 view model replaced and 0x4 full rebind.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final RecyclerView recyclerView;
    private final ToolbarOneTitleBinding toolbar;

    private HouseUserListViewModel viewModel;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"toolbar_one_title"},
                new int[]{2},
                new int[]{R.layout.toolbar_one_title});
        sViewsWithIds = null;
    }


    public ActivityDoorHouseAddBinding(DataBindingComponent bindingComponent, View root) {
        // There is one observable slot, 0, which holds items.
        super(bindingComponent, root, 1);
        // The array follows the layout slots: 0 is the root, 1 the RecyclerView and 2 the toolbar
        // binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[1];
        // The tags were needed only for mapBindings to find the views, so they are cleared.
        this.recyclerView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (ToolbarOneTitleBinding) bindings[2];
        setContainedBinding(this.toolbar);

        setRootTag(root);
        // Schedules the first pass, which binds everything because invalidateAll sets the
        // full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 is set, but it passes every mask in executeBindings (0x7, 0x6, 0x4), so
            // everything rebinds.
            mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true until executeBindings has zeroed the own bits and the toolbar has nothing
     * pending.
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

    /**
     * Only id 13 is taken. Any other id leaves the binding unchanged and returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((HouseUserListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Passing null is allowed. The next pass then unregisters slot 0 and hands null items and a
     * null config to the adapter and the toolbar.
     */
    public void setViewModel(HouseUserListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * The toolbar is the only part that receives the owner.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot 0 is the only registered value, so any other slot returns false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemListChanged((me.tatarka.bindingcollectionadapter2.collections.MergeObservableList) object, fieldId);
        }
        return false;
    }

    private boolean onItemListChanged(me.tatarka.bindingcollectionadapter2.collections.MergeObservableList itemList, int fieldId) {
        // Field id 0 signals a change of the whole value. Other ids are ignored and return false.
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
        // For example, a change in listAdapter sets 0x1. The 0x7 tests pass while 0x6 and 0x4
        // fail, so only itemBinding, listAdapter and the adapter are refreshed.
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once keeps the model constant for the whole pass.
        HouseUserListViewModel viewModel = this.viewModel;
        ToolbarConfig viewModelToolbarConfig = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind viewModelItemBind = null;
        me.tatarka.bindingcollectionadapter2.collections.MergeObservableList viewModelItems = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // itemBind is not observed. It is read again only when the items, view model or full
            // rebind bits are set.
            if (viewModel != null) {
                // read viewModel.itemBinding
                viewModelItemBind = viewModel.itemBinding;
                // read viewModel.listAdapter
                viewModelItems = viewModel.listAdapter;
            }
            // This runs even when the value is null, so a previous view model's items stop being
            // observed.
            updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            if (viewModel != null) {
                // read viewModel.model
                viewModelToolbarConfig = viewModel.model;
            }
        }
        // The toolbar gets a new config only when the view model is replaced or on a full rebind.
        if ((dirtyFlags & 0x6L) != 0) {

            // A null model passes a null config to the toolbar.
            this.toolbar.setViewModel(viewModelToolbarConfig);
        }
        // The layout manager is set only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapters.bindLayoutManager(this.recyclerView, 0);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // itemBind is wrapped by toItemBinding on every pass that rebinds the adapter.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBind), viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // This runs after the toolbar got its config, so the new config shows in this same pass.
        executeBindingsOn(toolbar);
    }
}

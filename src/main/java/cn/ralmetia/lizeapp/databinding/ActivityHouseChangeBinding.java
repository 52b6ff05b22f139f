/*
 * Keeps a house list screen in step with a ChangeHouseViewModel. setViewModel and the list's
 * change callback only set dirty bits and request a rebind. executeBindings later snapshots those
 * bits, reads the model's list, item binding and toolbar config, and pushes them into the
 * RecyclerView adapter and the included toolbar binding. The bit mask is the only state shared
 * between the setters, the observable callback and the binding pass, and every access to it holds
 * the binding's own lock. The constructor maps the views and then calls invalidateAll, so the
 * first pass always sees the full-refresh bit.
 */
package cn.ralmetia.lizeapp.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.ralmetia.lizeapp.R;

/**
 * Binds a RecyclerView of House items and an included toolbar to a ChangeHouseViewModel.
 */
public class ActivityHouseChangeBinding extends android.databinding.ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three view slots. The included toolbar is stored at index 2 inside the root (index 0).
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"toolbar_one_title"}, new int[] {2}, new int[] {R.layout.toolbar_one_title});
        // No view is looked up by id alone.
        sViewsWithIds = null;
    }

    /**
     * All bits are set until invalidateAll() replaces them with 0x4. Bits: 0x1 = items changed,
     * 0x2 = new model, 0x4 = full refresh.
     */
    private long mDirtyFlags = -1L;

    /**
     * Child binding for the included toolbar. hasPendingBindings also asks it, invalidateAll
     * invalidates it, and every executeBindings flushes it last.
     */
    private final cn.ralmetia.lizeapp.databinding.ToolbarOneTitleBinding mboundView01;
    private final android.widget.LinearLayout rootLayout;
    private final android.support.v7.widget.RecyclerView recyclerView;

    /**
     * Written only by setViewModel and may be null. With no model, every value read in
     * executeBindings stays null and is passed on as null.
     */
    private cn.ralmetia.lizeapp.ui.door_admin.house.ChangeHouseViewModel mViewModel;

    public ActivityHouseChangeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, used for viewModel.items.
        super(bindingComponent, root, 1);
        // The array is indexed by view slot, matching the casts below: 0 the root layout, 1 the
        // RecyclerView, 2 the toolbar binding placed by sIncludes.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView01 = (cn.ralmetia.lizeapp.databinding.ToolbarOneTitleBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed. The full-refresh bit is part of every mask in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while any bit is still set here or the toolbar child has its own unflushed
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 13 is the only variable id this binding accepts. Any other id returns false.
        if (13 == variableId) {
            setViewModel((cn.ralmetia.lizeapp.ui.door_admin.house.ChangeHouseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(cn.ralmetia.lizeapp.ui.door_admin.house.ChangeHouseViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass re-read items, houseItemBinding and toolbarConfig from
            // the new model.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of variable 13, then schedules a pass rather than binding at once.
        // Several setter calls before that pass runs are merged into one executeBindings.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Only the toolbar child receives the owner, and nothing bound here reads it.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is viewModel.items, the only observable registered here.
                return onChangeViewModelItems((android.databinding.ObservableList<com.ralmetia.commmodule.bean.House>) object, fieldId);
        }
        return false;
    }
    /**
     * Any notification with field id 0 marks the list dirty, and returning true lets the base
     * class schedule a rebind. Other ids are ignored and return false.
     */
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.ralmetia.commmodule.bean.House> ViewModelItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and cleared together under the lock, so a change that lands mid-pass sets
        // fresh bits for a later pass instead of being wiped unseen. Example: flags 0x1 re-read
        // the list and item binding and reset the adapter, while 0x1 & 0x6 == 0 skips the toolbar
        // and 0x1 & 0x4 == 0 skips the layout manager.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.ralmetia.lizeapp.ui.door_admin.house.ChangeHouseViewModel viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.ralmetia.commmodule.bean.House> viewModelHouseItemBinding = null;
        com.ralmetia.commmodule.utils.ToolbarConfig viewModelToolbarConfig = null;
        android.databinding.ObservableList<com.ralmetia.commmodule.bean.House> viewModelItems = null;

        // 0x7: any change re-reads both items and houseItemBinding, because the adapter needs the
        // two together.
        if ((dirtyFlags & 0x7L) != 0) {



                // Each value is read under the same mask that later writes it to a view, so the
                // nulls left by skipped blocks never reach the views.
                if (viewModel != null) {
                    // read viewModel.houseItemBinding
                    viewModelHouseItemBinding = viewModel.houseItemBinding;
                    // read viewModel.houseList
                    viewModelItems = viewModel.houseList;
                }
                // A null list still clears slot 0, so a previous model's list stops triggering
                // rebinds.
                updateRegistration(0, viewModelItems);

            // toolbarConfig is not observed. It is re-read only for a new model or a full refresh.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.model
                        viewModelToolbarConfig = viewModel.model;
                    }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With no model this hands the toolbar null. A list change alone never reaches this
            // line, so the toolbar keeps its config.
            this.mboundView01.setViewModel(viewModelToolbarConfig);
        }
        // The layout manager and line decoration are set once, on a full refresh only.
        if ((dirtyFlags & 0x4L) != 0) {

            cn.ralmetia.lizeapp.utils.BindingAdapters.bindLayoutManager(this.recyclerView, 0);
            cn.ralmetia.lizeapp.utils.BindingAdapters.bindLineDecoration(this.recyclerView, 0);
        }
        // The adapter is set again whenever the list or the model changes. Null item binding or
        // list values are passed through.
        if ((dirtyFlags & 0x7L) != 0) {

            // No adapter, item ids or view holder factory is supplied, which leaves those choices
            // to BindingRecyclerViewAdapters.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelHouseItemBinding, viewModelItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // Bound after setViewModel above, so the toolbar uses the config it was just given.
        executeBindingsOn(mboundView01);
    }
}

/*
 * Binds a RecyclerView inside a FrameLayout to a DoorRecordViewModel's records list and
 * recordItemBinding, using the binding-collection-adapter library. setViewModel marks bit 0x2 and
 * invalidateAll marks 0x4. A change notification from the observed list reaches onListChanged and
 * marks 0x1. Any of these makes executeBindings read both values again, move the list observer to
 * the current list and call setAdapter. The layout manager and line decoration are applied only on
 * the full rebind.
 */
package cn.ralmetia.lizeapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import cn.ralmetia.lizeapp.ui.door.DoorRecordViewModel;
import cn.ralmetia.lizeapp.utils.BindingAdapters;
import com.ralmetia.commmodule.bean.DoorRecord;

/**
 * Binds a RecyclerView to DoorRecordViewModel.records, using recordItemBinding for the item
 * layouts.
 */
public class FragmentDoorRecordBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // No includes and no id-only views: both views are found by their tags.
        includedLayouts = null;
        viewIds = null;
    }

    @NonNull
    private final android.widget.FrameLayout rootLayout;

    @NonNull
    private final android.support.v7.widget.RecyclerView recycler;

    private long dirtyFlags = -1L;

    public FragmentDoorRecordBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // One observed local field, id 0, which is the records list.
        super(bindingComponent, root, 1);

        // Two slots, both found through their binding tags, which are cleared below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIds);

        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recycler = (RecyclerView) bindings[1];
        this.recycler.setTag(null);
        this.setRootTag(root);
        // Sets the full-rebind bit, so the first pass installs the layout manager, the decoration
        // and an adapter fed with nulls, since no view model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Dirty bits: 0x1 list contents changed, 0x2 viewModel set, 0x4 full rebind. 0x7
            // covers all three.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There is no included binding, so only this binding's own flags count.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            // Cast to DoorRecordViewModel, so an object of another type throws ClassCastException.
            // Other ids return false.
            setViewModel((DoorRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Nullable
    private DoorRecordViewModel viewModel;

    public void setViewModel(@Nullable final DoorRecordViewModel ViewModel) {
        // The field is written outside the lock. Only the dirty bit is guarded.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the records list registered in executeBindings. Other ids are ignored.
        switch (localFieldId) {
            case 0 :
                // Unchecked cast. Field 0 is only ever registered with viewModel.records, a list
                // of DoorRecord.
                return onListChanged((ObservableList<DoorRecord>) object, fieldId);
        }
        return false;
    }

    private boolean onListChanged(ObservableList<DoorRecord> list, int fieldId) {
        // List change notifications arrive with fieldId 0 and mark 0x1, which runs setAdapter
        // again below.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a list change that arrives mid-pass sets
        // 0x1 again for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final DoorRecordViewModel viewModel = this.viewModel;
        // Both stay null unless a bit in 0x7 is set and a view model is present. They are read
        // only under that same mask.
        me.tatarka.bindingcollectionadapter2.ItemBinding<DoorRecord> recyclerItemBinding = null;
        ObservableList<DoorRecord> recyclerItems = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.recordItemBinding
                    recyclerItemBinding = viewModel.recordItemBinding;
                    // read viewModel.records
                    recyclerItems = viewModel.records;
                }
                // Moves the list listener to the current list. With a null view model it is
                // registered on null, so the previous list no longer marks this binding dirty.
                updateRegistration(0, recyclerItems);
        }
        // Layout manager and decoration are applied only on a full rebind, not on list or view
        // model changes.
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs on every full rebind, including the first one scheduled by the constructor.
            BindingAdapters.bindLayoutManager(this.recycler, 0);
            BindingAdapters.bindLineDecoration(this.recycler, 2);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null view model, both the item binding and the list are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recycler, recyclerItemBinding, recyclerItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
    }
}

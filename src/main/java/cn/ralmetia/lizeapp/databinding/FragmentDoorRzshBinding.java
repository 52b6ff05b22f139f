/*
 * Binds a RecyclerView in a FrameLayout to a ResidentAuditViewModel's houseList and itemBinding,
 * using the binding-collection-adapter library. It also exposes a SmartRefreshLayout found by id.
 * Bit 0x2 comes from setViewModel, 0x4 from invalidateAll, and 0x1 from a change in the observed
 * house list through onFieldChange and onListChanged. On any of these bits, executeBindings reads
 * both values again, registers the list observer on the current list and calls setAdapter. Line
 * decoration and layout manager are applied only on 0x4.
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

import cn.ralmetia.lizeapp.R;

import cn.ralmetia.lizeapp.ui.door_admin.ResidentAuditViewModel;
import cn.ralmetia.lizeapp.utils.BindingAdapters;
import com.ralmetia.commmodule.entity.UserHasHouse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds a RecyclerView to ResidentAuditViewModel.houseList. The SmartRefreshLayout is exposed as a
 * field but nothing is bound to it here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class FragmentDoorRzshBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Slots: 0 rootLayout and 1 recycler, both found by tag, and 2 refreshLayout, found by id.
        includedLayouts = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.refresh_layout, 2);
    }

    // Found by id rather than by tag, so its tag is left as it is. Nothing is bound to it in this
    // class.
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    @NonNull
    private final android.widget.FrameLayout rootLayout;

    @NonNull
    private final android.support.v7.widget.RecyclerView recycler;

    private long dirtyFlags = -1L;

    public FragmentDoorRzshBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // One observed local field, id 0, which is houseList.
        super(bindingComponent, root, 1);

        // The slot count 3 must match the two tagged slots plus the id-mapped slot 2.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds);

        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recycler = (RecyclerView) bindings[1];
        this.recycler.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        this.setRootTag(root);
        // Sets the full-rebind bit, so the first pass installs decoration, layout manager and an
        // adapter with null values, since no view model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Dirty bits: 0x1 houseList changed, 0x2 viewModel set, 0x4 full rebind. 0x7 covers
            // all three.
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
            // Cast to ResidentAuditViewModel, so an object of another type throws
            // ClassCastException. Other ids return false.
            setViewModel((ResidentAuditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Nullable
    private ResidentAuditViewModel viewModel;

    // Null is accepted. The recycler then gets a null item binding and a null list on the next
    // pass.
    public void setViewModel(@Nullable final ResidentAuditViewModel ViewModel) {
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
        // Local field 0 is the list registered in executeBindings. Other ids return false.
        switch (localFieldId) {
            case 0 :
                // Unchecked cast. Field 0 is only ever registered with viewModel.houseList, a list
                // of UserHasHouse.
                return onListChanged((ObservableList<UserHasHouse>) object, fieldId);
        }
        return false;
    }

    private boolean onListChanged(ObservableList<UserHasHouse> list, int fieldId) {
        // List change notifications arrive with fieldId 0; any other field id is ignored.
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
        // Copies and clears the flags in one locked step, so a list change arriving mid-pass sets
        // 0x1 again for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final ResidentAuditViewModel viewModel = this.viewModel;
        // Both stay null unless a bit in 0x7 is set and a view model is present. They are used
        // only under that same mask.
        me.tatarka.bindingcollectionadapter2.ItemBinding<UserHasHouse> recyclerItemBinding = null;
        ObservableList<UserHasHouse> recyclerItems = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemBinding
                    recyclerItemBinding = viewModel.itemBinding;
                    // read viewModel.houseList
                    recyclerItems = viewModel.houseList;
                }
                // Registers field 0 on whichever list the current view model holds, or on null.
                // This drops the old list's listener when the view model is swapped.
                updateRegistration(0, recyclerItems);
        }
        // Runs only on a full rebind, so view model or list updates do not apply decoration and
        // layout manager again.
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs on every full rebind, including the first one scheduled by the constructor.
            BindingAdapters.bindLineDecoration(this.recycler, 0);
            BindingAdapters.bindLayoutManager(this.recycler, 0);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs whenever the list, the view model or everything changed. Adapter, item ids and
            // view holder factory are left null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recycler, recyclerItemBinding, recyclerItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
    }
}

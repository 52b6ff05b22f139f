/*
 * Keeps a key configuration screen in step with a KeyConfigViewModel: a RecyclerView of keys
 * driven by the model's own adapter and item binding, plus an included toolbar. The key list is
 * the single observable. Its changes, setViewModel and invalidateAll each set a dirty bit and
 * request a rebind. executeBindings snapshots the bits under the lock, re-reads the model values
 * those bits cover, and writes them to the list and the toolbar child, which it flushes last. The
 * empty view and content container are exposed as public fields, but no binding code here writes
 * to them.
 */
package cn.ralmetia.lizeapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.ui.key.KeyConfigViewModel;
import cn.ralmetia.lizeapp.utils.BindingAdapters;

import com.ralmetia.commmodule.bean.KeyDetail;
import com.ralmetia.commmodule.utils.ToolbarConfig;

/**
 * Binds a KeyConfigViewModel to a key list and an included toolbar. Dirty bits: 0x1 key list, 0x2
 * view model replaced, 0x4 full invalidate.
 */
public class ActivityKeyConfigBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots. The root includes the toolbar into slot 4, while the empty view (3) and
        // content container (5) are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_one_title"},
            new int[] {4},
            new int[] { R.layout.toolbar_one_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_view, 3);
        sViewsWithIds.put(R.id.content_container, 5);
    }
    // views
    public final LinearLayout contentContainer;
    public final RelativeLayout mainLayout;
    private final ToolbarOneTitleBinding toolbarBinding;
    private final LinearLayout rootLayout;
    /**
     * Like contentContainer, this is public and found by id. executeBindings never touches either
     * of them.
     */
    public final View emptyView;
    private final RecyclerView recyclerView;
    // variables
    private KeyConfigViewModel viewModel;

    // runtime flags
    private long dirtyFlags = -1L;

    public ActivityKeyConfigBinding(DataBindingComponent bindingComponent, View root) {
        // Only one observable is tracked: the key list, as local id 0.
        super(bindingComponent, root, 1);
        // Six entries indexed by slot: 0 root, 1 main layout, 2 list, 3 empty view, 4 toolbar
        // binding, 5 content container.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Views found by id keep their tag. Only tagged views are cleared.
        this.contentContainer = (LinearLayout) bindings[5];
        this.mainLayout = (RelativeLayout) bindings[1];
        this.mainLayout.setTag(null);
        this.emptyView = (android.view.View) bindings[3];
        this.toolbarBinding = (ToolbarOneTitleBinding) bindings[4];
        this.setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Leaves only 0x4 set and schedules the first pass, which binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of every mask, so it alone forces a full rebind.
                dirtyFlags = 0x4L;
        }
        // Also invalidates the toolbar child, so a full refresh redraws it too.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while any bit is set here or the toolbar child has unflushed work.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
                boolean variableSet = true;
        // 13 is the only variable id accepted. Any other id returns false.
        if (13 == variableId) {
            setViewModel((KeyConfigViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable KeyConfigViewModel viewModel) {
        // The new model's key list is only observed after the next pass calls updateRegistration.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies listeners of variable 13 and defers binding to a scheduled pass, so several
        // setter calls merge into one.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Only the toolbar child receives the owner.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is ever registered, so any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onKeyListChanged((ObservableList<KeyDetail>) object, fieldId);
        }
        return false;
    }
    private boolean onKeyListChanged(ObservableList<KeyDetail> viewModelKeyList, int fieldId) {
        // List mutations report field id 0, so every change to the key list sets 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Captured once, so the pass uses a single model throughout.
        KeyConfigViewModel viewModel = this.viewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        KeyConfigViewModel.ItemBindingAdapter viewModelItemAdapter = null;
        ToolbarConfig viewModelModel = null;
        ObservableList<KeyDetail> viewModelKeyList = null;

        // Any dirty bit re-reads the item binding, adapter and list together, because all three
        // feed one setAdapter call. Example: only the list changed, so flags are 0x1. setAdapter
        // runs, while 0x1 & 0x6 == 0 leaves the toolbar untouched.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.itemAdapter
                    viewModelItemAdapter = viewModel.itemAdapter;
                    // read viewModel.keyList
                    viewModelKeyList = viewModel.keyList;
                }
                // With a null view model this passes null and drops the listener on the previous
                // list.
                updateRegistration(0, viewModelKeyList);
            // Nested inside the 0x7 block. Any value with a bit of 0x6 set also has a bit of 0x7
            // set, so the toolbar config is always read when the toolbar write below needs it.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.model
                    viewModelModel = viewModel.model;
                }
            }
        }
            if ((dirtyFlags & 0x6L) != 0) {
                // Gets null when there is no view model. A key list change alone leaves the
                // toolbar as it is.
                this.toolbarBinding.setViewModel(viewModelModel);
            }
            if ((dirtyFlags & 0x4L) != 0) {
                // Applied only on a full invalidate. Replacing the view model keeps the current
                // layout manager.
                BindingAdapters.bindLayoutManager(this.recyclerView, 0);
            }
            // Uses the same mask as the reads above, so setAdapter only ever sees values read in
            // this pass.
            if ((dirtyFlags & 0x7L) != 0) {
                // The view model's own adapter is passed in, so it is the one used for the list.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelKeyList, viewModelItemAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
            }
        executeBindingsOn(toolbarBinding);
    }
}

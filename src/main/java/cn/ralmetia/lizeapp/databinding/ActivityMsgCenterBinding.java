/*
 * Connects the message-center layout to a MsgCenterViewModel. The toolbar include receives the
 * model's toolbar config, and the RecyclerView receives an adapter built from the model's messages
 * list and item binding. The messages list is observed through local field slot 0, so list changes
 * arrive in onFieldChange, set a dirty bit and are applied in the next executeBindings.
 * setViewModel and invalidateAll set their own bits. executeBindings takes a snapshot of all bits
 * under the lock, chooses which parts to refresh from them, and finally flushes the toolbar
 * binding.
 */
package cn.ralmetia.lizeapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralmetia.lizeapp.BR;
import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.ui.msg.MsgCenterViewModel;
import cn.ralmetia.lizeapp.utils.BindingAdapters;

import com.ralmetia.commmodule.bean.News;
import com.ralmetia.commmodule.utils.ToolbarConfig;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Binds the message list. A toolbar is fed by the view model's toolbar config, and a RecyclerView
 * by its items and item binding. Dirty bits: 0x1 means the items list changed, 0x2 the view model
 * was replaced, 0x4 a full rebind.
 */
public class ActivityMsgCenterBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: root (0), RecyclerView (1, found by tag) and the toolbar include (2). No
        // views are looked up by id.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"toolbar_one_title"},
                new int[]{2},
                new int[]{R.layout.toolbar_one_title});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ToolbarOneTitleBinding toolbarBinding;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final RecyclerView recyclerView;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 0x4. It is cleared to zero at the
     * start of every pass.
     */
    private long mDirtyFlags = -1L;
    /**
     * Not final and may be null. executeBindings copies it once into a local before reading its
     * fields.
     */
    private MsgCenterViewModel viewModel;

    public ActivityMsgCenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable local field; slot 0 holds the items list.
        super(bindingComponent, root, 1);
        // Fills three slots from the tree. The RecyclerView in slot 1 is found by its binding tag,
        // which is why that tag is cleared right after it is assigned.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.toolbarBinding = (ToolbarOneTitleBinding) bindings[2];
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Called last, after toolbarBinding is assigned, because invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set, which the 0x7, 0x6 and 0x4 checks in
            // executeBindings all include.
            mDirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            setViewModel((MsgCenterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field. The unchecked cast depends on updateRegistration
        // having placed the items list there.
        switch (localFieldId) {
            case 0:
                return onItemsChanged((ObservableList<News>) object, fieldId);
        }
        return false;
    }

    /**
     * Only BR._all marks the items bit and returns true. Any other field id is ignored and
     * requests no rebind.
     */
    private boolean onItemsChanged(ObservableList<News> Items, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Example: swapping models sets 0x2. The next pass reads the new model's messages, moves the
     * list registration to them, re-reads the toolbar config and resets the adapter. The layout
     * manager and divider, which need 0x4, are left as they are.
     */
    public void setViewModel(@Nullable MsgCenterViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();

    }

    /**
     * Hands the owner to the included toolbar binding; no other binding receives it here.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Read once, so every field read below comes from the same model reference.
        MsgCenterViewModel viewModel = this.viewModel;
        ObservableList<News> viewModelItems = null;
        ItemBinding<News> viewModelItemBinding = null;
        ToolbarConfig viewModelToolbarConfig = null;

        // Example: a list change gives a snapshot of 0x1. This block reads the items and item
        // binding, the 0x6 test fails so the toolbar keeps its config, and only the adapter is
        // re-applied.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel.itemBinding;
                // read viewModel.messages
                viewModelItems = viewModel.messages;
            }
            // Moves the list listener to the current items. With a null model this passes null and
            // drops the old listener.
            updateRegistration(0, viewModelItems);

            // The toolbar config is not observed, so a list change alone (0x1) does not re-read
            // it.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.model
                    viewModelToolbarConfig = viewModel.model;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbarBinding.setViewModel(viewModelToolbarConfig);
        }
        // Layout manager and divider are applied only on a full rebind, since no model value feeds
        // them.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.bindLayoutManager(this.recyclerView, 0);
            BindingAdapters.bindLineDecoration(this.recyclerView, 2);
        }
        // Any change, including an in-place list change, re-applies the adapter with the current
        // item binding and list. Either may be null.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelItems, null, null, null);
        }
        // Flushes the toolbar's own pending bindings in this same pass.
        executeBindingsOn(toolbarBinding);
    }
}

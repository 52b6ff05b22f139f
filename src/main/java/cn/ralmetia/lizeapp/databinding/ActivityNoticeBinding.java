/*
 * Connects the notice-list layout to a NoticeListViewModel. The toolbar include receives the
 * model's toolbar config, and the RecyclerView receives an adapter built from the model's notices
 * list and item binding. The notices list is registered as local field slot 0, so list
 * notifications reach onFieldChange, set a dirty bit and cause another pass. setViewModel sets its
 * own bit, and invalidateAll sets the full-rebind bit. The constructor's call to it makes the
 * first pass apply the layout manager and divider as well as the data. Each pass ends by flushing
 * the toolbar binding.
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
import cn.ralmetia.lizeapp.ui.notice.NoticeListViewModel;
import cn.ralmetia.lizeapp.utils.BindingAdapters;

import com.ralmetia.commmodule.bean.Notice;
import com.ralmetia.commmodule.utils.ToolbarConfig;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Binds the notice list. A toolbar is fed by the toolbar config, and a RecyclerView by the items
 * and item binding. Dirty bits: 0x1 means the items list changed, 0x2 the view model was replaced,
 * 0x4 a full rebind.
 */
public class ActivityNoticeBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three slots: root (0), RecyclerView (1, found by tag) and the toolbar include (2).
        // sViewsWithIds is null because nothing is found by id.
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
     * Holds -1 until the constructor's invalidateAll sets it to 0x4. Each pass resets it to zero.
     */
    private long mDirtyFlags = -1L;
    /**
     * May be null. It is read once per pass into a local, so the item binding, list and toolbar
     * config all come from one model.
     */
    private NoticeListViewModel viewModel;

    public ActivityNoticeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable local field; slot 0 is the items list registered in executeBindings.
        super(bindingComponent, root, 1);
        // Three slots. The RecyclerView in slot 1 is found by its binding tag, and the cast
        // depends on the layout having a RecyclerView there.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.toolbarBinding = (ToolbarOneTitleBinding) bindings[2];
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Last, because invalidateAll calls into toolbarBinding, which has to be assigned by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The child is invalidated together with this binding, so a full rebind also refreshes the
        // toolbar.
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
        // 13 must equal the id used in notifyPropertyChanged below. Other ids return false, and a
        // wrong type throws ClassCastException.
        if (13 == variableId) {
            setViewModel((NoticeListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 only holds the notices list registered in executeBindings, so the unchecked cast
        // depends on that registration.
        switch (localFieldId) {
            case 0:
                return onItemsChanged((ObservableList<Notice>) object, fieldId);
        }
        return false;
    }

    /**
     * A list notification with BR._all sets the items bit. Anything else returns false and
     * schedules nothing.
     */
    private boolean onItemsChanged(ObservableList<Notice> Items, int fieldId) {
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
     * Example: passing a new model sets 0x2. The next pass reads its notices and item binding,
     * moves the list listener, re-reads the toolbar config and resets the adapter, but skips the
     * decoration and layout manager, which need 0x4.
     */
    public void setViewModel(@Nullable NoticeListViewModel viewModel) {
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
            // Snapshot and clear under the lock so changes arriving mid-pass set bits for a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        NoticeListViewModel viewModel = this.viewModel;
        ObservableList<Notice> viewModelItems = null;
        ItemBinding<Notice> viewModelItemBinding = null;
        ToolbarConfig viewModelToolbarConfig = null;

        // Example: a notification from the list gives a snapshot of 0x1. The list and item binding
        // are re-read and the adapter is reset, while the toolbar keeps its config.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel.itemBinding;
                // read viewModel.notices
                viewModelItems = viewModel.notices;
            }
            // Keeps the list listener on the current items; null (no model) removes the previous
            // registration.
            updateRegistration(0, viewModelItems);

            // A list change alone (0x1) skips this read, since the toolbar config is not observed.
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
        // Fixed decoration and layout manager are applied only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.bindLineDecoration(this.recyclerView, 2);
            BindingAdapters.bindLayoutManager(this.recyclerView, 0);
        }
        // Re-applied on every change so the adapter always holds the current list and item
        // binding, possibly null.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelItems, null, null, null);
        }
        // Runs last, after the toolbar has been given any new config, so the child applies it in
        // this pass.
        executeBindingsOn(toolbarBinding);
    }
}

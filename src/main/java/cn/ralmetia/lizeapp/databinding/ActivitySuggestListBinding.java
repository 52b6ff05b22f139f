/*
 * Connects a suggestion list screen to a SuggestListPresenter. The constructor maps three views.
 * After that, setViewModel, callbacks from the observed list and invalidateAll each set a bit in
 * mDirtyFlags and request a rebind. executeBindings takes a snapshot of those bits and uses masks
 * to choose what to redo: reading the presenter's itemBinding, suggests and model, re-registering
 * the list as observable slot 0, passing the model to the included toolbar binding, and handing
 * the list and item binding to the RecyclerView adapter. The toolbar is a contained binding, so
 * its pending state and its execution are driven from here.
 */
package cn.ralmetia.lizeapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralmetia.commmodule.bean.Suggest;

/**
 * Binding for a list layout: a RecyclerView fed from the presenter's observable list, plus the
 * included toolbar.
 */
@SuppressWarnings("unchecked")
public class ActivitySuggestListBinding extends android.databinding.ViewDataBinding {

    /**
     * Describes the one included layout. toolbar_one_title sits inside view index 0 (the root) and
     * is stored at bindings index 2. The size 3 matches the view count passed to mapBindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so mapBindings locates every view by its layout tag and no view is looked up by id
     * alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_one_title"},
            new int[] {2},
            new int[] {cn.ralmetia.lizeapp.R.layout.toolbar_one_title});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    /**
     * Receives the adapter on masks 0x7, and the line decoration and layout manager only on the
     * full bit 0x4.
     */
    @NonNull
    private final android.support.v7.widget.RecyclerView recyclerView;
    /**
     * A separate binding with its own dirty state; this class invalidates it, checks it and
     * executes it alongside its own work.
     */
    @NonNull
    private final cn.ralmetia.lizeapp.databinding.ToolbarOneTitleBinding toolbar;
    // variables
    private cn.ralmetia.lizeapp.ui.suggest.SuggestListPresenter viewModel;

    // runtime flags
    private long mDirtyFlags = -1L;

    public ActivitySuggestListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one observable slot: the suggests list, registered as id 0.
        super(bindingComponent, root, 1);
        // mapBindings fills a three-slot array from the layout tags: index 0 is the root
        // LinearLayout, 1 is the RecyclerView and 2 is the toolbar binding, which is the order the
        // casts below assume.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        // The tag has already been used to find the view, so it is cleared here.
        this.container.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.toolbar = (cn.ralmetia.lizeapp.databinding.ToolbarOneTitleBinding) bindings[2];
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Replaces the initial -1 flags with the single full-rebind bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It is the only bit that applies the RecyclerView's
                // decoration and layout manager.
                mDirtyFlags = 0x4L;
        }
        // The toolbar's own flags are not covered by mDirtyFlags, so it needs its own
        // invalidation.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending for this binding as well, because this
        // binding runs it in executeBindings.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the only variable id this binding accepts. Any other id returns false so the
        // caller can see it was not applied. An object of the wrong type under id 13 fails the
        // cast.
        if (13 == variableId) {
            setViewModel((cn.ralmetia.lizeapp.ui.suggest.SuggestListPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.ralmetia.lizeapp.ui.suggest.SuggestListPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x2 marks a new presenter. Masks 0x6 and 0x7 include it, so the toolbar and the
            // adapter are both refreshed.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 13 changed, separately from the rebind
        // that follows.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * 设置父类的LifecycleOwner
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        toolbar.setLifecycleOwner(lifecycleOwner);
    }


    /**
     * 设置可观察字段改变是的监听
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSuggestListChanged((android.databinding.ObservableList<Suggest>) observable, fieldId);
        }
        return false;
    }

    //可观察字段发生改变
    private boolean onSuggestListChanged(android.databinding.ObservableList<Suggest> suggestList, int fieldId) {
        // Only BR._all marks the list dirty. Any other id returns false.
        if (fieldId == cn.ralmetia.lizeapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Masks on the snapshot: 0x7 covers any change, 0x6 covers a new presenter or a full
        // rebind, and 0x4 covers a full rebind only.
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so changes made during the bind are kept for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.ItemBinding<Suggest> suggestListItemBinding = null;
        android.databinding.ObservableList<Suggest> suggestListValue = null;
        cn.ralmetia.lizeapp.ui.suggest.SuggestListPresenter viewModelPresenter = viewModel;
        com.ralmetia.commmodule.utils.ToolbarConfig viewModelModel = null;

        // 0x7 = suggests (0x1) | viewModel (0x2) | full (0x4). itemBinding and suggests are read
        // together because both feed setAdapter.
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null presenter both values stay null, so setAdapter below receives a null
            // item binding and a null list.
            if (viewModelPresenter != null) {
                // read viewModel.itemBinding and viewModel.suggests
                suggestListItemBinding = viewModelPresenter.itemBinding;
                suggestListValue = viewModelPresenter.suggests;
            }
            // Runs even with a null list, which clears the listener left on the old presenter's
            // list.
            updateRegistration(0, suggestListValue);
            // A list change alone (0x1) cannot change the presenter's model, so the model is read
            // only for bits 0x2 or 0x4.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModelPresenter != null) {
                        // read viewModel.model
                        viewModelModel = viewModelPresenter.model;
                    }
            }
        }
        // A null presenter passes a null model to the toolbar.
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbar.setViewModel(viewModelModel);
        }
        // The decoration and layout manager take fixed arguments, so they are applied only on a
        // full rebind and not again when the presenter changes.
        if ((dirtyFlags & 0x4L) != 0) {

            cn.ralmetia.lizeapp.utils.BindingAdapters.bindLineDecoration(this.recyclerView, 2);
            cn.ralmetia.lizeapp.utils.BindingAdapters.bindLayoutManager(this.recyclerView, 0);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Also runs on a list change (0x1), so the adapter is always handed the list object
            // currently held by the presenter.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, suggestListItemBinding, suggestListValue,
                    (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null,
                    (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null,
                    (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // Runs after toolbar.setViewModel so the toolbar binds the model set in this same pass.
        executeBindingsOn(toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.suggests
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

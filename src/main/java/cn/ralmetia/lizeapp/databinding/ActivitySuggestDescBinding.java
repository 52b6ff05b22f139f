/*
 * Shows a SuggestPresenter's suggestion: createDate in firstView, createTime in secondView, and
 * the report of the Suggest held in suggest in reportView, with the presenter's toolbar config in
 * an included toolbar. The three observable fields are registered in slots 0 to 2, and a change in
 * one sets only its own bit, so executeBindings rereads and rewrites just that view. setViewModel
 * sets 0x8 and invalidateAll sets 0x10, and each of these reaches every view. The toolbar is a
 * child binding, so invalidation, pending checks and execution are all forwarded to it.
 */
package cn.ralmetia.lizeapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralmetia.commmodule.bean.Suggest;

/**
 * Binding for a layout with three text views and an included toolbar. Each bit of mDirtyFlags
 * marks one input that changed since the last executeBindings; the flag mapping at the end of the
 * class lists them.
 */
@SuppressWarnings("unchecked")
public class ActivitySuggestDescBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five bound slots: the root, the three text views, and the included toolbar_one_title
        // layout at slot 4.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_one_title"},
            new int[] {4},
            new int[] {cn.ralmetia.lizeapp.R.layout.toolbar_one_title});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.TextView firstView;
    @NonNull
    private final android.widget.TextView secondView;
    @NonNull
    private final android.widget.TextView reportView;
    @NonNull
    private final cn.ralmetia.lizeapp.databinding.ToolbarOneTitleBinding toolbar;
    // variables
    private cn.ralmetia.lizeapp.ui.suggest.SuggestPresenter viewModel;

    // runtime flags
    private long mDirtyFlags = -1L;

    public ActivitySuggestDescBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of observable slots used by updateRegistration (ids 0 to 2), matching
        // the three cases in onFieldChange.
        super(bindingComponent, root, 3);
        // Slot numbers in this array decide which view each cast below receives, so they must
        // match the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag mapBindings used to find the view.
        this.container.setTag(null);
        this.firstView = (android.widget.TextView) bindings[1];
        this.firstView.setTag(null);
        this.secondView = (android.widget.TextView) bindings[2];
        this.secondView.setTag(null);
        this.reportView = (android.widget.TextView) bindings[3];
        this.reportView.setTag(null);
        this.toolbar = (cn.ralmetia.lizeapp.databinding.ToolbarOneTitleBinding) bindings[4];
        // Registers the toolbar as a child binding.
        setContainedBinding(this.toolbar);
        // Ties this binding to the root view so it can be retrieved from it.
        setRootTag(root);
        // Sets 0x10, so the first pass writes every view and registers all three observables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. Every mask tested in executeBindings contains it,
                // so all views are rewritten: 0x10 & 0x19, 0x1a, 0x1c and 0x18 are all non-zero.
                mDirtyFlags = 0x10L;
        }
        // The included toolbar keeps its own dirty state, so it has to be invalidated separately.
        toolbar.invalidateAll();
        // Schedules executeBindings instead of running it synchronously.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the toolbar also counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the id this binding accepts for viewModel. Any other id returns false and changes
        // nothing.
        if (13 == variableId) {
            // A variable of another type fails this cast with a ClassCastException.
            setViewModel((cn.ralmetia.lizeapp.ui.suggest.SuggestPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.ralmetia.lizeapp.ui.suggest.SuggestPresenter viewModel) {
        // Stored before the flag, so the pass that sees 0x8 reads the new presenter.
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x8 is part of every field mask (0x18, 0x19, 0x1a, 0x1c), so swapping the presenter
            // rereads every field and the toolbar config.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that variable 13 changed.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * 设置父类的LifecycleOwner
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Only the toolbar receives the lifecycle owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }


    /**
     * 设置可观察字段改变是的监听
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings: 0 is suggest, 1
        // is createDate, and 2 is createTime.
        switch (localFieldId) {
            case 0 :
                return onSuggestChanged((android.databinding.ObservableField<Suggest>) observable, fieldId);
            case 1 :
                return onTitleChanged((android.databinding.ObservableField<java.lang.String>) observable, fieldId);
            case 2 :
                return onSubtitleChanged((android.databinding.ObservableField<java.lang.String>) observable, fieldId);
        }
        return false;
    }

    //可观察字段发生改变
    private boolean onSuggestChanged(android.databinding.ObservableField<Suggest> suggest, int fieldId) {
        // Only a whole-object change (BR._all) marks the slot dirty. Any other property id returns
        // false.
        if (fieldId == cn.ralmetia.lizeapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(android.databinding.ObservableField<java.lang.String> title, int fieldId) {
        // Slot 1 holds viewModel.createDate, so this marks firstView for rewriting through 0x2.
        if (fieldId == cn.ralmetia.lizeapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(android.databinding.ObservableField<java.lang.String> subtitle, int fieldId) {
        // Slot 2 holds viewModel.createTime, so 0x4 leads to secondView being rewritten.
        if (fieldId == cn.ralmetia.lizeapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives while binding
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Suggest suggestValue = null;
        java.lang.String titleGet = null;
        android.databinding.ObservableField<Suggest> suggestValueO = null;
        cn.ralmetia.lizeapp.ui.suggest.SuggestPresenter viewModelPresenter = viewModel;
        com.ralmetia.commmodule.utils.ToolbarConfig viewModelModel = null;
        java.lang.String cnRalmetiaLizeappUiSuggestSuggestPresenterCreateDateGet = null;
        android.databinding.ObservableField<java.lang.String> cnRalmetiaLizeappUiSuggestSuggestPresenterCreateDate = null;
        java.lang.String cnRalmetiaLizeappUiSuggestSuggestPresenterCreateTimeGet = null;
        android.databinding.ObservableField<java.lang.String> cnRalmetiaLizeappUiSuggestSuggestPresenterCreateTime = null;

        // 0x1f is the union of all five bits, so this skips every read when nothing changed.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 = suggest (0x1) | viewModel (0x8) | full rebind (0x10).
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModelPresenter != null) {
                        // read viewModel.suggest
                        suggestValueO = viewModelPresenter.suggest;
                    }
                // This runs even when suggestValueO is null. Registering null on slot 0 drops the
                // listener on the previous presenter's field.
                updateRegistration(0, suggestValueO);
                if (suggestValueO != null) {
                    // read viewModel.suggest.get()
                    suggestValue = suggestValueO.get();
                }


                // A null presenter, field or Suggest leaves titleGet null, and reportView receives
                // null.
                if (suggestValue != null) {
                    // read viewModel.suggest.get().report
                    titleGet = suggestValue.getReport();
                }
            }
            // 0x1a = createDate (0x2) | viewModel (0x8) | full rebind (0x10). Example: a
            // createDate change sets 0x2, which passes here, but 0x2 & 0x19 is 0, so suggest is
            // not reread.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModelPresenter != null) {
                        // read viewModel.createDate
                        cnRalmetiaLizeappUiSuggestSuggestPresenterCreateDate = viewModelPresenter.createDate;
                    }
                // Re-registering slot 1 on each pass moves the listener to the current presenter's
                // createDate.
                updateRegistration(1, cnRalmetiaLizeappUiSuggestSuggestPresenterCreateDate);
                if (cnRalmetiaLizeappUiSuggestSuggestPresenterCreateDate != null) {
                    // read viewModel.createDate.get()
                    cnRalmetiaLizeappUiSuggestSuggestPresenterCreateDateGet = cnRalmetiaLizeappUiSuggestSuggestPresenterCreateDate.get();
                }
            }
            // 0x1c = createTime (0x4) | viewModel (0x8) | full rebind (0x10).
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModelPresenter != null) {
                        // read viewModel.createTime
                        cnRalmetiaLizeappUiSuggestSuggestPresenterCreateTime = viewModelPresenter.createTime;
                    }
                // Slot 2 follows the current presenter's createTime, or is cleared when it is
                // null.
                updateRegistration(2, cnRalmetiaLizeappUiSuggestSuggestPresenterCreateTime);
                if (cnRalmetiaLizeappUiSuggestSuggestPresenterCreateTime != null) {
                    // read viewModel.createTime.get()
                    cnRalmetiaLizeappUiSuggestSuggestPresenterCreateTimeGet = cnRalmetiaLizeappUiSuggestSuggestPresenterCreateTime.get();
                }
            }
            // The toolbar config depends only on the presenter itself, not on any observable
            // field, so only 0x8 or 0x10 reach it.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModelPresenter != null) {
                        // read viewModel.model
                        viewModelModel = viewModelPresenter.model;
                    }
            }
        }
        // Uses the same 0x18 mask as the read above, so viewModelModel is always fresh when it is
        // applied.
        if ((dirtyFlags & 0x18L) != 0) {

            this.toolbar.setViewModel(viewModelModel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null presenter, field or value writes null text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstView, cnRalmetiaLizeappUiSuggestSuggestPresenterCreateDateGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondView, cnRalmetiaLizeappUiSuggestSuggestPresenterCreateTimeGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // titleGet holds the Suggest's report, not a title; it is null whenever any link in
            // the chain is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.reportView, titleGet);
        }
        // The toolbar's own bindings run after its viewModel has been set above, so it picks up
        // the new config in the same pass.
        executeBindingsOn(toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.suggest
        flag 1 (0x2L): viewModel.createDate
        flag 2 (0x4L): viewModel.createTime
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}

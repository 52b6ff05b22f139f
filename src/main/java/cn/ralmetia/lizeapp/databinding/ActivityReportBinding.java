/*
 * Keeps keywordEdit and the included toolbar in step with a SuggestPresenter, in both directions.
 * invalidateAll, setViewModel and onKeywordChanged set dirty bits under the instance lock and
 * request a rebind. executeBindings takes those bits and reads content and model from the
 * presenter. It pushes the text into keywordEdit and the config into the toolbar, then runs the
 * toolbar's own bindings. Typing flows back through the watcher attached on the first full pass:
 * it calls keywordListener, which writes the text into content.
 */
package cn.ralmetia.lizeapp.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.ralmetia.commmodule.utils.ToolbarConfig;

/**
 * Binds the suggestion layout to a SuggestPresenter, with two-way text between keywordEdit and
 * content plus the toolbar config. The bits are 0x1 content, 0x2 a new view model and 0x4 full
 * invalidation.
 */
public class ActivityReportBinding extends ViewDataBinding {
    /**
     * Tells mapBindings that slot 0, the root, holds a toolbar_one_title include at slot 2, so
     * bindings[2] comes back as a ToolbarOneTitleBinding rather than a plain view.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots in total: root 0, keywordEdit 1 and the included toolbar 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_one_title"},
            new int[] {2},
            new int[] {cn.ralmetia.lizeapp.R.layout.toolbar_one_title});
        // Null because no view here is looked up by id; the root and keywordEdit are found by
        // their binding tags, which the constructor then clears.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.EditText keywordEdit;
    private final cn.ralmetia.lizeapp.databinding.ToolbarOneTitleBinding toolbar;
    // variables
    private cn.ralmetia.lizeapp.ui.suggest.SuggestPresenter mViewModel;
    /**
     * Starts fully set, then the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private android.databinding.InverseBindingListener keywordListener = new android.databinding.InverseBindingListener() {
        // Runs when the watcher sees the text change. The text goes into viewModel.content only
        // when both the presenter and its field are non-null; otherwise the edit is dropped and
        // the field keeps its value.
        @Override
        public void onChange() {
            // Inverse of viewModel.content.get()
            //         is viewModel.content.set((java.lang.String) text)
            java.lang.String text = android.databinding.adapters.TextViewBindingAdapter.getTextString(keywordEdit);
            // localize variables for thread safety
            // viewModel.content
            android.databinding.ObservableField<java.lang.String> viewModelContent = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.content != null
            boolean viewModelContentJavaLangObjectNull = false;
            // viewModel
            cn.ralmetia.lizeapp.ui.suggest.SuggestPresenter viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelContent = viewModel.content;

                viewModelContentJavaLangObjectNull = (viewModelContent) != (null);
                if (viewModelContentJavaLangObjectNull) {




                    // Setting content notifies its observers; through slot 0 that reaches
                    // onKeywordChanged, which sets 0x1 and schedules a pass that writes the text
                    // back into keywordEdit.
                    viewModelContent.set(((java.lang.String) (text)));
                }
            }
        }
    };

    public ActivityReportBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, id 0, which content uses.
        super(bindingComponent, root, 1);
        // Returns 3 slots indexed as in the static tables; the casts below rely on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.keywordEdit = (android.widget.EditText) bindings[1];
        this.keywordEdit.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (cn.ralmetia.lizeapp.databinding.ToolbarOneTitleBinding) bindings[2];
        // Links the toolbar as a child binding, which executeBindingsOn at the end of each pass
        // then drives.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Comes last because it requests the first pass, and that pass needs every field above
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls within every mask (0x7, 0x6 and 0x4), so it rereads everything and
                // attaches the watcher.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the include too, so a full refresh also reapplies everything in the toolbar.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any bit of this binding remains, or if the toolbar has work of its own
            // even when this binding has none.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 13 is the id this binding accepts, the same one setViewModel passes to
        // notifyPropertyChanged. Any other id returns false and leaves mViewModel as it was.
        if (13 == variableId) {
            setViewModel((cn.ralmetia.lizeapp.ui.suggest.SuggestPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the presenter before setting 0x2, so the pass that requestRebind schedules reads the
     * new one. A null presenter is accepted and leads to null text and a null toolbar config.
     */
    public void setViewModel(cn.ralmetia.lizeapp.ui.suggest.SuggestPresenter viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one registered, with viewModel.content, in executeBindings. Any other
        // slot returns false, so nothing is marked dirty.
        switch (localFieldId) {
            case 0 :
                return onKeywordChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onKeywordChanged(android.databinding.ObservableField<java.lang.String> ViewModelContent, int fieldId) {
        // Only a whole-value change (BR._all) marks content dirty.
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
        // Example: after setViewModel on a screen already bound, the snapshot is 0x2. Content is
        // reread and reregistered, and model is reread and pushed. The text is set, and the
        // watcher is not added again because 0x2 & 0x4 is 0.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field names
        java.lang.String viewModelContentGet = null;
        ToolbarConfig viewModelToolbarConfig = null;
        cn.ralmetia.lizeapp.ui.suggest.SuggestPresenter viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelContent = null;

        // content is reread for any of the three bits; it has no narrower mask.
        if ((dirtyFlags & 0x7L) != 0) {


                        // read viewModel.content
                        if (viewModel != null) {
                            viewModelContent = viewModel.content;
                        }
                    // Registration also runs with null, which releases the previous model's
                    // content from slot 0.
                    updateRegistration(0, viewModelContent);


                    if (viewModelContent != null) {
                        // read viewModel.content.get()
                        viewModelContentGet = viewModelContent.get();
                    }
            // toolbarConfig is not observed. It is reread only for a new view model or full
            // invalidation (0x6).
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                        // read viewModel.model


                        viewModelToolbarConfig = viewModel.model;
                    }
        }


        if ((dirtyFlags & 0x6L) != 0) {

            // Receives null when there is no presenter, so the toolbar is not left with the
            // previous presenter's config.
            this.toolbar.setViewModel(viewModelToolbarConfig);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Also runs on bit 0x1 alone, so a change to content made in code reaches the field on
            // the next pass.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.keywordEdit, viewModelContentGet);
        }
        // The watcher is attached only on full invalidation, which means once.
        if ((dirtyFlags & 0x4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.keywordEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, keywordListener);
        }
        // Runs the toolbar's pending bindings after its config is set, so both update in the same
        // pass.
        executeBindingsOn(toolbar);
    }
}

/*
 * Connects a SuggestPresenter to a form with a text field, a submit button and an included
 * toolbar, with two-way text binding. viewModel.content is observed in local slot 0; a change
 * there sets 0x1, and the next executeBindings writes the value into inputEdit. In the other
 * direction, inputChangeListener runs as a text watcher and copies each edit back into content.
 * setViewModel and invalidateAll set the other bits. executeBindings rebinds only the parts whose
 * masks overlap and then runs the toolbar's bindings. A tap on the submit button reaches
 * submitSuggestContent.
 */
package cn.ralmetia.lizeapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.ui.suggest.SuggestPresenter;
import com.ralmetia.commmodule.utils.ToolbarConfig;

/**
 * Binds the suggestion form two-way: inputEdit mirrors viewModel.content, and submitButton calls
 * submitSuggestContent.
 */
public class ActivitySuggestBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * Four slots: 0 is the root, 1 is inputEdit, 2 is submitButton, and 3 is the toolbar include.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;
    private final ToolbarOneTitleBinding mboundView3;
    /**
     * The target of the two-way binding: it is written from content in executeBindings and read
     * back by inputChangeListener.
     */
    private final EditText inputEdit;
    private final Button submitButton;
    private final LinearLayout mboundView0;
    /**
     * Carries source id 1 and is attached to submitButton only.
     */
    private final android.view.View.OnClickListener mCallback5;
    private SuggestPresenter mViewModel;

    /**
     * Bits: 0x1 is a change of the content value, 0x2 a new presenter, 0x4 a full invalidation.
     * Starting at -1 marks everything pending.
     */
    private long mDirtyFlags = -1;

    // Writes the edited text back into viewModel.content
    private InverseBindingListener inputChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.content
            android.databinding.ObservableField<java.lang.String> viewModelContent = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.content != null
            boolean viewModelContentJavaLangObjectNull = false;
            // inputEdit.getTextString()
            java.lang.String inputEditTextString = null;
            // The presenter is read at edit time, so the watcher follows whichever presenter is
            // currently set.
            SuggestPresenter viewModel = mViewModel;



            // Runs on every text edit. If the presenter or its content field is null, the typed
            // text is dropped rather than stored.
            inputEditTextString = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputEdit);

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelContent = viewModel.content;

                viewModelContentJavaLangObjectNull = (viewModelContent) != (null);
                if (viewModelContentJavaLangObjectNull) {




                    // Setting content notifies its callbacks. Those include this binding's slot 0
                    // registration, so onChangeViewModelContent marks 0x1 and a rebind follows.
                    viewModelContent.set(((java.lang.String) (inputEditTextString)));
                }
            }
        }
    };

    static {
        sIncludes.setIncludes(0, new String[]{"toolbar_one_title"}, new int[]{3}, new int[]{R.layout.toolbar_one_title});
        sViewsWithIds = null;
    }

    public ActivitySuggestBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot: 0 holds viewModel.content.
        super(bindingComponent, root, 1);
        // The array order fixes which view each field receives, so the casts depend on the slot
        // numbers above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView3 = (ToolbarOneTitleBinding) bindings[3];
        // The toolbar becomes a child binding sharing this binding's rebind cycle.
        setContainedBinding(this.mboundView3);
        this.inputEdit = (EditText) bindings[1];
        this.inputEdit.setTag(null);
        this.submitButton = (Button) bindings[2];
        this.submitButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 appears in every mask tested (0x7, 0x6 and 0x4), so a plain assignment still
            // updates everything.
            mDirtyFlags = 0x4L;
        }
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 13 is the presenter. Anything else returns false without side effects.
        if (13 == variableId) {
            setViewModel((SuggestPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SuggestPresenter viewModel) {
        // Assigned before the dirty bit, so the next pass reads the new presenter.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Only the toolbar receives the lifecycle owner.
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is viewModel.content, from updateRegistration(0, ...).
                return onChangeViewModelContent((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelContent(ObservableField<java.lang.String> ViewModelContent, int fieldId) {
        // Only fieldId 0, a change of the whole field, marks the text dirty. Other ids return
        // false.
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps edits made during binding pending for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolbarConfig viewModelToolbarConfig = null;
        java.lang.String viewModelContentGet = null;
        SuggestPresenter viewModel = mViewModel;
        ObservableField<java.lang.String> viewModelContent = null;

        // Example: typing sets content, which sets 0x1, and 0x1 & 0x7 is non-zero, so content is
        // reread and inputEdit refreshed. A null presenter or content leaves viewModelContentGet
        // null.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.content
                viewModelContent = viewModel.content;
            }
            // Re-registered on each pass, so a swapped presenter's old content field stops driving
            // this view. A null value registers nothing.
            updateRegistration(0, viewModelContent);


            if (viewModelContent != null) {
                // read viewModel.content.get()
                viewModelContentGet = viewModelContent.get();
            }
        }
        // The toolbar ignores content changes: 0x1 & 0x6 is 0, so typing does not rebind it.
        if ((dirtyFlags & 0x6L) != 0) {

            if (viewModel != null) {
                // read viewModel.model
                viewModelToolbarConfig = viewModel.model;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null presenter passes a null config to the toolbar.
            this.mboundView3.setViewModel(viewModelToolbarConfig);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // setText skips a value equal to the current text, so the write-back from
            // inputChangeListener does not feed back into another edit.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputEdit, viewModelContentGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The watcher is attached once per full invalidation. It reads mViewModel on each
            // edit, so a new presenter needs no reattachment.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, null, null, inputChangeListener);
            // The click listener is attached in the same full-invalidation step as the text
            // watcher.
            this.submitButton.setOnClickListener(mCallback5);
        }
        // Runs the toolbar's own bindings after its config was set.
        executeBindingsOn(mboundView3);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Only one click source exists, so there is no id switch. A click before a presenter is
        // set does nothing.
        SuggestPresenter viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        // Testing a local copy means the presenter called is the same one that was checked.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.submitSuggestContent();
        }
    }
}

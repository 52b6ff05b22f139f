/*
 * Connects a SexPresenter to a layout with two radio buttons and an included toolbar. The
 * constructor maps four view slots, registers the toolbar as a child binding, creates click
 * listeners with ids 1 and 2, and invalidates everything. No observable fields are watched, so
 * only setViewModel and invalidateAll schedule work. executeBindings pushes the presenter's
 * toolbar config into the toolbar and attaches the listeners on a full invalidation. Radio button
 * clicks return through _internalCallbackOnClick to the presenter.
 */
package cn.ralmetia.lizeapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.ui.door_admin.sex.SexPresenter;
import com.ralmetia.commmodule.utils.ToolbarConfig;

/**
 * Binds the sex selection screen: the toolbar config plus two radio buttons whose clicks go to
 * SexPresenter.
 */
public class ActivitySexBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * Four slots, matching mapBindings: 0 is the root, 1 and 2 the radio buttons, and 3 the
     * toolbar include.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;
    private final ToolbarOneTitleBinding mboundView3;
    private final LinearLayout mboundView0;
    private final RadioButton mboundView1;
    private final RadioButton mboundView2;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private SexPresenter mViewModel;

    /**
     * Bits: 0x1 is a new presenter, 0x2 a full invalidation. Starting at -1 makes the first
     * hasPendingBindings true.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes.setIncludes(0, new String[]{"toolbar_one_title"}, new int[]{3}, new int[]{R.layout.toolbar_one_title});
        // No view without a binding expression needs a slot, so there is no id table.
        sViewsWithIds = null;
    }

    public ActivitySexBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero local observable fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // 4 slots: 0 is the root, 1 and 2 the radio buttons, and 3 the toolbar include.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView3 = (ToolbarOneTitleBinding) bindings[3];
        // Makes the toolbar a child binding of this one.
        setContainedBinding(this.mboundView3);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RadioButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RadioButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is part of both masks used in executeBindings (0x3 and 0x2), so assigning it
            // triggers every update.
            mDirtyFlags = 0x2L;
        }
        // Cascades so the toolbar is refreshed along with this layout.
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
        // Only variable id 13, the presenter, is accepted. Other ids return false.
        if (13 == variableId) {
            setViewModel((SexPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SexPresenter viewModel) {
        // Stored before the flag, so the pass that sees 0x1 reads this presenter.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor declared no observable slots and none are ever
        // registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and reset atomically, so bits set during binding survive for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolbarConfig viewModelToolbarConfig = null;
        SexPresenter viewModel = mViewModel;

        // Either bit rebinds the toolbar. A null presenter hands it a null config.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.model
                viewModelToolbarConfig = viewModel.model;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: setViewModel sets 0x1, and 0x1 & 0x3 is non-zero, so the toolbar is
            // rebound. But 0x1 & 0x2 is 0, so the listeners are not attached again.
            this.mboundView3.setViewModel(viewModelToolbarConfig);
        }
        // Only a full invalidation attaches the listeners; they read mViewModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
        // The toolbar's pending bindings run after its config was assigned above.
        executeBindingsOn(mboundView3);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // A click before a presenter is set is ignored. Id 1 calls chooseMale and id 2 calls
        // chooseFemale.
        switch (sourceId) {
            case 1: {
                SexPresenter viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;


                // Checking a local copy means the presenter called is the one that was tested.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.chooseMale();
                }
                break;
            }
            case 2: {
                SexPresenter viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.chooseFemale();
                }
                break;
            }
        }
    }
}

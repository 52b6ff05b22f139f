/*
 * Keeps the account settings layout in step with an AccountPresenter, which the layout calls
 * viewModel. Setting the presenter or invalidating sets bits in mDirtyFlags and requests a rebind.
 * executeBindings copies and clears those bits, hands the presenter's model to the included
 * toolbar, attaches the three row listeners on a full invalidation and then runs the toolbar's
 * pass. Row clicks come back through _internalCallbackOnClick, keyed by callback id.
 */
package cn.ralmetia.lizeapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.ui.setting.account.AccountPresenter;
import com.ralmetia.commmodule.utils.ToolbarConfig;

/**
 * Binds the account settings screen: the toolbar config plus three click rows that call
 * AccountPresenter.
 */
public class ActivityAccountBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * Five slots; the toolbar include is added in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 4, the included toolbar binding.
     */
    private final ToolbarOneTitleBinding mboundView4;
    private final LinearLayout mboundView0;
    /**
     * Slots 1 to 3 are the three clickable rows.
     */
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    /**
     * The field names do not follow the ids: mCallback1 carries id 2, mCallback2 id 1, and
     * mCallback3 id 3.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback2;
    /**
     * May be null; the toolbar branch and every click check for null before using it.
     */
    private AccountPresenter mViewModel;

    /**
     * Bits: 0x1 is a new view model, 0x2 a full invalidation. The -1 start keeps
     * hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1;

    static {
        // Index 0 places the toolbar directly under the root, and the int 4 is its slot.
        sIncludes.setIncludes(0, new String[]{"toolbar_one_title"}, new int[]{4}, new int[]{R.layout.toolbar_one_title});
        // No id-only views. All five slots are the root, the three rows and the include.
        sViewsWithIds = null;
    }

    public ActivityAccountBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 observable local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView4 = (ToolbarOneTitleBinding) bindings[4];
        // Makes the toolbar a child binding, so it follows this binding's rebinds.
        setContainedBinding(this.mboundView4);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag used by mapBindings is cleared once the view is found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root.
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Starts the first pass, which attaches the listeners even before a presenter is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because 0x2 is in every mask tested in executeBindings.
            mDirtyFlags = 0x2L;
        }
        // The toolbar keeps its own flags and is invalidated separately.
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the toolbar counts as pending here too.
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 13 is viewModel; any other id returns false.
        if (13 == variableId) {
            setViewModel((AccountPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(AccountPresenter viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x1 reaches the toolbar branch but not the listener branch.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that variable 13 changed.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Only the toolbar binding receives the owner here.
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and clear under the lock, so changes made during the pass are kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolbarConfig viewModelToolbarConfig = null;
        AccountPresenter viewModel = mViewModel;

        // 0x3 = new presenter 0x1 | full 0x2. model is a plain field, so a new value on the same
        // presenter shows only after setViewModel or invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.model
                viewModelToolbarConfig = viewModel.model;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null presenter hands the toolbar a null config.
            this.mboundView4.setViewModel(viewModelToolbarConfig);
        }
        // Listeners are attached once per full invalidation; they look up mViewModel on each
        // click.
        if ((dirtyFlags & 0x2L) != 0) {

            // Each row n gets the listener with callback id n.
            this.mboundView1.setOnClickListener(mCallback2);
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback3);
        }
        // Runs after setViewModel so the toolbar binds its new config in this pass.
        executeBindingsOn(mboundView4);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // A click with no presenter set is ignored. Id 1 calls openUpdateTelPage, id 2 opens the
        // password page, and id 3 opens the face record page.
        switch (sourceId) {
            case 2: {
                AccountPresenter viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openUpdatePwdPage();
                }
                break;
            }
            case 3: {
                AccountPresenter viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openFaceRecordPage();
                }
                break;
            }
            case 1: {
                AccountPresenter viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openUpdateTelPage();
                }
                break;
            }
        }
    }
}

/*
 * Drives the included toolbar from a ScanQrCodeViewModel. setViewModel and invalidateAll mark
 * dirty bits under the instance lock and request a rebind. executeBindings takes and clears those
 * bits and sends model to the toolbar when 0x2 or 0x4 is among them. It always lets the toolbar
 * run its own bindings last.
 */
package cn.ralmetia.lizeapp.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.ralmetia.commmodule.utils.ToolbarConfig;

/**
 * Binds the door screen. Its only expression passes the view model's toolbarConfig to the included
 * toolbar. The bits are 0x1 slot 0, 0x2 a new view model and 0x4 full invalidation.
 */
public class ActivityScanQrcodeOpenBinding extends ViewDataBinding {
    /**
     * Marks slot 1 as a toolbar_one_title include inside the root, so mapBindings hands back a
     * ToolbarOneTitleBinding there.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_one_title"},
            new int[] {1},
            new int[] {cn.ralmetia.lizeapp.R.layout.toolbar_one_title});
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    /**
     * Public, so the screen's code can reach the toolbar binding directly as well as through this
     * binding.
     */
    public final cn.ralmetia.lizeapp.databinding.ToolbarOneTitleBinding toolbar;
    // variables
    private cn.ralmetia.lizeapp.ui.door.ScanQrCodeViewModel mViewModel;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityScanQrcodeOpenBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, id 0, which onFieldChange treats as the toolbar.
        super(bindingComponent, root, 1);
        // Two slots: the root at 0 and the toolbar at 1, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (cn.ralmetia.lizeapp.databinding.ToolbarOneTitleBinding) bindings[1];
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Runs last, once the root and toolbar are assigned, to schedule the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls within the 0x6 mask, so full invalidation pushes the config again.
                mDirtyFlags = 0x4L;
        }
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
        // The toolbar's own pending work also counts, since this binding runs it at the end of
        // each pass.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 13 is taken. The cast throws ClassCastException if a non-null value is not a
        // ScanQrCodeViewModel.
        if (13 == variableId) {
            setViewModel((cn.ralmetia.lizeapp.ui.door.ScanQrCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass send the new model, or null, to the toolbar.
     */
    public void setViewModel(cn.ralmetia.lizeapp.ui.door.ScanQrCodeViewModel viewModel) {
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
        // Any slot other than 0 returns false, so nothing is marked dirty.
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((cn.ralmetia.lizeapp.databinding.ToolbarOneTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(cn.ralmetia.lizeapp.databinding.ToolbarOneTitleBinding Toolbar, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field names
        ToolbarConfig viewModelToolbarConfig = null;
        cn.ralmetia.lizeapp.ui.door.ScanQrCodeViewModel viewModel = mViewModel;

        // 0x6 covers only a new view model or full invalidation. Bit 0x1 alone does not reread the
        // config, although the toolbar still runs its own bindings below.
        if ((dirtyFlags & 0x6L) != 0) {


            if (viewModel != null) {
                        // read viewModel.model


                        viewModelToolbarConfig = viewModel.model;
                    }
        }


        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbar.setViewModel(viewModelToolbarConfig);
        }
        // Runs on every pass whatever the bits, so changes on the toolbar side are applied even
        // when nothing here changed.
        executeBindingsOn(toolbar);
    }
}

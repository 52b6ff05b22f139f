/*
 * Builds the agency charge list screen. The constructor maps the inflated tree into four slots and
 * keeps the root, cardContainer, recycler view and included toolbar binding, then invalidates
 * everything. setViewModel and invalidateAll only set dirty bits under the object lock and request
 * a rebind. executeBindings later reads and clears those bits, hands viewModel.model to the
 * toolbar binding, and runs the toolbar's own pending work. No observable is registered, so
 * changes inside the view model show only after it is set again or everything is invalidated.
 */
package cn.ralmetia.lizeapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Screen layout with an included toolbar_one_title at slot 2 and a recycler view at slot 3. Dirty
 * bits are 0x1 for viewModel and 0x2 for a full rebind.
 */
public class ActivityAgencyChargeBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots in total: root 0, cardContainer 1, the include 2 and the recycler view 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_one_title"},
            new int[] {2},
            new int[] {cn.ralmetia.lizeapp.R.layout.toolbar_one_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler view has no binding expression. This entry only gives it slot 3 so it is
        // exposed as a field.
        sViewsWithIds.put(cn.ralmetia.lizeapp.R.id.recycler_view, 3);
    }
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout cardContainer;
    @NonNull
    private final cn.ralmetia.lizeapp.databinding.ToolbarOneTitleBinding toolbarBinding;
    // variables
    @Nullable
    private cn.ralmetia.lizeapp.ui.month_card.AgencyChargeListViewModel viewModel;

    // message flags
    private long mDirtyFlags = -1L;
    public ActivityAgencyChargeBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns an array indexed by slot. The size 4 must cover the highest index read below,
        // which is 3. Each cast must match the object at its slot, or the constructor throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cardContainer = (android.widget.RelativeLayout) bindings[1];
        this.cardContainer.setTag(null);
        this.toolbarBinding = (cn.ralmetia.lizeapp.databinding.ToolbarOneTitleBinding) bindings[2];
        // Registers the included binding as a child, so it is tied into this binding's rebinds.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        setRootTag(root);
        // Called last, after every field is assigned, because invalidateAll calls into
        // toolbarBinding. It also replaces the initial all-ones flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so earlier bits are dropped. 0x2 alone already
                // passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        // A full invalidation also resets the included toolbar binding, so both redraw.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending is true while either this binding or the included toolbar has unapplied changes.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((cn.ralmetia.lizeapp.ui.month_card.AgencyChargeListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The new model is not compared with the old one. Setting the same instance again still marks
     * 0x1, and its toolbar config is reapplied on the next pass.
     */
    public void setViewModel(@Nullable cn.ralmetia.lizeapp.ui.month_card.AgencyChargeListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings for later instead of running it inline.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the toolbar's observables follow the same lifecycle owner as this screen.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen in one locked step. A setViewModel call during the
        // pass sets fresh bits, which the next rebind handles.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralmetia.commmodule.utils.ToolbarConfig viewModelToolbarConfig = null;
        cn.ralmetia.lizeapp.ui.month_card.AgencyChargeListViewModel viewModel = this.viewModel;

        // Example: after setViewModel alone, dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so the config
        // is read. After invalidateAll, dirtyFlags is 0x2, and 0x2 & 0x3 = 2, so the same path
        // runs.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.model
                    viewModelToolbarConfig = viewModel.model;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null viewModel passes a null config, and the toolbar then gets null title, icon,
            // listener and activity.
            this.toolbarBinding.setViewModel(viewModelToolbarConfig);
        }
        // Runs every pass, even when nothing here changed, so title changes inside the toolbar
        // binding are applied in the same frame.
        executeBindingsOn(toolbarBinding);
    }

    /**
     * super was given 0 observed slots, so no field change can arrive here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

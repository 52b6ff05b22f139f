/*
 * Connects the month-card renewal layout to a RenewalFeeViewModel. The constructor maps seven
 * views out of the inflated tree, registers the included toolbar binding as a child and calls
 * invalidateAll, so the first pass binds everything. setViewModel stores the model and sets a
 * dirty bit. executeBindings later takes a snapshot of the bits, passes the model's toolbar config
 * to the toolbar binding and flushes that child. The dirty flags are shared state guarded by
 * synchronized (this), and every entry point that changes them ends by asking the base class to
 * schedule a pass.
 */
package cn.ralmetia.lizeapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.ui.month_card.RenewalFeeViewModel;

import com.ralmetia.commmodule.utils.ToolbarConfig;

/**
 * Binds the month-card layout. Its only bound value is the view model's toolbar config, which is
 * handed to the included toolbar binding. Dirty bits: 0x1 means the view model was replaced, 0x2
 * means a full rebind.
 */
public class ActivityMonthCardRenewalBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots. The toolbar_one_title include sits in the root layout (index 0) and takes
        // slot 2.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[]{"toolbar_one_title"},
                new int[]{2},
                new int[]{R.layout.toolbar_one_title});
        // Slots 3 to 6 are found by id. Slot 1 is found by its binding tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_container, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.change_month_card_iv, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }

    // views
    @NonNull
    public final ImageView changeMonthCardIv;
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    private final ToolbarOneTitleBinding toolbarBinding;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x2 before
     * any pass runs. Zero means nothing is pending.
     */
    private long mDirtyFlags = -1L;
    /**
     * Written outside the lock by setViewModel and copied once into a local at the start of each
     * pass, so every read in a pass uses the same reference.
     */
    @Nullable
    private RenewalFeeViewModel viewModel;
    private final LinearLayout rootLinearLayout;

    public ActivityMonthCardRenewalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree and fills a seven-slot array from the include table, the id table
        // and binding tags. Each cast below depends on the layout putting the expected view type
        // in that slot; otherwise it throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.changeMonthCardIv = (ImageView) bindings[5];
        this.contentContainer = (LinearLayout) bindings[3];
        this.relativeLayout = (RelativeLayout) bindings[1];
        // The tag is only needed to locate the view during mapping, so it is cleared afterwards.
        this.relativeLayout.setTag(null);
        this.toolbarBinding = (ToolbarOneTitleBinding) bindings[2];
        // Registers the toolbar as a child so lifecycle and rebind requests reach it.
        setContainedBinding(this.toolbarBinding);
        this.rootLinearLayout = (LinearLayout) bindings[0];
        this.rootLinearLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[6];
        this.viewPager = (ViewPager) bindings[4];
        // Links this binding to the root view so that it can later be looked up from that view.
        setRootTag(root);
        // Runs last because invalidateAll calls into toolbarBinding, which must already be
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too; otherwise its bindings stay stale after a full rebind.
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
        // Pending work in the included toolbar counts as pending here.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 13 must match the id passed to notifyPropertyChanged in setViewModel. Any other id
        // returns false. A value of the wrong type throws ClassCastException.
        if (13 == variableId) {
            setViewModel((RenewalFeeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The super call registers zero observable fields, so no field change ever reaches this
     * binding and it always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setViewModel(@Nullable RenewalFeeViewModel viewModel) {
        // The field is written before the dirty bit so the next executeBindings reads the new
        // model. Null is allowed and clears the toolbar config.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        // Schedules a pass instead of binding at once, so several setter calls made before the
        // next frame are merged into one executeBindings.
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
        // Snapshot and clear under the lock. A change made during binding sets bits again and
        // schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after invalidateAll the snapshot is 0x2, and 0x2 & 0x3 is non-zero, so
        // the config is read and pushed. A snapshot of 0 skips both blocks and only flushes the
        // toolbar.
        ToolbarConfig viewModelToolbarConfig = null;
        RenewalFeeViewModel viewModel = this.viewModel;

        // 0x3 covers both bits, so the toolbar config is re-read on a new model and on a full
        // rebind.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.model
                viewModelToolbarConfig = viewModel.model;
            }
        }
        // Uses the same mask as the read above, so the toolbar only receives a value that this
        // pass has just read.
        if ((dirtyFlags & 0x3L) != 0) {
            this.toolbarBinding.setViewModel(viewModelToolbarConfig);
        }
        // Runs the child's pending bindings now so the toolbar updates in the same pass.
        executeBindingsOn(toolbarBinding);
    }
}

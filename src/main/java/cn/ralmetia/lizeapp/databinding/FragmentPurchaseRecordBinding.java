/*
 * Wires the purchase record list layout to its view references and runs no data bindings. The
 * constructor looks up four views through viewIdMap and sets a full-rebind flag. executeBindings
 * then only clears that flag and writes no view. setVariable accepts id 13 and stores a
 * PurchaseRecordPresenter, but no later pass reads it. Callers use the three public view fields
 * directly.
 */
package cn.ralmetia.lizeapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.ui.month_card.fragment.PurchaseRecordPresenter;
import cn.ralmetia.lizeapp.widgets.EmptyRecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the month card list layout. It has no observable slots and binds no values; it only
 * exposes the empty view, the refresh layout and the recycler view.
 */
public class FragmentPurchaseRecordBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other binding layouts, so mapBindings has none to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags;
    @Nullable
    private PurchaseRecordPresenter viewModel;
    static {
        includedLayouts = null;
    }
    public FragmentPurchaseRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every bit starts set. The invalidateAll call at the end of the constructor narrows this
        // to 0x2.
        this.dirtyFlags = -1L;
        // There are 4 slots. Slot 0 is the root; slots 1 to 3 come from viewIdMap by id, which is
        // why those three views keep their tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        // The casts follow the indices in viewIdMap: 1 is empty_view, 2 is refresh_layout and 3 is
        // recycler_view. If a view in the layout has a different type, the cast throws
        // ClassCastException.
        this.emptyView = (View) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's layout tag was only needed to find it, so it is cleared before setRootTag
        // links the root to this binding.
        this.rootLayout.setTag(null);
        this.recyclerView = (EmptyRecyclerView) bindings[3];
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        this.setRootTag(root);
        // Schedules the first executeBindings pass.
        this.invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 only marks a full pass. executeBindings just clears it.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings pass clears the flags.
            return this.dirtyFlags != 0L;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 13 is the viewModel variable. Any other id returns false and leaves the field unchanged.
        if (13 == variableId) {
            this.setViewModel((PurchaseRecordPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    public void setViewModel(@Nullable PurchaseRecordPresenter viewModel) {
        // Only stores the reference. No flag is set and executeBindings reads nothing from it.
        this.viewModel = viewModel;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable slots to super, so no field is ever registered that
        // could report a change.
        return false;
    }
    @Override
    protected void executeBindings() {
        // The local copy is never read. The only effect of this pass is resetting the pending
        // flags to zero.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }
    public final View emptyView;
    public final EmptyRecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    /**
     * Filled by the static block below. Class initialisation runs both static blocks in order
     * before any constructor, so mapBindings sees the entries.
     */
    private static final SparseIntArray viewIdMap;
    static {
        (viewIdMap = new SparseIntArray()).put(R.id.empty_view, 1);
        FragmentPurchaseRecordBinding.viewIdMap.put(R.id.refresh_layout, 2);
        FragmentPurchaseRecordBinding.viewIdMap.put(R.id.recycler_view, 3);
    }
}

/*
 * Connects the month card pay layout to a CashierViewModel. The constructor collects fourteen
 * slots, links the toolbar include as a child, and then calls invalidateAll to schedule the first
 * pass. setViewModel and invalidateAll set bits 0x1 and 0x2 under the instance lock.
 * executeBindings takes and clears them, sends model to mboundView1 when either is set, and then
 * runs mboundView1's own bindings. hasPendingBindings reports work from this binding and from
 * mboundView1.
 */
package cn.ralmetia.lizeapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.ui.month_card.CashierViewModel;
import com.ralmetia.commmodule.utils.ToolbarConfig;

/**
 * Binds the month card pay screen. Only the included toolbar gets data from CashierViewModel; the
 * other views are exposed as plain fields for the caller to drive.
 */
public class ActivitySelectPayTypeBinding extends ViewDataBinding {
    /**
     * Sized 14 to match the binding slots: 0 is the root, 1 the toolbar include, and 2 to 13 the
     * id-mapped views below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    /**
     * Gives each id-mapped view its slot, 2 to 13; the constructor's casts read the same indexes.
     */
    private static final SparseIntArray sViewsWithIds;
    public final CheckBox aliPayCb;
    public final RelativeLayout aliPayContainer;
    public final ImageView aliPayIco;
    public final RelativeLayout amountContainer;
    public final TextView amountTv;
    public final RelativeLayout carNoContainer;
    public final TextView carNoTip;
    public final TextView carNoTv;
    public final Button confirmButton;
    /**
     * The included toolbar binding in slot 1. It is private, so its config is set only through
     * this class.
     */
    private final ToolbarOneTitleBinding mboundView1;
    /**
     * The root LinearLayout in slot 0.
     */
    private final LinearLayout mboundView11;
    private CashierViewModel mViewModel;
    public final CheckBox wechatPayCb;
    public final RelativeLayout wechatPayContainer;
    public final ImageView wechatPayIco;

    /**
     * Starts with every bit set, so hasPendingBindings is true before the first pass. Bit 0x1
     * marks a new view model and 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1;

    static {
        // Declares that slot 0, the root, holds a toolbar_one_title include at slot 1, so
        // mapBindings returns a ToolbarOneTitleBinding there.
        sIncludes.setIncludes(0, new String[]{"toolbar_one_title"}, new int[]{1}, new int[]{R.layout.toolbar_one_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.amount_container, 2);
        sViewsWithIds.put(R.id.amount_tv, 3);
        sViewsWithIds.put(R.id.car_no_container, 4);
        sViewsWithIds.put(R.id.car_no_tip, 5);
        sViewsWithIds.put(R.id.car_no_tv, 6);
        sViewsWithIds.put(R.id.wechat_pay_container, 7);
        sViewsWithIds.put(R.id.wechat_pay_ico, 8);
        sViewsWithIds.put(R.id.wechat_pay_cb, 9);
        sViewsWithIds.put(R.id.ali_pay_container, 10);
        sViewsWithIds.put(R.id.ali_pay_ico, 11);
        sViewsWithIds.put(R.id.ali_pay_cb, 12);
        sViewsWithIds.put(R.id.confirm_button, 13);
    }

    public ActivitySelectPayTypeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 observable local fields, so onFieldChange never has anything to mark dirty.
        super(bindingComponent, root, 0);
        // Returns the 14 slots in the order set by sIncludes and sViewsWithIds. Each cast below
        // must match that view's type in the layout, or it throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.aliPayCb = (CheckBox) bindings[12];
        this.aliPayContainer = (RelativeLayout) bindings[10];
        this.aliPayIco = (ImageView) bindings[11];
        this.amountContainer = (RelativeLayout) bindings[2];
        this.amountTv = (TextView) bindings[3];
        this.carNoContainer = (RelativeLayout) bindings[4];
        this.carNoTip = (TextView) bindings[5];
        this.carNoTv = (TextView) bindings[6];
        this.confirmButton = (Button) bindings[13];
        this.mboundView1 = (ToolbarOneTitleBinding) bindings[1];
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(this.mboundView1);
        this.mboundView11 = (LinearLayout) bindings[0];
        this.mboundView11.setTag(null);
        this.wechatPayCb = (CheckBox) bindings[9];
        this.wechatPayContainer = (RelativeLayout) bindings[7];
        this.wechatPayIco = (ImageView) bindings[8];
        // Ties this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // Last step, because invalidateAll calls into mboundView1, which must already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits instead of ORing them. A pending 0x1 is dropped, but 0x2 triggers
            // the same work in executeBindings.
            mDirtyFlags = 0x2L;
        }
        // Cascades into the include so a full refresh also redraws the toolbar.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the toolbar still counts, because it runs only when executeBindings
        // on this binding runs.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 13 is the only variable id accepted; any other id returns false and leaves the view
        // model as it was.
        if (13 == variableId) {
            setViewModel((CashierViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The reference is stored before the rebind is requested, because the scheduled pass reads
     * mViewModel. notifyPropertyChanged(13) tells this binding's observers that the view model
     * changed.
     */
    public void setViewModel(CashierViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Hands the owner to the toolbar include only.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and clear under the lock, so a change that arrives during this pass sets new
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToolbarConfig viewModelToolbarConfig = null;
        CashierViewModel viewModel = mViewModel;

        // 0x3 covers a new view model (0x1) or a full invalidation (0x2). A null view model passes
        // a null config to the toolbar.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.model
                viewModelToolbarConfig = viewModel.model;
            }
        }
        // Example: invalidateAll leaves 0x2, and 0x2 & 0x3 is 2, so model is read and sent. A
        // later setViewModel leaves 0x1, 0x1 & 0x3 is 1, and the same happens.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setViewModel(viewModelToolbarConfig);
        }
        // Runs after setViewModel so the toolbar applies the new config in this same pass.
        executeBindingsOn(mboundView1);
    }
}

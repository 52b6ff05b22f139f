/*
 * Builds the order confirmation screen over eighteen slots: slot 0 is the root, slot 1 the
 * included toolbar, and slots 2 to 17 plain views found by id. The constructor casts each slot
 * into a field, links the toolbar binding as a child and invalidates everything. The only data
 * flow is viewModel.model into the toolbar. setViewModel and invalidateAll set dirty bits, and
 * executeBindings reads them under the lock, pushes the config when 0x1 or 0x2 is set, and always
 * lets the toolbar run its own pending work. Every other view is left for outside code to fill.
 */
package cn.ralmetia.lizeapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Payment confirmation screen. Only the toolbar is data-bound; the amount, car, visitor, time and
 * payment views are exposed as fields for code to fill and wire up.
 */
public class ActivityAgencyChargeOrderBinding extends android.databinding.ViewDataBinding {

    /**
     * Static and built once in the initializer below. Every instance passes it to mapBindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 slots: root 0, the toolbar include 1, and the sixteen views with ids at 2 through 17.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_one_title"},
            new int[] {1},
            new int[] {cn.ralmetia.lizeapp.R.layout.toolbar_one_title});
        // These ids give views without binding expressions fixed slots. Each number here must
        // match the index read in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.ralmetia.lizeapp.R.id.amount_container, 2);
        sViewsWithIds.put(cn.ralmetia.lizeapp.R.id.amount_tv, 3);
        sViewsWithIds.put(cn.ralmetia.lizeapp.R.id.car_no_container, 4);
        sViewsWithIds.put(cn.ralmetia.lizeapp.R.id.car_no_tip, 5);
        sViewsWithIds.put(cn.ralmetia.lizeapp.R.id.car_no_tv, 6);
        sViewsWithIds.put(cn.ralmetia.lizeapp.R.id.visitor_name_tv, 7);
        sViewsWithIds.put(cn.ralmetia.lizeapp.R.id.phone_no_tv, 8);
        sViewsWithIds.put(cn.ralmetia.lizeapp.R.id.all_time_tv, 9);
        sViewsWithIds.put(cn.ralmetia.lizeapp.R.id.start_time_tv, 10);
        sViewsWithIds.put(cn.ralmetia.lizeapp.R.id.wechat_pay_container, 11);
        sViewsWithIds.put(cn.ralmetia.lizeapp.R.id.wechat_pay_ico, 12);
        sViewsWithIds.put(cn.ralmetia.lizeapp.R.id.wechat_pay_cb, 13);
        sViewsWithIds.put(cn.ralmetia.lizeapp.R.id.ali_pay_container, 14);
        sViewsWithIds.put(cn.ralmetia.lizeapp.R.id.ali_pay_ico, 15);
        sViewsWithIds.put(cn.ralmetia.lizeapp.R.id.ali_pay_cb, 16);
        sViewsWithIds.put(cn.ralmetia.lizeapp.R.id.confirm_button, 17);
    }
    // views
    @NonNull
    public final android.widget.CheckBox aliPayCheckBox;
    @NonNull
    public final android.widget.RelativeLayout aliPayContainer;
    @NonNull
    public final android.widget.ImageView aliPayIcon;
    @NonNull
    public final android.widget.TextView allTimeText;
    @NonNull
    public final android.widget.RelativeLayout amountContainer;
    @NonNull
    public final android.widget.TextView amountText;
    @NonNull
    public final android.widget.RelativeLayout carNoContainer;
    @NonNull
    public final android.widget.TextView carNoTipText;
    @NonNull
    public final android.widget.TextView carNoText;
    @NonNull
    public final android.widget.Button confirmButton;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView phoneNoText;
    @NonNull
    public final android.widget.TextView startTimeText;
    @NonNull
    public final android.widget.TextView visitorNameText;
    @NonNull
    public final android.widget.CheckBox wechatPayCheckBox;
    @NonNull
    public final android.widget.RelativeLayout wechatPayContainer;
    @NonNull
    public final android.widget.ImageView wechatPayIcon;
    @NonNull
    private final cn.ralmetia.lizeapp.databinding.ToolbarOneTitleBinding toolbarBinding;
    // variables
    @Nullable
    private cn.ralmetia.lizeapp.ui.month_card.AgencyChargeViewModel viewModel;

    // message flags
    private long mDirtyFlags = -1L;
    public ActivityAgencyChargeOrderBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count must stay at 18, since slot 17 (confirm_button) is the highest index read
        // below.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        // The order of these assignments does not matter; only the slot index does. Example:
        // ali_pay_cb is put at 16, so aliPayCheckBox reads bindings[16]. Reading 15 instead would
        // cast the ImageView in that slot to CheckBox and throw ClassCastException.
        this.aliPayCheckBox = (android.widget.CheckBox) bindings[16];
        this.aliPayContainer = (android.widget.RelativeLayout) bindings[14];
        this.aliPayIcon = (android.widget.ImageView) bindings[15];
        this.allTimeText = (android.widget.TextView) bindings[9];
        this.amountContainer = (android.widget.RelativeLayout) bindings[2];
        this.amountText = (android.widget.TextView) bindings[3];
        this.carNoContainer = (android.widget.RelativeLayout) bindings[4];
        this.carNoTipText = (android.widget.TextView) bindings[5];
        this.carNoText = (android.widget.TextView) bindings[6];
        this.confirmButton = (android.widget.Button) bindings[17];
        // This slot holds a ToolbarOneTitleBinding rather than a View, because sIncludes marks
        // slot 1 as an include of toolbar_one_title.
        this.toolbarBinding = (cn.ralmetia.lizeapp.databinding.ToolbarOneTitleBinding) bindings[1];
        // Linking it as a contained binding ties it to this binding's rebinds, and the
        // invalidateAll, hasPendingBindings and executeBindings calls below rely on that link.
        setContainedBinding(this.toolbarBinding);
        // Only the root's binding tag is cleared. The views reached by id are not touched here.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneNoText = (android.widget.TextView) bindings[8];
        this.startTimeText = (android.widget.TextView) bindings[10];
        this.visitorNameText = (android.widget.TextView) bindings[7];
        this.wechatPayCheckBox = (android.widget.CheckBox) bindings[13];
        this.wechatPayContainer = (android.widget.RelativeLayout) bindings[11];
        this.wechatPayIcon = (android.widget.ImageView) bindings[12];
        setRootTag(root);
        // Runs after every field is set, since invalidateAll uses toolbarBinding. It replaces the
        // initial -1 flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 (full) is set. Bit 0x1 marks a replaced viewModel, and mask 0x3 below
                // reacts to either.
                mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        // The included toolbar is invalidated as well, so its title and setup are redone.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar is queried after this binding's lock is released. A pending change in the
        // toolbar counts even when this binding's own flags are 0.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 13 is the viewModel id this screen shares with the month-card and door layouts. Each
        // binding casts to its own type, so passing another screen's model throws
        // ClassCastException.
        if (13 == variableId) {
            setViewModel((cn.ralmetia.lizeapp.ui.month_card.AgencyChargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null. A null model still marks 0x1, and the next pass hands a null config to the
     * toolbar.
     */
    public void setViewModel(@Nullable cn.ralmetia.lizeapp.ui.month_card.AgencyChargeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // The bit is ORed in, not assigned, so a pending 0x2 from invalidateAll is kept and
            // both bits are seen together in the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        // Schedules the pass instead of running it inline, so several setter calls before the
        // rebind are handled by one executeBindings run.
        super.requestRebind();
    }

    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so observables in the included toolbar are tied to the same owner.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits set after this clear belong to the next pass, so none are lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralmetia.commmodule.utils.ToolbarConfig viewModelToolbarConfig = null;
        // The field is read once into a local, so the whole pass works on one model even if
        // setViewModel runs meanwhile.
        cn.ralmetia.lizeapp.ui.month_card.AgencyChargeViewModel viewModel = this.viewModel;

        // Mask 0x3 means the viewModel was replaced or a full rebind is due.
        if ((dirtyFlags & 0x3L) != 0) {



                // Example: after setViewModel(null), dirtyFlags is 0x1 and 0x1 & 0x3 = 1. The null
                // check skips the read, so viewModelToolbarConfig stays null.
                if (viewModel != null) {
                    // read viewModel.model
                    viewModelToolbarConfig = viewModel.model;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null viewModel passes a null config, so the toolbar is set up with nulls.
            this.toolbarBinding.setViewModel(viewModelToolbarConfig);
        }
        // Runs every pass so pending changes inside the toolbar are applied even when this binding
        // has none.
        executeBindingsOn(toolbarBinding);
    }

    /**
     * super was given 0 observed slots, so every callback returns false and schedules nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

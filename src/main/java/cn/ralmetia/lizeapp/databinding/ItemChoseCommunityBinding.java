/*
 * Binds one community row of a selection list. The row shows the Community's name, and a click on
 * the row passes that Community to a ValueCallback. The two setters store their value, set a dirty
 * bit, notify observers and request a rebind. executeBindings updates the name under mask 0x5 and
 * attaches the one row listener only on a full rebind. Clicks read both fields at the moment they
 * happen.
 */
package cn.ralmetia.lizeapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralmetia.lizeapp.listener.ValueCallback;

import com.ralmetia.commmodule.bean.Community;

/**
 * Binds one Community row. Bits: 0x1 community, 0x2 clickHandler, 0x4 full rebind.
 */
public class ItemChoseCommunityBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView nameText;
    /**
     * Single listener with source id 1. It is built in the constructor and reused on every full
     * rebind.
     */
    private final View.OnClickListener clickListener;
    @Nullable
    private ValueCallback clickHandler;
    private long dirtyFlags;
    @Nullable
    private Community community;
    static {
        includedLayouts = null;
        viewIdMap = null;
    }
    public ItemChoseCommunityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every bit starts set. invalidateAll in the constructor narrows this to 0x4.
        this.dirtyFlags = -1L;
        // viewIdMap is null, so both views are found by tag: 0 is the row root and 1 is the name
        // text.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.setRootTag(root);
        this.clickListener = new OnClickListener(this, 1);
        this.invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes both the 0x4 and 0x5 checks, so a full pass writes the name and attaches
            // the row listener.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 5 is community and 6 is clickHandler. Other ids return false and leave both fields
        // unchanged.
        switch (variableId) {
            case 5: {
                this.setCommunity((Community) variable);
                break;
            }
            case 6: {
                this.setClickHandler((ValueCallback) variable);
                break;
            }
            default: {
                return false;
            }
        }
        return true;
    }
    public void setCommunity(@Nullable Community community) {
        this.community = community;
        synchronized (this) {
            // Bit 0x1 falls inside the 0x5 mask, so the next pass rewrites the name text.
            this.dirtyFlags |= 0x1L;
        }
        // Tells registered property callbacks that variable 5 changed.
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable ValueCallback clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // Bit 0x2 changes no view. The click reads clickHandler when it happens, so a new
            // handler takes effect without a rebind.
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Community community = this.community;
        final ValueCallback clickHandler = this.clickHandler;
        java.lang.String communityName = null;
        // Mask 0x5 means community changed or a full rebind. A null community leaves the name
        // null, which clears the text.
        if ((dirtyFlags & 0x5L) != 0 && community != null) {
            communityName = community.getName();
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached once per full rebind, with the row root as the click target.
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // For example, setCommunity with a community named "B" sets 0x1, and 0x1 & 0x5 is
            // nonzero, so the text shows "B". setCommunity(null) also sets 0x1 and writes null. A
            // call to setClickHandler alone sets 0x2, which misses the mask.
            TextViewBindingAdapter.setText(this.nameText, communityName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        // Read at click time, so the row reports whichever community is stored when it is tapped.
        final Community community = this.community;
        final ValueCallback clickHandler = this.clickHandler;
        // A null handler makes the click do nothing. A null community is still passed to a
        // non-null handler.
        final boolean clickHandlerNotNull = clickHandler != null;
        if (clickHandlerNotNull) {
            clickHandler.accept(community);
        }
    }
}

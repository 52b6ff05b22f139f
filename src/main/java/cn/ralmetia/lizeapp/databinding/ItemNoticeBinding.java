/*
 * Binds a notice row to a Notice: title, formatted create time and message go into three text
 * views, and the root layout is clickable. setNotice and setClickHandler store the variable, OR a
 * bit into mDirtyFlags under the lock and request a rebind. executeBindings takes and clears the
 * bits, reads the notice fields, passes create_time through DateUtils.formatTime and writes the
 * texts. A tap returns through the single listener to _internalCallbackOnClick, which hands the
 * Notice to the handler.
 */
package cn.ralmetia.lizeapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ralmetia.commmodule.bean.Notice;

/**
 * Notice row with title, formatted create time and message. Tapping passes the bound Notice to the
 * click handler.
 */
public class ItemNoticeBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView createTimeView;
    @NonNull
    private final android.widget.TextView messageView;
    // variables
    @Nullable
    private cn.ralmetia.lizeapp.listener.ValueCallback clickHandler;
    @Nullable
    private Notice notice;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public ItemNoticeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // Index 0 is the root, then title, create time and message, and the casts rely on that
        // order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.createTimeView = (android.widget.TextView) bindings[2];
        this.createTimeView.setTag(null);
        this.messageView = (android.widget.TextView) bindings[3];
        this.messageView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass, which attaches the listener and writes the texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x4 is a full rebind, 0x1 a new notice, 0x2 a new clickHandler.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5 and 6 route to the typed setters, and any other id returns false. An object of the
        // wrong type fails at the cast.
        if (5 == variableId) {
            setNotice((Notice) variable);
        }
        else if (6 == variableId) {
            setClickHandler((cn.ralmetia.lizeapp.listener.ValueCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNotice(@Nullable Notice notice) {
        // The field is written before the bit is set, so the pass that sees 0x1 also reads the new
        // notice.
        this.notice = notice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Marks 0x2, which no mask in executeBindings checks. Taps read the field directly, so no
     * rebind is needed.
     */
    public void setClickHandler(@Nullable cn.ralmetia.lizeapp.listener.ValueCallback clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. Setters called during the pass set fresh
            // bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // notice
        @Nullable Notice notice = this.notice;
        // clickHandler
        @Nullable cn.ralmetia.lizeapp.listener.ValueCallback clickHandler = this.clickHandler;
        // notice.message
        @Nullable String noticeMessage = null;
        // notice.title
        @Nullable String noticeTitle = null;
        // notice.create_time
        @Nullable String noticeCreateTime = null;

        // 0x5 means a new notice or a full rebind. With a null notice, null is still passed to
        // DateUtils.formatTime and the title and message stay null.
        if ((dirtyFlags & 0x5L) != 0) {


                if (notice != null) {
                    // read notice.message
                    noticeMessage = notice.getMessage();
                    // read notice.title
                    noticeTitle = notice.getTitle();
                    // read notice.create_time
                    noticeCreateTime = notice.getCreate_time();
                }
                // read com.ralmetia.commmodule.utils.DateUtils.formatTime(notice.create_time)
                noticeCreateTime = com.ralmetia.commmodule.utils.DateUtils.formatTime(noticeCreateTime);
        }
        // The listener object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The three texts are always written together, in the same pass that formatted the
            // time.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, noticeTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeView, noticeCreateTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, noticeMessage);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // notice
        @Nullable Notice notice = this.notice;
        // clickHandler
        @Nullable cn.ralmetia.lizeapp.listener.ValueCallback clickHandler = this.clickHandler;
        // clickHandler != null
        boolean clickHandlerNotNull = false;



        // The notice is read at tap time and may be null. Without a handler the tap does nothing.
        clickHandlerNotNull = (clickHandler) != (null);
        if (clickHandlerNotNull) {


            // A new notice takes effect for taps at once, even before its rebind runs.
            clickHandler.accept(notice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

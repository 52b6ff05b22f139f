/*
 * Binds a suggestion list row to a Suggest and a ValueCallback. Each setter stores its variable,
 * sets a dirty bit and requests a pass. executeBindings then reads a snapshot of the bits to
 * decide which views to touch. The time and date texts both come from the suggest's create_time
 * through DateUtils, while the report text is copied as it is. A tap on the container goes through
 * the single OnClickListener callback into _internalCallbackOnClick, which hands the current
 * suggest to the current listener.
 */
package cn.ralmetia.lizeapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ralmetia.commmodule.utils.DateUtils;

/**
 * Binds one suggestion row: a clickable container plus time, date and report text taken from a
 * Suggest. Dirty bits are 0x1 for suggest, 0x2 for listener and 0x4 for a full rebind.
 */
public class ItemSuggestBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings gets no included layouts and no extra id-only views, and the
     * returned array holds only the four bound views.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.TextView timeText;
    @NonNull
    private final android.widget.TextView dateText;
    @NonNull
    private final android.widget.TextView reportText;
    // variables
    @Nullable
    private com.ralmetia.commmodule.bean.Suggest suggest;
    @Nullable
    private cn.ralmetia.lizeapp.listener.ValueCallback listener;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    // message flags
    private long mDirtyFlags = -1L;

    /**
     * The 0 passed to the superclass means no observable-field slots, so nothing inside a Suggest
     * is watched for changes.
     */
    public ItemSuggestBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 4 must equal the number of bound views. Indexes 0 to 3 are cast below in that
        // order, and each view's binding tag is cleared after the lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.timeText = (android.widget.TextView) bindings[1];
        this.timeText.setTag(null);
        this.dateText = (android.widget.TextView) bindings[2];
        this.dateText.setTag(null);
        this.reportText = (android.widget.TextView) bindings[3];
        this.reportText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Called last so the first pass already sees every view field and mCallback1, and can
        // attach the callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set here. Every mask tested in executeBindings includes 0x4, so this
                // bit alone redraws all three texts and reattaches the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including the listener-only bit 0x2. executeBindings clears every
     * bit, so this turns false after each pass.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 5 and 6 must match the ids the layout uses for suggest and listener. Any other id
        // returns false, so the caller can tell the variable is not part of this layout.
        if (5 == variableId) {
            setSuggest((com.ralmetia.commmodule.bean.Suggest) variable);
        }
        else if (6 == variableId) {
            setListener((cn.ralmetia.lizeapp.listener.ValueCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is stored before bit 0x1 is set under the lock, so a pass that picks up the bit
     * also reads the new suggest. Changes made inside the same Suggest object are not seen; call
     * setSuggest again to redraw.
     */
    public void setSuggest(@Nullable com.ralmetia.commmodule.bean.Suggest suggest) {
        this.suggest = suggest;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // Bits from setters called before the scheduled pass runs are OR-ed together, so several
        // calls in a row are handled by one executeBindings run.
        super.requestRebind();
    }
    public void setListener(@Nullable cn.ralmetia.lizeapp.listener.ValueCallback listener) {
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        // Bit 0x2 is in none of the masks in executeBindings, so a new listener redraws nothing.
        // The click handler reads the field at click time instead.
        super.requestRebind();
    }

    /**
     * Always false, because the constructor asked for zero observed slots and so no field can
     * report a change here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: after setSuggest on an already bound row, the flags are 0x1. 0x1 & 0x5 is nonzero,
     * so all three texts are recomputed and set. 0x1 & 0x4 is zero, so the click listener is not
     * attached again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A change made while binding runs then
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String suggestCreate_time = null;
        com.ralmetia.commmodule.bean.Suggest suggest = this.suggest;
        java.lang.String suggestReport = null;
        java.lang.String dateTextAndroidStringDate = null;
        java.lang.String timeTextAndroidStringTime = null;
        cn.ralmetia.lizeapp.listener.ValueCallback listener = this.listener;

        // Mask 0x5 means suggest changed (0x1) or a full rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null suggest, create_time stays null and is still passed to both
                // formatters, and the report text is set to null.
                if (suggest != null) {
                    // read suggest.create_time
                    suggestCreate_time = suggest.getCreate_time();
                    // read suggest.report
                    suggestReport = suggest.getReport();
                }


                // read DateUtils.formatDate(suggest.create_time)
                dateTextAndroidStringDate = DateUtils.formatDate(suggestCreate_time);
                // read DateUtils.formatTime(suggest.create_time)
                timeTextAndroidStringTime = DateUtils.formatTime(suggestCreate_time);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // mCallback1 is final, so the listener is attached only on a full rebind.
            this.container.setOnClickListener(mCallback1);
        }
        // Uses the same 0x5 mask as the computation above, so the texts are only written in a pass
        // that has just recomputed them.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, timeTextAndroidStringTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, dateTextAndroidStringDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.reportText, suggestReport);
        }
    }

    /**
     * sourceId is not checked. mCallback1, the only callback, was created with id 1.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Fields are read when the click happens, so the latest suggest goes to the latest
        // listener. A null suggest is passed on as is.
        com.ralmetia.commmodule.bean.Suggest suggest = this.suggest;
        // listener
        cn.ralmetia.lizeapp.listener.ValueCallback listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull2 = false;



        listenerJavaLangObjectNull2 = (listener) != (null);
        // With no listener set, a tap does nothing: the container keeps its click listener, but no
        // callback is called.
        if (listenerJavaLangObjectNull2) {




            listener.accept((suggest));
        }
    }

}

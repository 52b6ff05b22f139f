/*
 * Binds one list row to a UserHasHouse: the user name goes into a text view, and the root layout
 * is clickable. Setters store the record or the ValueCallback, OR a bit into mDirtyFlags under the
 * object's lock, and request a rebind. executeBindings later takes and clears those bits and
 * touches only the views whose bits are set. A tap goes through the single OnClickListener built
 * in the constructor, which calls back into _internalCallbackOnClick. The constructor ends with
 * invalidateAll so that the first pass attaches the listener and fills the text.
 */
package cn.ralmetia.lizeapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ralmetia.commmodule.entity.UserHasHouse;

import cn.ralmetia.lizeapp.listener.ValueCallback;

/**
 * Row showing a user's name. Tapping the row passes the currently bound UserHasHouse to the click
 * handler.
 */
public class ItemDoorRzshBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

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
    private final android.widget.TextView nameView;
    // variables
    @Nullable
    private ValueCallback clickHandler;
    @Nullable
    private UserHasHouse userHasHouse;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public ItemDoorRzshBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // Index 0 is the root layout and index 1 is the name text, and the casts below rely on
        // that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (android.widget.TextView) bindings[1];
        this.nameView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass, which must run before the row shows a name or reacts to taps.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x4 is a full rebind, 0x1 a new userHasHouse, 0x2 a new clickHandler.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the setters use. Any set bit counts as pending, including
            // 0x2 from setClickHandler alone.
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
        // wrong type for a known id fails at the cast.
        if (5 == variableId) {
            setUserHasHouse((UserHasHouse) variable);
        }
        else if (6 == variableId) {
            setClickHandler((ValueCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserHasHouse(@Nullable UserHasHouse userHasHouse) {
        // The field is written before the bit is set, so the pass that sees 0x1 also reads the new
        // record.
        this.userHasHouse = userHasHouse;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable accepts for this record.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Marks 0x2, which no mask in executeBindings checks. The handler takes effect because taps
     * read the field directly.
     */
    public void setClickHandler(@Nullable ValueCallback clickHandler) {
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
        // Copies and clears the flags under the lock. A setter called during the pass sets fresh
        // bits and requests another rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // userHasHouse
        @Nullable UserHasHouse userHasHouse = this.userHasHouse;
        // clickHandler
        @Nullable ValueCallback clickHandler = this.clickHandler;
        // userHasHouse.user_name
        @Nullable String userHasHouseUserName = null;

        // 0x5 means a new record or a full rebind. A null record leaves the name text null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (userHasHouse != null) {
                    // read userHasHouse.user_name
                    userHasHouseUserName = userHasHouse.getUser_name();
                }
        }
        // The listener object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null name is passed on as is.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, userHasHouseUserName);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // clickHandler
        @Nullable ValueCallback clickHandler = this.clickHandler;
        // userHasHouse
        @Nullable UserHasHouse userHasHouse = this.userHasHouse;
        // clickHandler != null
        boolean clickHandlerNotNull = false;



        // Both fields are read at tap time, so the handler gets whatever record is bound then,
        // possibly null. With no handler the tap does nothing.
        clickHandlerNotNull = (clickHandler) != (null);
        if (clickHandlerNotNull) {


            clickHandler.accept(userHasHouse);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

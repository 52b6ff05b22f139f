/*
 * Binds one door record to a row of four text views: door name, opening user, a password line, and
 * a creation time passed through DateUtils.formatTime. setDoorRecord stores the record, marks bit
 * 0x1 and requests a rebind. executeBindings consumes the stored bits, reads every field of the
 * record once, and derives extra local bits that choose the password line's visibility. All views
 * are updated together whenever 0x1 or 0x2 is present, so there is no partial update for a single
 * field.
 */
package cn.ralmetia.lizeapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ralmetia.commmodule.bean.DoorRecord;

/**
 * Binds one door record row: door name, opening user, password line and formatted creation time.
 * Only the doorRecord variable (id 5) is accepted.
 */
public class ItemDoorRecordBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so only the five numbered slots are
        // mapped.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView doorNameView;
    @NonNull
    private final android.widget.TextView openUserView;
    @NonNull
    private final android.widget.TextView passwordView;
    @NonNull
    private final android.widget.TextView createTimeView;
    // variables
    @Nullable
    private DoorRecord doorRecord;

    /**
     * The 0 passed to super means no observables are registered. DoorRecord fields are read once
     * per pass, and later changes inside the record are not shown until setDoorRecord or
     * invalidateAll is called again.
     */
    public ItemDoorRecordBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // Five slots: index 0 is the root layout, followed by door name, open user, password and
        // create time in that order, which the casts rely on.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.doorNameView = (android.widget.TextView) bindings[1];
        this.doorNameView.setTag(null);
        this.openUserView = (android.widget.TextView) bindings[2];
        this.openUserView.setTag(null);
        this.passwordView = (android.widget.TextView) bindings[3];
        this.passwordView.setTag(null);
        this.createTimeView = (android.widget.TextView) bindings[4];
        this.createTimeView.setTag(null);
        setRootTag(root);
        // Queues the first pass, which fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and 0x1 marks a new record. Assigning here replaces
                // the all-ones initial value, so the first pass sees only 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the only variable; anything else returns false.
        if (5 == variableId) {
            setDoorRecord((DoorRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted. The row then shows empty texts, and the password line is hidden because
     * open_type falls back to 0.
     */
    public void setDoorRecord(@Nullable DoorRecord doorRecord) {
        this.doorRecord = doorRecord;
        synchronized(this) {
            // Bit 0x1 is OR-ed in, so it adds to a pending 0x2 rather than replacing it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock. A setter that runs during this pass sets
        // fresh bits and requests another rebind, so its change is not lost.
        synchronized(this) {
            // The field starts with every bit set, but invalidateAll in the constructor has
            // reduced it to 0x2, possibly OR-ed with 0x1 by this point.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // doorRecord
        @Nullable DoorRecord doorRecord = this.doorRecord;
        // doorRecord.open_type
        int doorRecordOpenType = 0;
        // doorRecord.open_type == 0x2
        boolean doorRecordOpenTypeIs2 = false;
        // doorRecord.door_name
        @Nullable String doorRecordDoorName = null;
        // doorRecord.open_door_user
        @Nullable String doorRecordOpenDoorUser = null;
        // doorRecord.password
        @Nullable String doorRecordPassword = null;
        // doorRecord.create_time
        @Nullable String doorRecordCreateTime = null;
        // doorRecord.password == null
        boolean doorRecordPasswordNull = false;
        // "密码: "+(doorRecord.password == null?"":doorRecord.password)
        @NonNull String passwordText = "";

        // 0x3 covers a new record (0x1) or a full invalidation (0x2). If neither is set, no view
        // is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null record every value keeps its default: null strings and open_type 0.
                if (doorRecord != null) {
                    // read doorRecord.open_type
                    doorRecordOpenType = doorRecord.getOpen_type();
                    // read doorRecord.door_name
                    doorRecordDoorName = doorRecord.getDoor_name();
                    // read doorRecord.open_door_user
                    doorRecordOpenDoorUser = doorRecord.getOpen_door_user();
                    // read doorRecord.password
                    doorRecordPassword = doorRecord.getPassword();
                    // read doorRecord.create_time
                    doorRecordCreateTime = doorRecord.getCreate_time();
                }


                // read doorRecord.open_type == 0x2
                doorRecordOpenTypeIs2 = (doorRecordOpenType) == (0x2);
                // read doorRecord.password == null
                doorRecordPasswordNull = (doorRecordPassword) == (null);
            // Exactly one of the visibility bits is set per pass: 0x20 shows the password view,
            // 0x10 hides it. For example, open_type 2 gives 0x20 and open_type 1 gives 0x10.
            if((dirtyFlags & 0x3L) != 0) {
                if(doorRecordOpenTypeIs2) {
                        // These extra bits go only into the local copy, never into mDirtyFlags, so
                        // they are recomputed from scratch on each pass.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // 0x8 means the password is null and 0x4 means it is not. Only the password text
            // depends on this: a null password yields the label alone, and "1234" yields the label
            // followed by 1234.
            if((dirtyFlags & 0x3L) != 0) {
                if(doorRecordPasswordNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read com.ralmetia.commmodule.utils.DateUtils.formatTime(doorRecord.create_time)
                doorRecordCreateTime = com.ralmetia.commmodule.utils.DateUtils.formatTime(doorRecordCreateTime);

                // read "密码: "+(doorRecord.password == null?"":doorRecord.password)
                passwordText = "密码: "+((doorRecordPasswordNull) ? ("") : (doorRecordPassword));
        }
        // the password line is only shown for open type 2
        if ((dirtyFlags & 0x20L) != 0) {
            // Visibility is changed only when a 0x20 or 0x10 bit was derived above, which happens
            // only on a pass with 0x1 or 0x2; on any other pass the view keeps its previous
            // visibility.
            this.passwordView.setVisibility(android.view.View.VISIBLE);
        }
        else if ((dirtyFlags & 0x10L) != 0) {
            // Example: a null record leaves open_type at 0, which is not 2, so 0x10 is set and the
            // line is GONE.
            this.passwordView.setVisibility(android.view.View.GONE);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // These texts are null when no record is set, and the time comes from
            // DateUtils.formatTime even for a null create_time.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.doorNameView, doorRecordDoorName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.openUserView, doorRecordOpenDoorUser);
            // passwordText always starts with the label, so the password view never gets null,
            // even when the record is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordView, passwordText);
            // doorRecordCreateTime now holds the formatted value, since the raw string was
            // overwritten above.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeView, doorRecordCreateTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

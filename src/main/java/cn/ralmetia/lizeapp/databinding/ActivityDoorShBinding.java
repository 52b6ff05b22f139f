/*
 * Binds a house proof review screen to a DoorShPresenter, two int switches and an included
 * toolbar. Each setter stores its value, sets one dirty bit and requests a rebind. The presenter's
 * observable houseProve field sets its own bit through onFieldChange. executeBindings takes and
 * clears the bits and recomputes only the groups whose masks match: the proof details and status
 * texts, the toolbar config, and one row's visibility derived from showMode and mode. Click
 * listeners are attached on a full refresh and forward to approve or reject on whichever presenter
 * is current when the click happens.
 */
package cn.ralmetia.lizeapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.ui.door_admin.sh.DoorShPresenter;
import cn.ralmetia.lizeapp.utils.BindingAdapters;
import cn.ralmetia.lizeapp.widgets.glide.GlideImageView;

import com.ralmetia.commmodule.bean.HouseProve;
import com.ralmetia.commmodule.utils.DateUtils;
import com.ralmetia.commmodule.utils.ToolbarConfig;

/**
 * Binds a house proof detail screen. presenter.houseProve fills the text views, showMode and mode
 * control one row, and two clickable views call the presenter's approve and reject.
 */
public class ActivityDoorShBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Receives the user's photo URL through BindingAdapters.loadImage whenever the detail group is
     * rebound.
     */
    public final GlideImageView photoView;
    /**
     * Binding of the included toolbar. It gets presenter.model and runs its own pass at the end of
     * executeBindings.
     */
    @Nullable
    private final cn.ralmetia.lizeapp.databinding.ToolbarOneTitleBinding mboundView20;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final EditText mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final LinearLayout mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final LinearLayout mboundView17;
    @NonNull
    private final TextView mboundView18;
    @NonNull
    private final TextView mboundView19;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final EditText mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final EditText mboundView7;
    @NonNull
    private final EditText mboundView8;
    @NonNull
    private final TextView mboundView9;
    /**
     * Built with source id 2 and attached to mboundView19, so a click there reaches reject.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Built with source id 1 and attached to mboundView18, so a click there reaches approve.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    static {
        // There are 21 slots: views at 0 to 19, with photoView at 4, and the included toolbar at
        // 20. There is no id map, so views are found by their tags only.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The include lives under the root view in slot 0, and its binding is stored in slot 20.
        sIncludes.setIncludes(0, new String[]{"toolbar_one_title"}, new int[]{20}, new int[]{cn.ralmetia.lizeapp.R.layout.toolbar_one_title});
        sViewsWithIds = null;
    }

    /**
     * Starts as all ones, but invalidateAll in the constructor sets it to 0x10 before the first
     * pass.
     */
    private long mDirtyFlags = -1L;
    /**
     * Compared with 1 in executeBindings, and only together with mode, to decide whether
     * mboundView17 is shown.
     */
    private int showMode;
    /**
     * Compared with 0. Only the pair showMode 1 and mode 0 shows the row.
     */
    private int mode;
    /**
     * Supplies houseProve, model, approve and reject. It may be null, and every read checks for
     * that.
     */
    private cn.ralmetia.lizeapp.ui.door_admin.sh.DoorShPresenter presenter;

    public ActivityDoorShBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot is used: local id 0 holds presenter.houseProve, which is registered
        // in executeBindings.
        super(bindingComponent, root, 1);
        // mapBindings fills the 21 slots from the tagged views and the include. The casts below
        // depend on the layout putting these view types in these slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.photoView = (GlideImageView) bindings[4];
        // Clearing each tag removes the binding marker that mapBindings used to locate the view.
        this.photoView.setTag(null);
        this.mboundView20 = (cn.ralmetia.lizeapp.databinding.ToolbarOneTitleBinding) bindings[20];
        setContainedBinding(this.mboundView20);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (EditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 are matched in _internalCallbackOnClick. Id 1 calls approve and id
        // 2 calls reject.
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Comes after the callbacks are created, because the full-refresh pass it schedules
        // attaches them to their views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag bits are 0x1 for houseProve content, 0x2 for showMode, 0x4 for mode, 0x8 for
            // presenter and 0x10 for full refresh. Only the 0x10 pass attaches the click
            // listeners.
            mDirtyFlags = 0x10L;
        }
        // The toolbar is invalidated too, so a full refresh also covers its bindings.
        mboundView20.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView20.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 is showMode, 10 is mode and 13 is presenter. Any other id returns false.
        if (4 == variableId) {
            // Both int variables arrive boxed, and these casts unbox them, so they need a non-null
            // Integer.
            setShowMode((int) variable);
        } else if (10 == variableId) {
            setMode((Integer) variable);
        } else if (13 == variableId) {
            setPresenter((cn.ralmetia.lizeapp.ui.door_admin.sh.DoorShPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setShowMode(int showMode) {
        this.showMode = showMode;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // The rebind that follows reads the stored field, so several setters called before it run
        // are handled in one pass.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setMode(int mode) {
        this.mode = mode;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setPresenter(@Nullable cn.ralmetia.lizeapp.ui.door_admin.sh.DoorShPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mboundView20.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other local id reports no change.
        switch (localFieldId) {
            case 0:
                // The cast matches what executeBindings registered in slot 0, which is
                // presenter.houseProve.
                return onChangePresenterHouseProve((android.databinding.ObservableField<com.ralmetia.commmodule.bean.HouseProve>) object, fieldId);
        }
        return false;
    }

    private boolean onChangePresenterHouseProve(android.databinding.ObservableField<com.ralmetia.commmodule.bean.HouseProve> PresenterHouseProve, int fieldId) {
        // Only a whole-field change (BR._all) marks 0x1. Any other field id returns false and
        // triggers no rebind.
        if (fieldId == cn.ralmetia.lizeapp.BR._all) {
            synchronized (this) {
                // Only the content bit is set, so the next pass refreshes the detail texts but
                // leaves the toolbar and the click listeners alone.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock keeps changes made during this pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read showMode
        int showMode = this.showMode;
        // read mode
        int mode = this.mode;
        // read presenter
        DoorShPresenter presenter = this.presenter;
        // read presenter.houseProve.get().getCheck_status()
        int checkStatus = 0;
        // read (showMode == 1) & (mode == 0) ? View.VISIBLE : View.GONE
        int showModeModeVisibility = 0;

        // The 0x16 mask covers showMode, mode or full refresh. For example, showMode 1 with mode 0
        // gives VISIBLE, while showMode 1 with mode 2 gives GONE.
        if ((dirtyFlags & 0x16L) != 0) {
            // read (showMode == 1) & (mode == 0)
            boolean showModeOneModeZero = (showMode == 1) & (mode == 0);
            // The inner test repeats the outer mask, so it always holds here.
            if ((dirtyFlags & 0x16L) != 0) {
                if (showModeOneModeZero) {
                    // Bits above 0x10 live only in this local copy and record which branch was
                    // taken. They are never written back to mDirtyFlags.
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            showModeModeVisibility = showModeOneModeZero ? View.VISIBLE : View.GONE;
        }

        String userInfoNation = null;
        String userInfoName = null;
        int passStatusColor = 0;
        String doorStatusText = null;
        String houseNo = null;
        String passStatusText = null;
        String startDate = null;
        String userInfoPhoto = null;
        int doorStatusColor = 0;
        String houseAddr = null;
        String endDate = null;
        String genderText = null;
        boolean passed = false;
        // Stays null unless the presenter or full-refresh bit is set, and it is passed to the
        // toolbar only under that same 0x18 mask.
        ToolbarConfig presenterModel = null;
        String parentsFullName = null;
        String userInfoPhone = null;
        String userInfoAddress = null;
        String userInfoBrith = null;
        String userInfoCardNo = null;

        // The 0x19 mask covers houseProve content, presenter or full refresh.
        if ((dirtyFlags & 0x19L) != 0) {
            // read presenter.houseProve
            ObservableField<HouseProve> presenterHouseProve = presenter != null ? presenter.houseProve : null;
            // Re-registering slot 0 moves the listener to the current presenter's field. When the
            // presenter or the field is null, the listener is dropped.
            updateRegistration(0, presenterHouseProve);
            // read presenter.houseProve.get()
            HouseProve houseProve = presenterHouseProve != null ? presenterHouseProve.get() : null;

            int door = 0;
            HouseProve.AreaTreeBean areaTree = null;
            String rawStartDate = null;
            HouseProve.UserAllBean userAll = null;
            String rawEndDate = null;
            // With no houseProve, door and checkStatus stay 0 and the strings stay null. The
            // screen then shows the not-sent and not-passed texts in red, with the other fields
            // empty.
            if (houseProve != null) {
                areaTree = houseProve.getArea_tree();
                rawEndDate = houseProve.getEnd_date();
                houseNo = houseProve.getHouse_no();
                houseAddr = houseProve.getHouse_addr();
                door = houseProve.getDoor();
                checkStatus = houseProve.getCheck_status();
                rawStartDate = houseProve.getStart_date();
                userAll = houseProve.getUser_all();
            }
            parentsFullName = areaTree != null ? areaTree.getParents_full_name() : null;
            // The raw date strings go through DateUtils.getDate for display, and with no
            // houseProve they are passed as null.
            endDate = DateUtils.getDate(rawEndDate);
            // read houseProve.getDoor() > 0
            boolean doorSent = door > 0;
            // read houseProve.getCheck_status() == 1
            passed = checkStatus == 1;
            startDate = DateUtils.getDate(rawStartDate);
            if ((dirtyFlags & 0x19L) != 0) {
                if (doorSent) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (passed) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                }
            }

            int userInfoSex = 0;
            // Without user data, every personal field stays null, so the views below are emptied
            // rather than left with old values.
            if (userAll != null) {
                userInfoNation = userAll.getNation();
                userInfoCardNo = userAll.getCard_no();
                userInfoSex = userAll.getSex();
                userInfoBrith = userAll.getBrith();
                userInfoPhoto = userAll.getPhoto();
                userInfoAddress = userAll.getAddress();
                userInfoPhone = userAll.getPhone();
                userInfoName = userAll.getName();
            }

            // Colors and strings are resolved through the resources of the views that show them.
            doorStatusColor = doorSent ? getColorFromResource(mboundView14, R.color.blue) : getColorFromResource(mboundView14, R.color.red);
            // The strings are looked up through the resources of the view that displays them.
            doorStatusText = mboundView14.getResources().getString(doorSent ? R.string.sended_card : R.string.un_sended_card);
            passStatusText = mboundView16.getResources().getString(passed ? R.string.pass : R.string.un_pass);
            passStatusColor = passed ? getColorFromResource(mboundView16, R.color.blue) : getColorFromResource(mboundView16, R.color.red);

            // read userInfo.getSex() == 0
            boolean userInfoSex0 = userInfoSex == 0;
            if ((dirtyFlags & 0x19L) != 0) {
                // Sex 0 picks the first literal and any other value picks the second. With no user
                // data, sex stays 0.
                if (userInfoSex0) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            // Only 0 is special here: sex 1, 2 or any other value all pick the second literal.
            genderText = userInfoSex0 ? "\u7537" : "\u5973";

            // presenter.model is read only when the presenter or a full refresh is pending. A
            // change to houseProve alone therefore leaves the toolbar as it is.
            if ((dirtyFlags & 0x18L) != 0 && presenter != null) {
                // read presenter.model
                presenterModel = presenter.model;
            }
        }

        // the pass status row is shown for check status 1 or 3
        boolean showPassStatus = (dirtyFlags & 0x800L) != 0 && checkStatus == 3;
        // The default 0 equals View.VISIBLE, but it is applied only under the 0x19 mask, where it
        // is always recomputed first.
        int passStatusVisibility = 0;
        if ((dirtyFlags & 0x19L) != 0) {
            // Bit 0x800 is set only in the not-passed branch, which is how check status 3 gets in
            // above. A passed status forces the row visible here. Status 0 or 2 gives GONE.
            if (passed) {
                // Examples: status 1 sets passed and forces true, and status 3 comes in already
                // true through bit 0x800. Status 0 or 2 stays false, so mboundView15 becomes GONE.
                showPassStatus = true;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (showPassStatus) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            passStatusVisibility = showPassStatus ? View.VISIBLE : View.GONE;
        }

        // All detail views are written together whenever content, the presenter or a full refresh
        // is pending, and null values clear them.
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapters.loadImage(this.photoView, userInfoPhoto);
            TextViewBindingAdapter.setText(this.mboundView1, userInfoName);
            TextViewBindingAdapter.setText(this.mboundView10, houseAddr);
            TextViewBindingAdapter.setText(this.mboundView11, houseNo);
            TextViewBindingAdapter.setText(this.mboundView12, startDate);
            TextViewBindingAdapter.setText(this.mboundView13, endDate);
            TextViewBindingAdapter.setText(this.mboundView14, doorStatusText);
            this.mboundView14.setTextColor(doorStatusColor);
            // The row holding the pass-status text follows the visibility worked out above.
            this.mboundView15.setVisibility(passStatusVisibility);
            TextViewBindingAdapter.setText(this.mboundView16, passStatusText);
            this.mboundView16.setTextColor(passStatusColor);
            TextViewBindingAdapter.setText(this.mboundView2, userInfoNation);
            TextViewBindingAdapter.setText(this.mboundView3, genderText);
            TextViewBindingAdapter.setText(this.mboundView5, userInfoCardNo);
            TextViewBindingAdapter.setText(this.mboundView6, userInfoBrith);
            TextViewBindingAdapter.setText(this.mboundView7, userInfoAddress);
            TextViewBindingAdapter.setText(this.mboundView8, userInfoPhone);
            TextViewBindingAdapter.setText(this.mboundView9, parentsFullName);
        }
        // The toolbar is set only on a presenter change or a full refresh, matching where
        // presenterModel is read.
        if ((dirtyFlags & 0x18L) != 0) {
            // A null presenter passes null to the toolbar.
            this.mboundView20.setViewModel(presenterModel);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Example: showMode 0 hides mboundView17 whatever mode is, and a pass with only the
            // content bit set leaves its visibility unchanged.
            this.mboundView17.setVisibility(showModeModeVisibility);
        }
        // Example: setPresenter alone gives 0x8, which misses 0x10, so the listeners are not
        // attached again.
        if ((dirtyFlags & 0x10L) != 0) {
            // The listeners are attached once, on full refresh. The callbacks read this.presenter
            // when clicked, so a later presenter is used without reattaching.
            this.mboundView18.setOnClickListener(mCallback1);
            this.mboundView19.setOnClickListener(mCallback2);
        }
        // The toolbar's own bindings run after its setViewModel in this pass.
        executeBindingsOn(mboundView20);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                cn.ralmetia.lizeapp.ui.door_admin.sh.DoorShPresenter presenter = this.presenter;

                presenterJavaLangObjectNull = (presenter) != (null);
                // With a null presenter, the click does nothing.
                if (presenterJavaLangObjectNull) {
                    presenter.approve();
                }
                break;
            }
            case 2: {
                // presenter
                cn.ralmetia.lizeapp.ui.door_admin.sh.DoorShPresenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                // With a null presenter, the click does nothing.
                if (presenterJavaLangObjectNull) {
                    presenter.reject();
                }
                break;
            }
        }
    }
}

/*
 * Keeps a form layout and an AddResidentViewModel in step: fourteen observable fields of the model
 * fill text views, two images and four edit boxes, and text typed in those edit boxes is written
 * back. A change in registration slot n sets dirty bit 1 << n, setViewModel sets 0x4000 and
 * invalidateAll sets 0x8000, and each leads to a rebind. executeBindings takes and clears the mask
 * under the lock, re-reads only the matching fields, updates their views, then binds the included
 * toolbar with viewModel.model. Click listeners and text watchers read mViewModel when they fire.
 */
package cn.ralmetia.lizeapp.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;

import cn.ralmetia.lizeapp.R;

/**
 * Two-way binding of the resident form layout to an AddResidentViewModel, with an included
 * toolbar_one_title binding. Each observable field of the model owns one dirty bit, so a change
 * re-reads and re-applies only the views that depend on it.
 */
public class ActivityHouseAddBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {

    /**
     * Shared by all instances and fixed after the static block; mapBindings reads it to build a
     * child binding for the include instead of returning a plain view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its binding slot for views that carry no binding tag of their own.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout holds 19 tagged or id-bearing views. The included toolbar sits inside the
        // root (index 0) and is stored at binding index 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The three arrays run in parallel, one entry per include: tag name, target slot and
        // layout resource.
        sIncludes.setIncludes(0, new String[] {"toolbar_one_title"}, new int[] {16}, new int[] {R.layout.toolbar_one_title});
        // Indexes 17 and 18 are views that carry an id but no binding expression. They are looked
        // up by id only so the public fields can expose them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_card_tip_tv, 17);
        sViewsWithIds.put(R.id.hold_id_card_tip_tv, 18);
    }

    /**
     * All bits are set until the constructor's invalidateAll() replaces them with 0x8000, so
     * hasPendingBindings() is true from the start.
     */
    private long mDirtyFlags = -1L;

    /**
     * Child binding for the include; it is handed viewModel.model only when a 0xc000 bit is set,
     * but it is run at the end of every pass.
     */
    private final cn.ralmetia.lizeapp.databinding.ToolbarOneTitleBinding mboundView01;
    /**
     * Root and an inner container; neither has a binding expression, and they are picked up only
     * so their tags can be cleared.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    /**
     * Refreshed from the model by bit 0x20 or by any 0xc000 bit.
     */
    private final android.widget.EditText etName;
    /**
     * Text comes from the model; a click sends source id 6, which calls loadKeyCardNos.
     */
    private final android.widget.TextView tvNameClear;
    /**
     * A click sends source id 7, which calls showStartDatePicker.
     */
    private final android.widget.TextView tvAddress;
    /**
     * Text comes from viewModel.keyCardNo (slot 13, bit 0x2000); this view has no click listener.
     */
    private final android.widget.TextView tvPhone;
    /**
     * Shows house_no of the House held in viewModel.house (slot 12, bit 0x1000).
     */
    private final android.widget.TextView tvHouseNo;
    /**
     * A click sends source id 8, which calls showEndDatePicker.
     */
    private final android.widget.TextView tvDelete;
    /**
     * Refreshed from the model by bit 0x40 or by any 0xc000 bit.
     */
    private final android.widget.EditText etPhone;
    /**
     * A click sends source id 3, which calls chooseNation.
     */
    private final android.widget.TextView tvPhoneClear;
    /**
     * A click sends source id 4, which calls chooseSex.
     */
    private final android.widget.TextView tvOwnerClear;
    /**
     * Refreshed from the model by bit 0x4 or by any 0xc000 bit.
     */
    private final android.widget.EditText etOwner;
    /**
     * A click sends source id 5, which calls showBirthDatePicker.
     */
    private final android.widget.TextView tvSubmit;
    /**
     * Refreshed from the model by bit 0x200 or by any 0xc000 bit.
     */
    private final android.widget.EditText etRemark;

    /**
     * Public so callers can reach the view; a click sends source id 2, which calls
     * chooseHoldIdCard.
     */
    public final cn.ralmetia.lizeapp.widgets.glide.GlideImageView ivIdCardFront;
    /**
     * Found through sViewsWithIds (slot 18); executeBindings never writes to it, so it is exposed
     * only for callers.
     */
    public final android.widget.TextView holdIdCardTipTv;
    /**
     * Found through sViewsWithIds (slot 17) and likewise left alone by executeBindings.
     */
    public final android.widget.TextView idCardTipTv;
    /**
     * Public like ivIdCardFront; a click sends source id 1, which calls chooseIdCard.
     */
    public final cn.ralmetia.lizeapp.widgets.glide.GlideImageView ivHoldIdCard;
    /**
     * May be null. Every read of it below checks for null and then skips the update or the call.
     */
    private cn.ralmetia.lizeapp.ui.door_admin.house.AddResidentViewModel mViewModel;
    /**
     * Each listener forwards to _internalCallbackOnClick with the source id given in the
     * constructor: 16→1, 17→2, 22→3, 23→4, 20→5, 25→6, 21→7, 26→8.
     */
    private final android.view.View.OnClickListener mCallback20;
    /**
     * All eight are final and made once in the constructor, so every full refresh attaches the
     * same instances.
     */
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback26;
    /**
     * Watcher for etName. Whatever the user types is written back into viewModel.phone, the same
     * field executeBindings reads to fill etName.
     */
    private android.databinding.InverseBindingListener etNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs after each text change in etName. Example: typing "ab" calls
        // viewModel.phone.set("ab"); the field's notice reaches slot 5, which sets bit 0x20 and
        // leads to a pass that calls setText(etName, "ab").
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            //         is viewModel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // viewModel
            cn.ralmetia.lizeapp.ui.door_admin.house.AddResidentViewModel viewModel = mViewModel;
            // viewModel.phone
            android.databinding.ObservableField<java.lang.String> viewModelPhone = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model, or a null phone field, the typed text is dropped and the model
            // is left unchanged.
            if (viewModelJavaLangObjectNull) {
                // The field is looked up again on every change, so if the model has replaced its
                // phone field, the new one receives the text.
                viewModelPhone = viewModel.phone;

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {
                    // This set closes the loop; until it runs, the model still holds the text from
                    // before the change.
                    viewModelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Watcher for etPhone. The typed text goes into viewModel.userName, the field that also fills
     * etPhone.
     */
    private android.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same loop as etName: text set into userName comes back through slot 6 as bit 0x40, and
        // the next pass sends it to etPhone.
        @Override
        public void onChange() {
            // Inverse of viewModel.userName.get()
            //         is viewModel.userName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // viewModel
            cn.ralmetia.lizeapp.ui.door_admin.house.AddResidentViewModel viewModel = mViewModel;
            // viewModel.userName
            android.databinding.ObservableField<java.lang.String> viewModelUserName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.userName != null
            boolean viewModelUserNameJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Typed text is ignored while the view model or its userName field is null.
            if (viewModelJavaLangObjectNull) {
                viewModelUserName = viewModel.userName;

                viewModelUserNameJavaLangObjectNull = (viewModelUserName) != (null);
                if (viewModelUserNameJavaLangObjectNull) {
                    viewModelUserName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Watcher for etOwner. The typed text goes into viewModel.cardNo, the field that also fills
     * etOwner.
     */
    private android.databinding.InverseBindingListener etOwnerandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Text set into cardNo returns through slot 2 as bit 0x4, and the following pass hands it
        // back to etOwner.
        @Override
        public void onChange() {
            // Inverse of viewModel.cardNo.get()
            //         is viewModel.cardNo.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etOwner);
            // localize variables for thread safety
            // viewModel
            cn.ralmetia.lizeapp.ui.door_admin.house.AddResidentViewModel viewModel = mViewModel;
            // viewModel.cardNo != null
            boolean viewModelCardNoJavaLangObjectNull = false;
            // viewModel.cardNo
            android.databinding.ObservableField<java.lang.String> viewModelCardNo1 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Typed text is ignored while the view model or its cardNo field is null.
            if (viewModelJavaLangObjectNull) {
                viewModelCardNo1 = viewModel.cardNo;

                viewModelCardNoJavaLangObjectNull = (viewModelCardNo1) != (null);
                if (viewModelCardNoJavaLangObjectNull) {
                    viewModelCardNo1.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Watcher for etRemark. The typed text goes into viewModel.address, the field that also fills
     * etRemark.
     */
    private android.databinding.InverseBindingListener etRemarkandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Text set into address returns through slot 9 as bit 0x200, which refreshes etRemark on
        // the next pass.
        @Override
        public void onChange() {
            // Inverse of viewModel.address.get()
            //         is viewModel.address.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etRemark);
            // localize variables for thread safety
            // viewModel
            cn.ralmetia.lizeapp.ui.door_admin.house.AddResidentViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.address != null
            boolean viewModelAddressJavaLangObjectNull1 = false;
            // viewModel.address
            android.databinding.ObservableField<java.lang.String> viewModelAddress1 = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Typed text is ignored while the view model or its address field is null.
            if (viewModelJavaLangObjectNull) {
                viewModelAddress1 = viewModel.address;

                viewModelAddressJavaLangObjectNull1 = (viewModelAddress1) != (null);
                if (viewModelAddressJavaLangObjectNull1) {
                    viewModelAddress1.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * invalidateAll has to come last: it calls mboundView01.invalidateAll, and the first pass
     * attaches the callbacks, so both must already be assigned.
     */
    public ActivityHouseAddBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 observable slots, numbered 0–13. They match the localFieldId cases in onFieldChange
        // and the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 14);
        // 19 must equal the number of view slots that sIncludes and sViewsWithIds index into
        // (0–18).
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        // A view whose class does not fit its slot fails here with a ClassCastException, so each
        // index must follow the layout.
        this.ivIdCardFront = (cn.ralmetia.lizeapp.widgets.glide.GlideImageView) bindings[3];
        // The binding tags in the layout are cleared once each view has been picked up, so they
        // cannot be matched again.
        this.ivIdCardFront.setTag(null);
        // Views found by id were never given a binding tag, so their tags are left as they are.
        this.holdIdCardTipTv = (android.widget.TextView) bindings[18];
        this.idCardTipTv = (android.widget.TextView) bindings[17];
        this.ivHoldIdCard = (cn.ralmetia.lizeapp.widgets.glide.GlideImageView) bindings[2];
        this.ivHoldIdCard.setTag(null);
        // Slot 16 holds the child binding that mapBindings built from sIncludes, not a View.
        this.mboundView01 = (cn.ralmetia.lizeapp.databinding.ToolbarOneTitleBinding) bindings[16];
        // Registers the toolbar binding as a child, so it is rebound and checked for pending work
        // along with this one.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slots 4 to 15 are the edit boxes and text views; each index must match the tag the
        // layout gives that view.
        this.etName = (android.widget.EditText) bindings[10];
        this.etName.setTag(null);
        this.tvNameClear = (android.widget.TextView) bindings[11];
        this.tvNameClear.setTag(null);
        this.tvAddress = (android.widget.TextView) bindings[12];
        this.tvAddress.setTag(null);
        this.tvPhone = (android.widget.TextView) bindings[13];
        this.tvPhone.setTag(null);
        this.tvHouseNo = (android.widget.TextView) bindings[14];
        this.tvHouseNo.setTag(null);
        this.tvDelete = (android.widget.TextView) bindings[15];
        this.tvDelete.setTag(null);
        this.etPhone = (android.widget.EditText) bindings[4];
        this.etPhone.setTag(null);
        this.tvPhoneClear = (android.widget.TextView) bindings[5];
        this.tvPhoneClear.setTag(null);
        this.tvOwnerClear = (android.widget.TextView) bindings[6];
        this.tvOwnerClear.setTag(null);
        this.etOwner = (android.widget.EditText) bindings[7];
        this.etOwner.setTag(null);
        this.tvSubmit = (android.widget.TextView) bindings[8];
        this.tvSubmit.setTag(null);
        this.etRemark = (android.widget.EditText) bindings[9];
        this.etRemark.setTag(null);
        // Lets the binding be found again from its root view.
        setRootTag(root);
        // listeners
        mCallback20 = new OnClickListener(this, 5);
        mCallback25 = new OnClickListener(this, 6);
        mCallback22 = new OnClickListener(this, 3);
        mCallback23 = new OnClickListener(this, 4);
        mCallback16 = new OnClickListener(this, 1);
        mCallback17 = new OnClickListener(this, 2);
        mCallback21 = new OnClickListener(this, 7);
        mCallback26 = new OnClickListener(this, 8);
        // Forces a full first pass. This is what installs the click listeners and text watchers.
        invalidateAll();
    }

    /**
     * 0x8000 is the full-refresh bit. It is the only bit that installs listeners and watchers, and
     * every field block also tests it. The toolbar is invalidated too, so its own state is
     * rebuilt.
     */
    @Override
    public void invalidateAll() {
        // The same lock guards every later read and write of mDirtyFlags, including the handlers'
        // OR and the pass's copy-and-clear.
        synchronized (this) {
            // The flags are assigned here, not OR-ed, because a full refresh covers every narrower
            // bit.
            mDirtyFlags = 0x8000L;
        }
        // The child keeps its own mask; invalidating it marks all of the toolbar's bindings for
        // the next pass.
        mboundView01.invalidateAll();
        // Schedules a pass rather than running one, so a setViewModel made right after
        // construction can join the same first pass.
        requestRebind();
    }

    /**
     * Pending work in the included toolbar counts as pending work here as well.
     */
    @Override
    public boolean hasPendingBindings() {
        // Locked so the read sees bits set by handlers on other threads.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Read after this binding's lock is released; the child answers from its own mask.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        // False only when both this mask and the toolbar's are clear.
        return false;
    }

    /**
     * 13 is the only variable id this binding accepts. Any other id returns false, so the caller
     * can tell the value was not used.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            // null is accepted and clears the model; a value of any other type fails with
            // ClassCastException.
            setViewModel((cn.ralmetia.lizeapp.ui.door_admin.house.AddResidentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting a new model (or null) raises bit 0x4000. Every field block in executeBindings tests
     * 0xc000, so all fields are re-read from the new model and re-registered on the next pass.
     */
    public void setViewModel(cn.ralmetia.lizeapp.ui.door_admin.house.AddResidentViewModel viewModel) {
        // Stored before the bit is raised, so the pass that handles 0x4000 reads this model.
        this.mViewModel = viewModel;
        // OR-ed, not assigned, so bits raised by field changes since the last pass are kept
        // alongside 0x4000.
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        // Reports variable 13 to callbacks on this binding; it does not update any view.
        notifyPropertyChanged(13);
        // Schedules the pass instead of running it now. Several changes made in a row are applied
        // together.
        super.requestRebind();
    }

    /**
     * Forwarded so the included toolbar observes with the same lifecycle owner.
     */
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps a registration slot to its dirty bit. Slot n sets bit 1 << n, for example slot 5 → 0x20
     * and slot 12 → 0x1000. Slot numbers follow the updateRegistration calls in executeBindings.
     * For example, slot 0 is viewModel.endDate, whatever the handler name says.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration; fieldId is the property id
        // reported by the field itself.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPhone1((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelOwner((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelFrontImage((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelBackImage((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelAddress((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelRemark((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelHouseNo((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelPhoneText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelOwnerText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelSubmit((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelStatus((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                // Slot 12 is the only one whose field holds a House rather than a String.
                return onChangeViewModelHouse((android.databinding.ObservableField<com.ralmetia.commmodule.bean.House>) object, fieldId);
            case 13 :
                return onChangeViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot reports false, so no rebind is requested.
        return false;
    }
    /**
     * Only fieldId 0 (the whole value changed) marks the slot dirty. Any other property id returns
     * false and causes no rebind. Every handler below follows this pattern.
     */
    private boolean onChangeViewModelPhone(android.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the all-properties id an ObservableField sends when set is called.
            case 0: {
                synchronized (this) {
                        // Example: a new endDate value sets 0x1; 0x1 & 0xc001 is nonzero, so only
                        // the endDate block runs and tvDelete gets the new text.
                        mDirtyFlags |= 0x1L;
                }
                // Returning true is what makes the base class request a rebind.
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1, holdIdCardPath: bit 0x2 meets only the 0xc002 masks, so ivIdCardFront is reloaded
     * and no other field is re-read.
     */
    private boolean onChangeViewModelPhone1(android.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2, cardNo: bit 0x4 re-reads the field and resets etOwner's text; typing in etOwner ends
     * up here.
     */
    private boolean onChangeViewModelOwner(android.databinding.ObservableField<java.lang.String> ViewModelOwner, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3, idCardPath: bit 0x8 re-reads the path and reloads ivHoldIdCard.
     */
    private boolean onChangeViewModelFrontImage(android.databinding.ObservableField<java.lang.String> ViewModelFrontImage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4, doorCardNo: bit 0x10 updates tvNameClear only.
     */
    private boolean onChangeViewModelBackImage(android.databinding.ObservableField<java.lang.String> ViewModelBackImage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5, phone: bit 0x20 updates etName; typing in etName ends up here.
     */
    private boolean onChangeViewModelAddress(android.databinding.ObservableField<java.lang.String> ViewModelAddress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6, userName: bit 0x40 updates etPhone; typing in etPhone ends up here.
     */
    private boolean onChangeViewModelRemark(android.databinding.ObservableField<java.lang.String> ViewModelRemark, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 7, nation: bit 0x80 updates tvPhoneClear only.
     */
    private boolean onChangeViewModelHouseNo(android.databinding.ObservableField<java.lang.String> ViewModelHouseNo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 8, sex: bit 0x100 updates tvOwnerClear only.
     */
    private boolean onChangeViewModelPhoneText(android.databinding.ObservableField<java.lang.String> ViewModelPhoneText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 9, address: bit 0x200 updates etRemark; typing in etRemark ends up here.
     */
    private boolean onChangeViewModelOwnerText(android.databinding.ObservableField<java.lang.String> ViewModelOwnerText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 10, startDate: bit 0x400 updates tvAddress only.
     */
    private boolean onChangeViewModelSubmit(android.databinding.ObservableField<java.lang.String> ViewModelSubmit, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 11, birthDate: bit 0x800 updates tvSubmit only.
     */
    private boolean onChangeViewModelStatus(android.databinding.ObservableField<java.lang.String> ViewModelStatus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 12, house: bit 0x1000 re-reads the House and then its house_no for tvHouseNo.
     */
    private boolean onChangeViewModelHouse(android.databinding.ObservableField<com.ralmetia.commmodule.bean.House> ViewModelHouse, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 13, keyCardNo: bit 0x2000 updates tvPhone only.
     */
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Re-reads the fields whose dirty bits are set and pushes their values to the views, then
     * binds the included toolbar.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being updated sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every block in this pass works on the same model even if setViewModel runs
        // meanwhile.
        cn.ralmetia.lizeapp.ui.door_admin.house.AddResidentViewModel viewModel = mViewModel;
        // All locals start null. A skipped block leaves its value null, but each value is used
        // only under its own mask, so a skipped value never reaches a view.
        android.databinding.ObservableField<java.lang.String> viewModelEndDate = null;
        java.lang.String viewModelEndDateGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelHoldIdCardPath = null;
        java.lang.String viewModelHoldIdCardPathGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelCardNo = null;
        java.lang.String viewModelCardNoGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelIdCardPath = null;
        java.lang.String viewModelIdCardPathGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelDoorCardNo = null;
        java.lang.String viewModelDoorCardNoGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        java.lang.String viewModelPhoneGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelUserName = null;
        java.lang.String viewModelUserNameGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelNation = null;
        java.lang.String viewModelNationGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelSex = null;
        java.lang.String viewModelSexGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelAddress = null;
        java.lang.String viewModelAddressGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelStartDate = null;
        java.lang.String viewModelStartDateGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelBirthDate = null;
        java.lang.String viewModelBirthDateGet = null;
        com.ralmetia.commmodule.utils.ToolbarConfig viewModelToolbarConfig = null;
        android.databinding.ObservableField<com.ralmetia.commmodule.bean.House> viewModelHouse = null;
        com.ralmetia.commmodule.bean.House viewModelHouseGet = null;
        java.lang.String viewModelHouseGetHouseNo = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;

        // 0xffff covers all 16 bits in use: slots 0–13, 0x4000 for a new model and 0x8000 for a
        // full refresh.
        if ((dirtyFlags & 0xffffL) != 0) {


            // Mask 0xc001 = full refresh | new model | slot 0. Each block below follows the same
            // pattern: 0xc000 plus its own slot bit.
            if ((dirtyFlags & 0xc001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.endDate
                        viewModelEndDate = viewModel.endDate;
                    }
                    // Called even when the field is null. That drops whatever observable slot 0
                    // held before, so a previous model's field stops triggering rebinds.
                    updateRegistration(0, viewModelEndDate);


                    // A null field leaves the value null, and tvDelete is then given null text.
                    if (viewModelEndDate != null) {
                        // read viewModel.endDate.get()
                        viewModelEndDateGet = viewModelEndDate.get();
                    }
            }
            // Example: only holdIdCardPath changed, so dirtyFlags is 0x2; 0x2 & 0xc002 = 0x2 runs
            // this block, while 0x2 & 0xc001 = 0 skipped the one above.
            if ((dirtyFlags & 0xc002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.holdIdCardPath
                        viewModelHoldIdCardPath = viewModel.holdIdCardPath;
                    }
                    // Registering the same field object again keeps its listener; a different
                    // object moves slot 1 over to it.
                    updateRegistration(1, viewModelHoldIdCardPath);


                    if (viewModelHoldIdCardPath != null) {
                        // read viewModel.holdIdCardPath.get()
                        viewModelHoldIdCardPathGet = viewModelHoldIdCardPath.get();
                    }
            }
            // Also reached when etOwner's watcher writes cardNo, because that raises bit 0x4.
            if ((dirtyFlags & 0xc004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cardNo
                        viewModelCardNo = viewModel.cardNo;
                    }
                    updateRegistration(2, viewModelCardNo);


                    if (viewModelCardNo != null) {
                        // read viewModel.cardNo.get()
                        viewModelCardNoGet = viewModelCardNo.get();
                    }
            }
            // On the first pass dirtyFlags is 0x8000, or 0xc000 if a model was set before it ran,
            // so this block and every other one runs.
            if ((dirtyFlags & 0xc008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.idCardPath
                        viewModelIdCardPath = viewModel.idCardPath;
                    }
                    updateRegistration(3, viewModelIdCardPath);


                    if (viewModelIdCardPath != null) {
                        // read viewModel.idCardPath.get()
                        viewModelIdCardPathGet = viewModelIdCardPath.get();
                    }
            }
            // No watcher writes doorCardNo, so this block runs only when the model changes it or
            // on a 0xc000 bit.
            if ((dirtyFlags & 0xc010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.doorCardNo
                        viewModelDoorCardNo = viewModel.doorCardNo;
                    }
                    updateRegistration(4, viewModelDoorCardNo);


                    if (viewModelDoorCardNo != null) {
                        // read viewModel.doorCardNo.get()
                        viewModelDoorCardNoGet = viewModelDoorCardNo.get();
                    }
            }
            // Also reached when etName's watcher writes phone, because that raises bit 0x20.
            if ((dirtyFlags & 0xc020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    updateRegistration(5, viewModelPhone);


                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
            // Also reached when etPhone's watcher writes userName, because that raises bit 0x40.
            if ((dirtyFlags & 0xc040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userName
                        viewModelUserName = viewModel.userName;
                    }
                    updateRegistration(6, viewModelUserName);


                    if (viewModelUserName != null) {
                        // read viewModel.userName.get()
                        viewModelUserNameGet = viewModelUserName.get();
                    }
            }
            if ((dirtyFlags & 0xc080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nation
                        viewModelNation = viewModel.nation;
                    }
                    updateRegistration(7, viewModelNation);


                    if (viewModelNation != null) {
                        // read viewModel.nation.get()
                        viewModelNationGet = viewModelNation.get();
                    }
            }
            // Example: a sex change sets 0x100; 0x100 & 0xc100 = 0x100 runs this block, and the
            // tvOwnerClear update tests the same mask.
            if ((dirtyFlags & 0xc100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sex
                        viewModelSex = viewModel.sex;
                    }
                    updateRegistration(8, viewModelSex);


                    if (viewModelSex != null) {
                        // read viewModel.sex.get()
                        viewModelSexGet = viewModelSex.get();
                    }
            }
            // Also reached when etRemark's watcher writes address, because that raises bit 0x200.
            if ((dirtyFlags & 0xc200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.address
                        viewModelAddress = viewModel.address;
                    }
                    updateRegistration(9, viewModelAddress);


                    if (viewModelAddress != null) {
                        // read viewModel.address.get()
                        viewModelAddressGet = viewModelAddress.get();
                    }
            }
            // startDate and birthDate are shown in tvAddress and tvSubmit, whose clicks call the
            // matching date-picker methods.
            if ((dirtyFlags & 0xc400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startDate
                        viewModelStartDate = viewModel.startDate;
                    }
                    updateRegistration(10, viewModelStartDate);


                    if (viewModelStartDate != null) {
                        // read viewModel.startDate.get()
                        viewModelStartDateGet = viewModelStartDate.get();
                    }
            }
            // Example: setViewModel with a new model sets 0x4000; 0x4000 & 0xc800 is nonzero, so
            // birthDate is re-read here, as is every other field.
            if ((dirtyFlags & 0xc800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.birthDate
                        viewModelBirthDate = viewModel.birthDate;
                    }
                    updateRegistration(11, viewModelBirthDate);


                    if (viewModelBirthDate != null) {
                        // read viewModel.birthDate.get()
                        viewModelBirthDateGet = viewModelBirthDate.get();
                    }
            }
            // toolbarConfig is a plain field and is never registered. A change to it reaches the
            // toolbar only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0xc000L) != 0) {

                    // A null model leaves the config null, and the toolbar is then given null.
                    if (viewModel != null) {
                        // read viewModel.model
                        viewModelToolbarConfig = viewModel.model;
                    }
            }
            // 0xd000 = 0xc000 | 0x1000 (slot 12, viewModel.house).
            if ((dirtyFlags & 0xd000L) != 0) {

                    // Mask 0xd000 is wider than 0xc000 by bit 0x1000, so a new House re-runs only
                    // this block and the tvHouseNo update.
                    if (viewModel != null) {
                        // read viewModel.house
                        viewModelHouse = viewModel.house;
                    }
                    updateRegistration(12, viewModelHouse);


                    // A null house field leaves both the House and house_no null, so tvHouseNo is
                    // given null text.
                    if (viewModelHouse != null) {
                        // read viewModel.house.get()
                        viewModelHouseGet = viewModelHouse.get();
                    }


                    // house_no is read through a getter and is not observed. Changing it on the
                    // same House object does not refresh tvHouseNo until house is set again or the
                    // bindings are invalidated.
                    if (viewModelHouseGet != null) {
                        // read viewModel.house.get().house_no
                        viewModelHouseGetHouseNo = viewModelHouseGet.getHouse_no();
                    }
            }
            // 0xe000 = 0xc000 | 0x2000 (slot 13, viewModel.title). The title text is shown in
            // tvPhone.
            if ((dirtyFlags & 0xe000L) != 0) {

                    // Example: a keyCardNo change sets 0x2000; 0x2000 & 0xe000 is nonzero, so this
                    // block and the tvPhone update run and nothing else.
                    if (viewModel != null) {
                        // read viewModel.keyCardNo (the picked unit or house address)
                        viewModelTitle = viewModel.keyCardNo;
                    }
                    updateRegistration(13, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
        }
        // ivIdCardFront is loaded from holdIdCardPath (slot 1). A null path is passed on as is.
        if ((dirtyFlags & 0xc002L) != 0) {

            // Each view update tests the same mask as the block that read its value, so a view is
            // only ever given a value read in this pass.
            cn.ralmetia.lizeapp.utils.BindingAdapters.loadImageDataCache(this.ivIdCardFront, viewModelHoldIdCardPathGet);
        }
        // Runs only on a full refresh. Listeners and watchers are installed once, and setViewModel
        // does not reinstall them. They read mViewModel when they fire, so they always act on the
        // current model.
        if ((dirtyFlags & 0x8000L) != 0) {

            // A later full refresh calls setOnClickListener again with the same instance, which
            // replaces the earlier one rather than adding a second.
            this.ivIdCardFront.setOnClickListener(mCallback17);
            this.ivHoldIdCard.setOnClickListener(mCallback16);
            // Only the after-change hook is passed (the inverse listener). The before and
            // on-change hooks are null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etNameandroidTextAttrChanged);
            this.tvNameClear.setOnClickListener(mCallback25);
            this.tvAddress.setOnClickListener(mCallback21);
            this.tvDelete.setOnClickListener(mCallback26);
            // setTextWatcher removes the watcher it added to this view last time before adding the
            // new one, so repeated full refreshes do not stack watchers.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etPhoneandroidTextAttrChanged);
            this.tvPhoneClear.setOnClickListener(mCallback22);
            this.tvOwnerClear.setOnClickListener(mCallback23);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etOwner, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etOwnerandroidTextAttrChanged);
            this.tvSubmit.setOnClickListener(mCallback20);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRemark, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etRemarkandroidTextAttrChanged);
        }
        // ivHoldIdCard is loaded from idCardPath (slot 3).
        if ((dirtyFlags & 0xc008L) != 0) {

            cn.ralmetia.lizeapp.utils.BindingAdapters.loadImageDataCache(this.ivHoldIdCard, viewModelIdCardPathGet);
        }
        // Reaches the toolbar only on a full refresh or a new model, because toolbarConfig is not
        // observed.
        if ((dirtyFlags & 0xc000L) != 0) {

            // Even a null config is passed, so replacing the model with one that has no config
            // clears the toolbar's.
            this.mboundView01.setViewModel(viewModelToolbarConfig);
        }
        // etName shows viewModel.phone, the field its watcher writes. setText leaves a field
        // untouched when its text already matches, so a value written back by the watcher does not
        // bounce back into the view.
        if ((dirtyFlags & 0xc020L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etName, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            // Display-only texts: tvNameClear←doorCardNo, tvAddress←startDate, tvDelete←endDate,
            // tvPhoneClear←nation, tvOwnerClear←sex, tvSubmit←birthDate.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameClear, viewModelDoorCardNoGet);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, viewModelStartDateGet);
        }
        if ((dirtyFlags & 0xe000L) != 0) {

            // Mask 0xe000 matches the block that read keyCardNo, so viewModelTitleGet is fresh
            // whenever this runs.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, viewModelTitleGet);
        }
        // Mask 0xd000 matches the block that resolved house_no.
        if ((dirtyFlags & 0xd000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHouseNo, viewModelHouseGetHouseNo);
        }
        // Example: bit 0x1 alone sets only tvDelete; the other setText calls are skipped because
        // their masks miss 0x1.
        if ((dirtyFlags & 0xc001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDelete, viewModelEndDateGet);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            // etPhone shows viewModel.userName, the field its watcher writes.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelUserNameGet);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhoneClear, viewModelNationGet);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOwnerClear, viewModelSexGet);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            // etOwner shows viewModel.cardNo, the field its watcher writes.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etOwner, viewModelCardNoGet);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubmit, viewModelBirthDateGet);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            // etRemark shows viewModel.address, the field its watcher writes.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etRemark, viewModelAddressGet);
        }
        // Runs after setViewModel on the toolbar above, so the toolbar binds the config it was
        // just given.
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1–8 come from the listeners built in the constructor, for example id 1 is
        // ivHoldIdCard calling onIdCardClick. A click while no view model is set is ignored.
        switch (sourceId) {
            // ivHoldIdCard (mCallback16) calls chooseIdCard.
            case 1: {
                // localize variables for thread safety
                // viewModel
                cn.ralmetia.lizeapp.ui.door_admin.house.AddResidentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.chooseIdCard();
                }
                break;
            }
            // ivIdCardFront (mCallback17) calls chooseHoldIdCard.
            case 2: {
                // localize variables for thread safety
                // viewModel
                cn.ralmetia.lizeapp.ui.door_admin.house.AddResidentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.chooseHoldIdCard();
                }
                break;
            }
            // tvPhoneClear (mCallback22) calls chooseNation.
            case 3: {
                // localize variables for thread safety
                // viewModel
                cn.ralmetia.lizeapp.ui.door_admin.house.AddResidentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.chooseNation();
                }
                break;
            }
            // tvOwnerClear (mCallback23) calls chooseSex.
            case 4: {
                // localize variables for thread safety
                // viewModel
                cn.ralmetia.lizeapp.ui.door_admin.house.AddResidentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.chooseSex();
                }
                break;
            }
            // tvSubmit (mCallback20) calls showBirthDatePicker.
            case 5: {
                // localize variables for thread safety
                // viewModel
                cn.ralmetia.lizeapp.ui.door_admin.house.AddResidentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showBirthDatePicker();
                }
                break;
            }
            // tvNameClear (mCallback25) calls loadKeyCardNos.
            case 6: {
                // localize variables for thread safety
                // viewModel
                cn.ralmetia.lizeapp.ui.door_admin.house.AddResidentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.loadKeyCardNos();
                }
                break;
            }
            // tvAddress (mCallback21) calls showStartDatePicker.
            case 7: {
                // localize variables for thread safety
                // viewModel
                cn.ralmetia.lizeapp.ui.door_admin.house.AddResidentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showStartDatePicker();
                }
                break;
            }
            // tvDelete (mCallback26) calls showEndDatePicker; an id outside 1–8 matches no case,
            // so that click does nothing.
            case 8: {
                // localize variables for thread safety
                // viewModel
                cn.ralmetia.lizeapp.ui.door_admin.house.AddResidentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showEndDatePicker();
                }
                break;
            }
        }
    }
}

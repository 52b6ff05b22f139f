/*
 * Keeps a resident registration form in step with a ResidentRegisterViewModel in both directions.
 * Fifteen observable fields each own one dirty bit. A field change, a new view model (bit 15) or a
 * full invalidation (bit 16) marks bits under the lock and requests a rebind. executeBindings then
 * copies and clears the bits, re-reads and re-registers only the fields whose masks match, and
 * pushes the values into text views, image loaders and the toolbar, running the toolbar binding
 * last. In the other direction, five inverse listeners copy edit box text back into fields, and
 * ten click callbacks funnel through one switch into view model methods.
 */
package cn.ralmetia.lizeapp.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import cn.ralmetia.lizeapp.R;

/**
 * Binds the resident registration layout to a ResidentRegisterViewModel. It pushes 15 observable
 * string or house fields into views, writes five edit boxes back into the view model, and routes
 * ten clicks to view model methods. Widget names do not always match the field shown; the setText
 * calls in executeBindings give the real pairing.
 */
public class ActivityDoorRzsbBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Holds 21 slots, one for each view index 0 to 20, the same count passed to mapBindings.
        // Only index 18 is an included layout, the toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The first argument, 0, is the index of the view that holds the include. mapBindings
        // places the toolbar's own binding object in slot 18 rather than a plain view, which is
        // why the constructor casts that slot to ToolbarOneTitleBinding.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_one_title"},
            new int[] {18},
            new int[] {R.layout.toolbar_one_title});
        // Views 19 and 20 are found by resource id instead of by tag, so the constructor never
        // clears a tag on them.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 19 and 20 come after every tagged view, 0 to 18, and must stay below the count of
        // 21 given to mapBindings, or the array would be too short for them.
        sViewsWithIds.put(R.id.id_card_tip_tv, 19);
        sViewsWithIds.put(R.id.hold_id_card_tip_tv, 20);
    }
    // views
    public final cn.ralmetia.lizeapp.widgets.glide.GlideImageView cardFrontImage;
    /**
     * holdIdCardTipTv and idCardTipTv are public, and no code in this class writes text, listeners
     * or images to them.
     */
    public final android.widget.TextView holdIdCardTipTv;
    public final android.widget.TextView idCardTipTv;
    public final cn.ralmetia.lizeapp.widgets.glide.GlideImageView cardBackImage;
    // variables
    private cn.ralmetia.lizeapp.ui.door_admin.ResidentRegisterViewModel mViewModel;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener inputOneListener = new android.databinding.InverseBindingListener() {
        // Copies inputName's text into viewModel.phone, the field that executeBindings shows in
        // inputName. If the view model or its phone field is null, the edit is silently dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            //         is viewModel.phone.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone
            android.databinding.ObservableField<java.lang.String> viewModelPhone = null;
            // viewModel
            cn.ralmetia.lizeapp.ui.door_admin.ResidentRegisterViewModel viewModel = mViewModel;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;



            // The view model is read once into a local, so a concurrent setViewModel cannot swap
            // it between the null check and the write.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Both checks must pass before the write. Text typed before setViewModel is dropped
            // here. When a view model is then set, flag 0x8000 matches mask 0x18020, and
            // executeBindings overwrites inputName with whatever phone holds.
            if (viewModelJavaLangObjectNull) {


                // The field is looked up on every keystroke rather than cached, so edits go to
                // whichever view model is current at that moment.
                viewModelPhone = viewModel.phone;

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    // Setting phone fires field 5, which marks flag 0x20 and later calls setText
                    // on inputName. TextViewBindingAdapter.setText returns early when the text is
                    // unchanged, so this round trip does not loop.
                    viewModelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Kept in a field like the other four, so the same listener object is handed to setTextWatcher
     * each time a full rebind runs.
     */
    private android.databinding.InverseBindingListener inputTwoListener = new android.databinding.InverseBindingListener() {
        // Copies inputPhone's text into viewModel.searchText, which is also what inputPhone
        // displays. A null view model or field drops the edit.
        @Override
        public void onChange() {
            // Inverse of viewModel.searchText.get()
            //         is viewModel.searchText.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputPhone);
            // localize variables for thread safety
            // viewModel
            cn.ralmetia.lizeapp.ui.door_admin.ResidentRegisterViewModel viewModel = mViewModel;
            // viewModel.searchText
            android.databinding.ObservableField<java.lang.String> viewModelSearchText = null;
            // viewModel.searchText != null
            boolean viewModelSearchTextJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // With no view model, typing into inputPhone changes only the view. Nothing is stored
            // until a view model is set, and the next rebind then replaces the box's text with
            // searchText.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSearchText = viewModel.searchText;

                viewModelSearchTextJavaLangObjectNull = (viewModelSearchText) != (null);
                if (viewModelSearchTextJavaLangObjectNull) {




                    // This fires slot 12 and sets flag 0x1000. The next pass matches 0x1000
                    // against mask 0x19000, re-reads searchText and calls setText on inputPhone
                    // with the text the box already holds.
                    viewModelSearchText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener inputThreeListener = new android.databinding.InverseBindingListener() {
        // Copies inputAddress's text into viewModel.userName, the field inputAddress displays. A
        // null view model or field drops the edit.
        @Override
        public void onChange() {
            // Inverse of viewModel.userName.get()
            //         is viewModel.userName.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputAddress);
            // localize variables for thread safety
            // viewModel
            cn.ralmetia.lizeapp.ui.door_admin.ResidentRegisterViewModel viewModel = mViewModel;
            // viewModel.userName != null
            boolean viewModelUserNameJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.userName
            android.databinding.ObservableField<java.lang.String> viewModelUserName = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUserName = viewModel.userName;

                viewModelUserNameJavaLangObjectNull = (viewModelUserName) != (null);
                if (viewModelUserNameJavaLangObjectNull) {




                    // This fires slot 6 and sets flag 0x40. executeBindings then writes userName
                    // back to inputAddress under mask 0x18040, because 0x40 & 0x18040 is non-zero.
                    viewModelUserName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener inputFourListener = new android.databinding.InverseBindingListener() {
        // Copies inputCode's text into viewModel.idCardNumber, the field inputCode displays. A
        // null view model or field drops the edit.
        @Override
        public void onChange() {
            // Inverse of viewModel.idCardNumber.get()
            //         is viewModel.idCardNumber.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputCode);
            // localize variables for thread safety
            // viewModel.idCardNumber != null
            boolean viewModelIdCardNumberJavaLangObjectNull = false;
            // viewModel
            cn.ralmetia.lizeapp.ui.door_admin.ResidentRegisterViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.idCardNumber
            android.databinding.ObservableField<java.lang.String> viewModelIdCardNumber = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelIdCardNumber = viewModel.idCardNumber;

                viewModelIdCardNumberJavaLangObjectNull = (viewModelIdCardNumber) != (null);
                if (viewModelIdCardNumberJavaLangObjectNull) {




                    // This fires slot 3 and sets flag 0x8, so the next pass re-reads idCardNumber
                    // and sets it on inputCode under mask 0x18008.
                    viewModelIdCardNumber.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener inputFiveListener = new android.databinding.InverseBindingListener() {
        // Copies inputRemark's text into viewModel.address, the field inputRemark displays. A null
        // view model or field drops the edit.
        @Override
        public void onChange() {
            // Inverse of viewModel.address.get()
            //         is viewModel.address.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputRemark);
            // localize variables for thread safety
            // viewModel.address
            android.databinding.ObservableField<java.lang.String> viewModelAddress = null;
            // viewModel.address != null
            boolean viewModelAddressJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            cn.ralmetia.lizeapp.ui.door_admin.ResidentRegisterViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAddress = viewModel.address;

                viewModelAddressJavaLangObjectNull = (viewModelAddress) != (null);
                if (viewModelAddressJavaLangObjectNull) {




                    // This fires slot 9 and sets flag 0x200, so address returns to inputRemark
                    // under mask 0x18200 in the next pass.
                    viewModelAddress.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Field Containers
    private final android.widget.TextView buttonClear;
    private final android.widget.TextView buttonPick;
    private final android.widget.TextView buttonSubmit;
    /**
     * textPhoneTip shows unitName and gets no click listener. unitName has no inverse listener
     * either, so this view is display only.
     */
    private final android.widget.TextView textPhoneTip;
    private final android.widget.TextView textSearch;
    private final android.widget.TextView textConfirm;
    private final android.widget.TextView textCancel;
    /**
     * textHouseNo shows house_no of the House held in viewModel.house, and its click runs
     * openHouseSelect through mCallback10.
     */
    private final android.widget.TextView textHouseNo;
    private final android.widget.EditText inputCode;
    private final android.widget.EditText inputName;
    private final android.widget.EditText inputRemark;
    private final android.widget.EditText inputAddress;
    private final android.widget.EditText inputPhone;
    private final android.widget.LinearLayout firstRowLayout;
    private final android.widget.LinearLayout secondRowLayout;
    /**
     * imageCamera has no text or image binding. Only its click is wired, to mCallback9.
     */
    private final android.widget.ImageView imageCamera;
    // runtime
    private final cn.ralmetia.lizeapp.databinding.ToolbarOneTitleBinding toolbarBinding;
    /**
     * Each callback wraps this binding with a source id equal to the number in its name. The id
     * alone selects the case in _internalCallbackOnClick, so renumbering a callback changes which
     * view model method a view triggers.
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;

    /**
     * Maps the inflated views, attaches the click callbacks and schedules a full first bind.
     * Callback creation does not depend on the view fields, so the two groups can be reordered.
     */
    public ActivityDoorRzsbBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 is the number of observable fields this binding listens to. It matches local ids 0 to
        // 14 in updateRegistration and onFieldChange, and a new observed field needs this count
        // raised.
        super(bindingComponent, root, 15);
        // Returns one slot per view index, 0 to 20. Each index below must match the layout's own
        // numbering, or the casts fail or wire the wrong view.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.buttonClear = (android.widget.TextView) bindings[12];
        // The views found by tag have their tags cleared once mapped, which leaves the tag free
        // for other use.
        this.buttonClear.setTag(null);
        this.buttonPick = (android.widget.TextView) bindings[11];
        this.buttonPick.setTag(null);
        this.buttonSubmit = (android.widget.TextView) bindings[13];
        this.buttonSubmit.setTag(null);
        this.cardFrontImage = (cn.ralmetia.lizeapp.widgets.glide.GlideImageView) bindings[3];
        this.cardFrontImage.setTag(null);
        this.holdIdCardTipTv = (android.widget.TextView) bindings[20];
        this.idCardTipTv = (android.widget.TextView) bindings[19];
        this.textPhoneTip = (android.widget.TextView) bindings[16];
        this.textPhoneTip.setTag(null);
        this.textSearch = (android.widget.TextView) bindings[8];
        this.textSearch.setTag(null);
        this.textConfirm = (android.widget.TextView) bindings[6];
        this.textConfirm.setTag(null);
        this.textCancel = (android.widget.TextView) bindings[5];
        this.textCancel.setTag(null);
        this.textHouseNo = (android.widget.TextView) bindings[17];
        this.textHouseNo.setTag(null);
        this.cardBackImage = (cn.ralmetia.lizeapp.widgets.glide.GlideImageView) bindings[2];
        this.cardBackImage.setTag(null);
        this.inputCode = (android.widget.EditText) bindings[7];
        this.inputCode.setTag(null);
        this.inputName = (android.widget.EditText) bindings[10];
        this.inputName.setTag(null);
        this.inputRemark = (android.widget.EditText) bindings[9];
        this.inputRemark.setTag(null);
        this.inputAddress = (android.widget.EditText) bindings[4];
        this.inputAddress.setTag(null);
        this.inputPhone = (android.widget.EditText) bindings[14];
        this.inputPhone.setTag(null);
        // Slot 0 is the view that setIncludes(0, ...) names as the holder of the toolbar include.
        this.firstRowLayout = (android.widget.LinearLayout) bindings[0];
        this.firstRowLayout.setTag(null);
        this.secondRowLayout = (android.widget.LinearLayout) bindings[1];
        this.secondRowLayout.setTag(null);
        this.imageCamera = (android.widget.ImageView) bindings[15];
        this.imageCamera.setTag(null);
        // The included toolbar has its own binding. Registering it as contained lets this binding
        // drive its lifecycle owner, invalidation and pending checks.
        this.toolbarBinding = (cn.ralmetia.lizeapp.databinding.ToolbarOneTitleBinding) bindings[18];
        setContainedBinding(this.toolbarBinding);
        // Marks the root view so this binding can be looked up from it later.
        setRootTag(root);
        // listeners
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback10 = new android.databinding.generated.callback.OnClickListener(this, 10);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback8 = new android.databinding.generated.callback.OnClickListener(this, 8);
        mCallback7 = new android.databinding.generated.callback.OnClickListener(this, 7);
        mCallback9 = new android.databinding.generated.callback.OnClickListener(this, 9);
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback6 = new android.databinding.generated.callback.OnClickListener(this, 6);
        // Runs last so the first executeBindings sees flag 16 and sets every value and listener.
        invalidateAll();
    }

    /**
     * Requests a full rebind of this layout and of the toolbar.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough. Flag 16 is part of every mask in
                // executeBindings, so it alone forces every read and every view update, for
                // example 0x18001 & 0x10000 != 0.
                mDirtyFlags = 0x10000L;
        }
        // The included toolbar keeps its own dirty flags and must be invalidated on its own.
        toolbarBinding.invalidateAll();
        // This schedules executeBindings rather than running it at once. When it runs with flag 16
        // set, every mask matches, so all views, watchers and click listeners are written again.
        requestRebind();
    }

    /**
     * Reports work pending while either this binding's flags or the toolbar's are non-zero.
     */
    @Override
    public boolean hasPendingBindings() {
        // Flags are read under the same lock that setters and field handlers use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A toolbar change with nothing pending here still counts, because executeBindings always
        // ends by running the toolbar's bindings.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 13 is accepted, the same id setViewModel passes to notifyPropertyChanged.
     * Any other id returns false, and the value is not stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            // A value of the wrong type throws ClassCastException here. A null value is accepted
            // and leaves every bound view showing null.
            setViewModel((cn.ralmetia.lizeapp.ui.door_admin.ResidentRegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only the reference changes here. Registrations at ids 0 to 14 still point at the old view
     * model's fields until executeBindings re-registers them against the new ones.
     */
    public void setViewModel(cn.ralmetia.lizeapp.ui.door_admin.ResidentRegisterViewModel ViewModel) {
        // The field is assigned outside the lock. The flag set under the lock is what makes the
        // next executeBindings re-read every view model field.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8000 is flag 15, and it is part of every field mask (0x18001, 0x18002 and so on).
            // A new view model therefore re-registers and re-reads all 15 fields plus
            // toolbarConfig and keyDoneCallback.
            mDirtyFlags |= 0x8000L;
        }
        // Notifies callbacks registered on this binding for property 13, then schedules a rebind.
        // The views do not change before executeBindings runs.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the included toolbar observes with the same lifecycle owner as this
        // binding.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from registered field localFieldId to its handler. The ids match the first
     * argument of updateRegistration in executeBindings, and an unknown id returns false, so no
     * rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, not a flag bit. Slot n maps to
        // flag 1 << n, so a change at slot 9 (address) ends in onField9Changed setting 0x200.
        switch (localFieldId) {
            case 0 :
                return onField0Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onField1Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onField2Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onField3Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onField4Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onField5Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onField6Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onField7Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onField8Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onField9Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onField10Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onField11Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onField12Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                // Id 13 is the only field holding a House rather than a String. The cast must
                // follow the type registered at that id.
                return onField13Changed((android.databinding.ObservableField<com.ralmetia.commmodule.bean.House>) object, fieldId);
            case 14 :
                return onField14Changed((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks flag 0 dirty only when fieldId is 0, meaning the whole value changed. Returning true
     * makes the base class schedule a rebind; any other property id is ignored. Handlers 1 to 14
     * follow the same pattern, each with its own bit.
     */
    private boolean onField0Changed(android.databinding.ObservableField<java.lang.String> ViewModelCheckOutDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is viewModel.remark. Bit 0x2 leads to a new text on buttonSubmit.
     */
    private boolean onField1Changed(android.databinding.ObservableField<java.lang.String> ViewModelRemark, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is viewModel.holdIdCardPath. Bit 0x4 reloads the image in cardFrontImage.
     */
    private boolean onField2Changed(android.databinding.ObservableField<java.lang.String> ViewModelHoldIdCardPath, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is viewModel.idCardNumber. Bit 0x8 refreshes inputCode.
     */
    private boolean onField3Changed(android.databinding.ObservableField<java.lang.String> ViewModelIdCardNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is viewModel.idCardFrontPath. Bit 0x10 reloads the image in cardBackImage.
     */
    private boolean onField4Changed(android.databinding.ObservableField<java.lang.String> ViewModelIdCardFrontPath, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is viewModel.phone. Bit 0x20 refreshes inputName, and this is the bit that
     * inputOneListener's write triggers.
     */
    private boolean onField5Changed(android.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 is viewModel.userName. Bit 0x40 refreshes inputAddress.
     */
    private boolean onField6Changed(android.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 is viewModel.nation. Bit 0x80 refreshes textCancel.
     */
    private boolean onField7Changed(android.databinding.ObservableField<java.lang.String> ViewModelNation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 is viewModel.sex. Bit 0x100 refreshes textConfirm.
     */
    private boolean onField8Changed(android.databinding.ObservableField<java.lang.String> ViewModelSex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 is viewModel.address. Bit 0x200 refreshes inputRemark.
     */
    private boolean onField9Changed(android.databinding.ObservableField<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 is viewModel.checkInDate. Bit 0x400 refreshes buttonPick.
     */
    private boolean onField10Changed(android.databinding.ObservableField<java.lang.String> ViewModelCheckInDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 is viewModel.birthDate. Bit 0x800 refreshes textSearch.
     */
    private boolean onField11Changed(android.databinding.ObservableField<java.lang.String> ViewModelBirthDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 is viewModel.searchText. Bit 0x1000 refreshes inputPhone.
     */
    private boolean onField12Changed(android.databinding.ObservableField<java.lang.String> ViewModelSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only replacing the House value in the field sets 0x2000. Changes made inside the same House
     * object are not observed, so textHouseNo keeps the old number until the field is set again.
     */
    private boolean onField13Changed(android.databinding.ObservableField<com.ralmetia.commmodule.bean.House> ViewModelHouse, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 is viewModel.unitName. Bit 0x4000 refreshes textPhoneTip.
     */
    private boolean onField14Changed(android.databinding.ObservableField<java.lang.String> ViewModelUnitName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes to the views, then lets the toolbar apply its own.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step. A change that lands while views are
        // being updated sets a fresh bit and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts null and stays null when its block's mask misses. Those nulls never
        // reach a view, because each setText below tests the same mask as the block that read its
        // value.
        java.lang.String viewModelCheckOutDateGet = null;
        java.lang.String viewModelRemarkGet = null;
        com.ralmetia.commmodule.utils.ToolbarConfig viewModelToolbarConfig = null;
        cn.ralmetia.lizeapp.listener.ValueCallback viewModelKeyDoneCallback = null;
        // Read once, so every block in this pass works on the same view model even if setViewModel
        // runs on another thread meanwhile.
        cn.ralmetia.lizeapp.ui.door_admin.ResidentRegisterViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelCheckOutDate = null;
        java.lang.String viewModelPhoneGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelRemark = null;
        java.lang.String viewModelIdCardNumberGet = null;
        java.lang.String viewModelBirthDateGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        com.ralmetia.commmodule.bean.House viewModelHouseGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelSearchText = null;
        android.databinding.ObservableField<java.lang.String> viewModelUserName = null;
        java.lang.String viewModelSexGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelIdCardNumber = null;
        java.lang.String viewModelUserNameGet = null;
        java.lang.String viewModelCheckInDateGet = null;
        java.lang.String viewModelNationGet = null;
        android.databinding.ObservableField<com.ralmetia.commmodule.bean.House> viewModelHouse = null;
        java.lang.String viewModelUnitNameGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelUnitName = null;
        android.databinding.ObservableField<java.lang.String> viewModelCheckInDate = null;
        android.databinding.ObservableField<java.lang.String> viewModelSex = null;
        java.lang.String viewModelHouseGetHouseNo = null;
        java.lang.String viewModelHoldIdCardPathGet = null;
        java.lang.String viewModelIdCardFrontPathGet = null;
        java.lang.String viewModelSearchTextGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelNation = null;
        java.lang.String viewModelAddressGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelBirthDate = null;
        android.databinding.ObservableField<java.lang.String> viewModelAddress = null;
        android.databinding.ObservableField<java.lang.String> viewModelHoldIdCardPath = null;
        android.databinding.ObservableField<java.lang.String> viewModelIdCardFrontPath = null;

        // 0x1ffff covers flags 0 to 16, every flag in the mapping. Zero means nothing to read.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // 0x18001 is flag 0 (checkOutDate), flag 15 (viewModel) and flag 16 (invalidateAll).
            // The field is re-read when it changed, when the view model was replaced, or on a full
            // rebind. Every block below uses the same shape with its own low bit.
            if ((dirtyFlags & 0x18001L) != 0) {
                    // With no view model, the field local stays null, so the registration at id 0
                    // is dropped and buttonClear later receives null text.
                    if (viewModel != null) {
                        // read viewModel.checkOutDate
                        viewModelCheckOutDate = viewModel.checkOutDate;
                    }
                    // Registers even when the field is null. This moves the listener at id 0 to
                    // the current field, so an old view model's field stops marking this binding
                    // dirty.
                    updateRegistration(0, viewModelCheckOutDate);


                    // A null field leaves the value null, and the later setText then receives
                    // null.
                    if (viewModelCheckOutDate != null) {
                        // read viewModel.checkOutDate.get()
                        viewModelCheckOutDateGet = viewModelCheckOutDate.get();
                    }
            }
            // toolbarConfig and keyDoneCallback are plain fields with no flag of their own.
            // Reassigning them on the same view model has no effect until setViewModel or
            // invalidateAll runs.
            if ((dirtyFlags & 0x18000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchListener
                        viewModelKeyDoneCallback = viewModel.searchListener;
                        // read viewModel.model
                        viewModelToolbarConfig = viewModel.model;
                    }
            }
            // For example, when remark changes, onField1Changed sets 0x2. Then 0x2 & 0x18002 is
            // non-zero, so this block runs, and buttonSubmit's setText is the only view update
            // that shares the mask.
            if ((dirtyFlags & 0x18002L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.remark
                        viewModelRemark = viewModel.remark;
                    }
                    updateRegistration(1, viewModelRemark);


                    if (viewModelRemark != null) {
                        // read viewModel.remark.get()
                        viewModelRemarkGet = viewModelRemark.get();
                    }
            }
            // The value read here goes to cardFrontImage, while idCardFrontPath, two blocks down,
            // goes to cardBackImage.
            if ((dirtyFlags & 0x18004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.holdIdCardPath
                        viewModelHoldIdCardPath = viewModel.holdIdCardPath;
                    }
                    updateRegistration(2, viewModelHoldIdCardPath);


                    if (viewModelHoldIdCardPath != null) {
                        // read viewModel.holdIdCardPath.get()
                        viewModelHoldIdCardPathGet = viewModelHoldIdCardPath.get();
                    }
            }
            if ((dirtyFlags & 0x18008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.idCardNumber
                        viewModelIdCardNumber = viewModel.idCardNumber;
                    }
                    updateRegistration(3, viewModelIdCardNumber);


                    if (viewModelIdCardNumber != null) {
                        // read viewModel.idCardNumber.get()
                        viewModelIdCardNumberGet = viewModelIdCardNumber.get();
                    }
            }
            if ((dirtyFlags & 0x18010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.idCardFrontPath
                        viewModelIdCardFrontPath = viewModel.idCardFrontPath;
                    }
                    updateRegistration(4, viewModelIdCardFrontPath);


                    if (viewModelIdCardFrontPath != null) {
                        // read viewModel.idCardFrontPath.get()
                        viewModelIdCardFrontPathGet = viewModelIdCardFrontPath.get();
                    }
            }
            // The phone value read here is shown in inputName, and inputOneListener writes
            // inputName's text back into the same field, so the pair stays on one field.
            if ((dirtyFlags & 0x18020L) != 0) {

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
            if ((dirtyFlags & 0x18040L) != 0) {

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
            if ((dirtyFlags & 0x18080L) != 0) {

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
            if ((dirtyFlags & 0x18100L) != 0) {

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
            if ((dirtyFlags & 0x18200L) != 0) {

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
            if ((dirtyFlags & 0x18400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checkInDate
                        viewModelCheckInDate = viewModel.checkInDate;
                    }
                    updateRegistration(10, viewModelCheckInDate);


                    if (viewModelCheckInDate != null) {
                        // read viewModel.checkInDate.get()
                        viewModelCheckInDateGet = viewModelCheckInDate.get();
                    }
            }
            if ((dirtyFlags & 0x18800L) != 0) {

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
            // 0x19000 is bit 12 (searchText) together with bit 15 (viewModel) and bit 16
            // (invalidateAll).
            if ((dirtyFlags & 0x19000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchText
                        viewModelSearchText = viewModel.searchText;
                    }
                    updateRegistration(12, viewModelSearchText);


                    if (viewModelSearchText != null) {
                        // read viewModel.searchText.get()
                        viewModelSearchTextGet = viewModelSearchText.get();
                    }
            }
            // 0x1a000 is flags 13, 15 and 16. The house number is derived through two null checks,
            // so a null field or a null House both give null text.
            if ((dirtyFlags & 0x1a000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.house
                        viewModelHouse = viewModel.house;
                    }
                    // Registration covers the ObservableField at slot 13. A different House put
                    // into it fires the slot, but a different field object on the same view model
                    // is picked up only after setViewModel or invalidateAll.
                    updateRegistration(13, viewModelHouse);


                    if (viewModelHouse != null) {
                        // read viewModel.house.get()
                        viewModelHouseGet = viewModelHouse.get();
                    }


                    // Reads the number through the House getter.
                    if (viewModelHouseGet != null) {
                        // read viewModel.house.get().house_no
                        viewModelHouseGetHouseNo = viewModelHouseGet.getHouse_no();
                    }
            }
            // 0x1c000 is flags 14, 15 and 16.
            if ((dirtyFlags & 0x1c000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unitName
                        viewModelUnitName = viewModel.unitName;
                    }
                    updateRegistration(14, viewModelUnitName);


                    if (viewModelUnitName != null) {
                        // read viewModel.unitName.get()
                        viewModelUnitNameGet = viewModelUnitName.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10000L) != 0) {

            // Listeners and text watchers are set only on a full rebind. They never change after
            // construction, so setting them again on field changes would only replace them with
            // equal ones.
            this.buttonClear.setOnClickListener(mCallback7);
            // Click pairings follow the callback numbers: buttonPick uses 6, buttonSubmit 8,
            // cardBackImage 1 and cardFrontImage 2, and each number picks its case in
            // _internalCallbackOnClick.
            this.buttonPick.setOnClickListener(mCallback6);
            this.buttonSubmit.setOnClickListener(mCallback8);
            this.cardBackImage.setOnClickListener(mCallback1);
            this.cardFrontImage.setOnClickListener(mCallback2);
            // Each edit box gets only the inverse listener as its watcher. Its before, on and
            // after text callbacks stay null. Pairing: inputAddress to userName, inputCode to
            // idCardNumber, inputName to phone, inputPhone to searchText, inputRemark to address.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputAddress, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputThreeListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputFourListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputOneListener);
            // inputPhone is the only box that also gets a key-done listener. That one is set
            // separately under mask 0x18000, so a searchText change never touches it.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputTwoListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputRemark, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputFiveListener);
            this.imageCamera.setOnClickListener(mCallback9);
            this.textCancel.setOnClickListener(mCallback3);
            this.textConfirm.setOnClickListener(mCallback4);
            this.textHouseNo.setOnClickListener(mCallback10);
            this.textSearch.setOnClickListener(mCallback5);
        }
        // Each setText runs under the same mask as the block that read its value, so a view
        // updates only when its value may have changed.
        if ((dirtyFlags & 0x18020L) != 0) {

            // This is the setText that inputOneListener's write leads back to. Because the text
            // already matches, the box is left as it is.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputName, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x18000L) != 0) {

            // The toolbar gets the config here, and its own bindings run later in
            // executeBindingsOn.
            this.toolbarBinding.setViewModel(viewModelToolbarConfig);
            // Receives the keyDoneCallback read above, which is null when the view model is null.
            cn.ralmetia.lizeapp.utils.BindingAdapters.bindKeyDoneListener(this.inputPhone, viewModelKeyDoneCallback, "");
        }
        if ((dirtyFlags & 0x18004L) != 0) {

            // cardFrontImage shows holdIdCardPath, and clicking it opens the hold camera (case 2).
            cn.ralmetia.lizeapp.utils.BindingAdapters.loadImageDataCache(this.cardFrontImage, viewModelHoldIdCardPathGet);
        }
        if ((dirtyFlags & 0x18008L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputCode, viewModelIdCardNumberGet);
        }
        if ((dirtyFlags & 0x18010L) != 0) {

            // cardBackImage shows idCardFrontPath, and clicking it opens the front camera (case
            // 1).
            cn.ralmetia.lizeapp.utils.BindingAdapters.loadImageDataCache(this.cardBackImage, viewModelIdCardFrontPathGet);
        }
        if ((dirtyFlags & 0x18040L) != 0) {

            // userName lands in inputAddress, which inputThreeListener reads back into userName,
            // keeping this two-way pair on one field.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputAddress, viewModelUserNameGet);
        }
        if ((dirtyFlags & 0x18200L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputRemark, viewModelAddressGet);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

            // searchText fills inputPhone under 0x19000, separate from the key-done listener that
            // the same box receives under 0x18000.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputPhone, viewModelSearchTextGet);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textPhoneTip, viewModelUnitNameGet);
        }
        // These setText calls have no order dependency on one another, because each writes a
        // different view from values already read above.
        if ((dirtyFlags & 0x1a000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textHouseNo, viewModelHouseGetHouseNo);
        }
        if ((dirtyFlags & 0x18100L) != 0) {

            // sex is shown on textConfirm, whose click runs openSexSelect through callback 4.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textConfirm, viewModelSexGet);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            // nation is shown on textCancel, whose click runs showNationDialog through callback 3.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textCancel, viewModelNationGet);
        }
        if ((dirtyFlags & 0x18800L) != 0) {

            // birthDate is shown on textSearch, whose click runs searchUnit through callback 5.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textSearch, viewModelBirthDateGet);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

            // remark is shown on buttonSubmit, whose click runs submit through callback 8.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.buttonSubmit, viewModelRemarkGet);
        }
        if ((dirtyFlags & 0x18400L) != 0) {

            // checkInDate is shown on buttonPick, whose click runs showCheckInDatePicker through
            // callback 6.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.buttonPick, viewModelCheckInDateGet);
        }
        if ((dirtyFlags & 0x18001L) != 0) {

            // checkOutDate is shown on buttonClear, whose click runs showCheckOutDatePicker
            // through callback 7.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.buttonClear, viewModelCheckOutDateGet);
        }
        // Runs after this layout's own updates, so the toolbar binds with the config set above in
        // the same pass.
        executeBindingsOn(toolbarBinding);
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        cn.ralmetia.lizeapp.ui.door_admin.ResidentRegisterViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Source ids come from the constructor callbacks. 1 is cardBackImage, 2 cardFrontImage, 3
        // textCancel, 4 textConfirm, 5 textSearch, 6 buttonPick, 7 buttonClear, 8 buttonSubmit, 9
        // imageCamera and 10 textHouseNo. An unknown id does nothing, as does any click while no
        // view model is set.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openIdCardCamera();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openHoldIdCardCamera();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showNationDialog();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openSexSelect();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.searchUnit();
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showCheckInDatePicker();
                }
                break;
            }
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showCheckOutDatePicker();
                }
                break;
            }
            case 8: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Reached only from buttonSubmit through mCallback8. The view model sees
                    // whatever the inverse listeners and its own code last wrote into its fields.
                    viewModel.submit();
                }
                break;
            }
            case 9: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // imageCamera's click runs openUserTypeSelect, and the pairing is fixed by the
                    // number 9 given to mCallback9.
                    viewModel.openUserTypeSelect();
                }
                break;
            }
            case 10: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Reached from textHouseNo. A House chosen there shows up only once it is set
                    // into viewModel.house, which fires slot 13 and flag 0x2000.
                    viewModel.openHouseSelect();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.checkOutDate
        flag 1 (0x2L): viewModel.remark
        flag 2 (0x4L): viewModel.holdIdCardPath
        flag 3 (0x8L): viewModel.idCardNumber
        flag 4 (0x10L): viewModel.idCardFrontPath
        flag 5 (0x20L): viewModel.phone
        flag 6 (0x40L): viewModel.userName
        flag 7 (0x80L): viewModel.nation
        flag 8 (0x100L): viewModel.sex
        flag 9 (0x200L): viewModel.address
        flag 10 (0x400L): viewModel.checkInDate
        flag 11 (0x800L): viewModel.birthDate
        flag 12 (0x1000L): viewModel.searchText
        flag 13 (0x2000L): viewModel.house
        flag 14 (0x4000L): viewModel.unitName
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): invalidateAll
    flag mapping end*/
    //end
}

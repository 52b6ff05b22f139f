/*
 * Shows a DoorCardViewModel's card, house and detail data in text views and forwards five clicks
 * to model methods. The house, houseInUserDetail and houseInUser fields are observed in slots 0, 1
 * and 2, and they set bits 0x1, 0x2 and 0x4 when they change. A new model sets 0x8, and
 * invalidateAll sets 0x10. executeBindings takes and clears the bits, redoes only the reads and
 * setText calls whose masks match, sets the toolbar config, and then runs the toolbar's bindings.
 * Click listeners are built once, each with an id that _internalCallbackOnClick maps to one model
 * method.
 */
package cn.ralmetia.lizeapp.databinding;

import android.databinding.ObservableField;
import android.view.View;

import com.ralmetia.commmodule.bean.House;
import com.ralmetia.commmodule.bean.HouseInUser;
import com.ralmetia.commmodule.bean.HouseInUserDetail;
import com.ralmetia.commmodule.utils.ToolbarConfig;

/**
 * Binds a DoorCardViewModel. Three observed fields (house, houseInUserDetail, houseInUser) fill
 * the text views, five clicks are forwarded to model methods, and toolbarConfig goes to the
 * included toolbar.
 */
public class ActivityDoorHouseInBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * The 12 must match the count passed to mapBindings. Slot 0, the root, includes
     * toolbar_one_title at slot 11.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are twelve slots: root 0, the text views 1 to 10, and the included toolbar 11.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_one_title"},
            new int[] {11},
            new int[] {cn.ralmetia.lizeapp.R.layout.toolbar_one_title});
        sViewsWithIds = null;
    }
    // views
    public final android.widget.TextView cardNoText;
    private final android.widget.LinearLayout rootLayout;
    /**
     * endDateButton, changeHouseButton, cardStatusText and cancelButton get click listeners on a
     * full rebind. cardStatusText also shows the label chosen from disable.
     */
    private final android.widget.TextView endDateButton;
    /**
     * The text-only views are filled from houseInUserDetail, except houseNoText, which comes from
     * house.
     */
    private final android.widget.TextView endDateText;
    private final android.widget.TextView changeHouseButton;
    private final android.widget.TextView cardStatusText;
    private final android.widget.TextView cancelButton;
    private final android.widget.TextView areaText;
    private final android.widget.TextView addressText;
    private final android.widget.TextView houseNoText;
    private final android.widget.TextView startDateText;
    /**
     * This is the contained toolbar binding. It gets toolbarConfig under mask 0x18 and is flushed
     * at the end of every pass.
     */
    private final ToolbarOneTitleBinding toolbarBinding;
    // variables
    private  cn.ralmetia.lizeapp.ui.door_admin.community.DoorCardViewModel viewModel;
    // listeners
    private final View.OnClickListener toggleDoorCardClickListener;
    /**
     * Each listener holds this binding and a fixed id. A click calls _internalCallbackOnClick with
     * that id, where the switch picks the model method.
     */
    private final View.OnClickListener cancelHouseUserClickListener;
    private final View.OnClickListener changeHouseClickListener;
    private final View.OnClickListener selectKeyCardNoClickListener;
    private final View.OnClickListener endDateClickListener;

    public ActivityDoorHouseInBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three observed fields: slot 0 is house, 1 is houseInUserDetail and 2 is houseInUser.
        super(bindingComponent, root, 3);
        // Array order: 0 root, 1 endDateButton, 2 changeHouseButton, 3 cardNoText, 4
        // cardStatusText, 5 cancelButton, 6 areaText, 7 addressText, 8 houseNoText, 9
        // startDateText, 10 endDateText, 11 toolbar binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.cardNoText = (android.widget.TextView) bindings[3];
        // Each tag was needed only so mapBindings could find the view, so it is reset after the
        // cast.
        this.cardNoText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.endDateButton = (android.widget.TextView) bindings[1];
        // endDateButton is at slot 1 while endDateText is at slot 10, so swapping these indexes
        // would bind the wrong view.
        this.endDateButton.setTag(null);
        this.endDateText = (android.widget.TextView) bindings[10];
        this.endDateText.setTag(null);
        this.changeHouseButton = (android.widget.TextView) bindings[2];
        this.changeHouseButton.setTag(null);
        this.cardStatusText = (android.widget.TextView) bindings[4];
        this.cardStatusText.setTag(null);
        this.cancelButton = (android.widget.TextView) bindings[5];
        this.cancelButton.setTag(null);
        this.areaText = (android.widget.TextView) bindings[6];
        this.areaText.setTag(null);
        this.addressText = (android.widget.TextView) bindings[7];
        this.addressText.setTag(null);
        this.houseNoText = (android.widget.TextView) bindings[8];
        this.houseNoText.setTag(null);
        this.startDateText = (android.widget.TextView) bindings[9];
        this.startDateText.setTag(null);
        this.toolbarBinding = (cn.ralmetia.lizeapp.databinding.ToolbarOneTitleBinding) bindings[11];
        // Links the toolbar binding to this one as its container.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // listeners
        toggleDoorCardClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        cancelHouseUserClickListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        changeHouseClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        selectKeyCardNoClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        endDateClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask in executeBindings, so the first pass attaches the
                // listeners and fills every text.
                mDirtyFlags = 0x10L;
        }
        // The toolbar keeps its own flags, so this call makes it redo its views too.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Work is pending while any own bit is set or the toolbar has work. executeBindings zeroes the
     * own bits when it starts.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only id 13, the id setViewModel notifies. A value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((cn.ralmetia.lizeapp.ui.door_admin.community.DoorCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null model is accepted. The next pass registers null in all three slots, fills the texts
     * from null values and gives the toolbar a null config, and later clicks do nothing.
     */
    public void setViewModel(cn.ralmetia.lizeapp.ui.door_admin.community.DoorCardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x8 is in the masks 0x19, 0x1a, 0x1c and 0x18, so all three fields and toolbarConfig
            // are re-read from the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * The owner goes only to the toolbar, and this binding keeps none.
     */
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHouse((android.databinding.ObservableField<com.ralmetia.commmodule.bean.House>) object, fieldId);
            case 1 :
                return onChangeViewModelHouseInUserDetail((android.databinding.ObservableField<com.ralmetia.commmodule.bean.HouseInUserDetail>) object, fieldId);
            case 2 :
                return onChangeViewModelHouseInUser((android.databinding.ObservableField<com.ralmetia.commmodule.bean.HouseInUser>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHouse(android.databinding.ObservableField<com.ralmetia.commmodule.bean.House> ViewModelHouse, int fieldId) {
        // Only fieldId 0 marks the field dirty, and other ids return false. The same rule holds
        // for the other two handlers.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * Sets 0x2, so the next pass redoes the four detail texts under mask 0x1a.
     */
    private boolean onChangeViewModelHouseInUserDetail(android.databinding.ObservableField<com.ralmetia.commmodule.bean.HouseInUserDetail> ViewModelHouseInUserDetail, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    /**
     * Sets 0x4, so the next pass redoes the card number and status texts under mask 0x1c.
     */
    private boolean onChangeViewModelHouseInUser(android.databinding.ObservableField<com.ralmetia.commmodule.bean.HouseInUser> ViewModelHouseInUser, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * For example, a new value in houseInUser sets 0x4. The 0x1f and 0x1c tests match while 0x19,
     * 0x1a, 0x18 and 0x10 do not, so only cardNoText and cardStatusText are set. The listeners,
     * toolbar, house number and detail texts are left as they were.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock. A change that arrives while binding
            // sets a new bit and is applied on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local below is applied only under the same mask that filled it, so a null left by a
        // skipped branch is never shown.
        String javaLangStringHouseInUseHouse_no = null;
        ObservableField<House> viewModelHouse = null;
        House viewModelHouseGet = null;
        ObservableField<HouseInUserDetail> viewModelHouseInUserDetail = null;
        HouseInUserDetail viewModelHouseInUserDetailGet = null;
        String java_lang_StringHouseInUseDetailAreaTreeBeanParents_full_name = null;
        String java_lang_StringHouseInUseDetailHouse_addr = null;
        HouseInUser houseInUser = null;
        HouseInUserDetail.AreaTreeBean houseInUserDetailAreaTree = null;
        String java_lang_StringHouseInUseDetailEnd_date = null;
        java.lang.String java_lang_StringHouseInUseDetailStart_date = null;
        java.lang.String java_lang_StringCardNoTextResourcesGetStringCn_ralmetia_lizeapp_R_string_left_cDoor_card_no = null;
        java.lang.String java_lang_StringDisable = null;
        ToolbarConfig viewModelToolbarConfig = null;
        java.lang.String java_lang_StringCardNoTextResourcesGetStringCn_ralmetia_lizeapp_R_string_right_c = null;
        ObservableField<HouseInUser> viewModelHouseInUser = null;
        boolean houseInUserDisableEquals1 = false;
        String doorRecordItemBindingPStringValueDisableEquals1StringSDisabled = null;
        // One read of the field keeps the model fixed for the pass even if setViewModel runs
        // meanwhile.
        cn.ralmetia.lizeapp.ui.door_admin.community.DoorCardViewModel viewModel = this.viewModel;

        // 0x1f covers the five change bits, so with none set all reads are skipped.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is house 0x1, viewModel 0x8 and full 0x10.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.house
                        viewModelHouse = viewModel.house;
                    }
                    // Registering null here drops the observer on the previous house field.
                    updateRegistration(0, viewModelHouse);


                    // A null house field or a null value leaves the house number null, so
                    // houseNoText gets null.
                    if (viewModelHouse != null) {
                        // read ViewModel.house.get()
                        viewModelHouseGet = viewModelHouse.get();
                    }


                    // house_no is taken through getHouse_no and shown without formatting.
                    if (viewModelHouseGet != null) {
                        // read ViewModel.house.get().house_no
                        javaLangStringHouseInUseHouse_no = viewModelHouseGet.getHouse_no();
                    }
            }
            // 0x1a is houseInUserDetail 0x2, viewModel 0x8 and full 0x10. When the detail is null,
            // formatDate is still called, with null.
            if ((dirtyFlags & 0x1aL) != 0) {

                    // Without a model, slot 1 is registered as null, which stops observing the old
                    // detail field.
                    if (viewModel != null) {
                        // read ViewModel.houseInUserDetail
                        viewModelHouseInUserDetail = viewModel.houseInUserDetail;
                    }
                    updateRegistration(1, viewModelHouseInUserDetail);


                    if (viewModelHouseInUserDetail != null) {
                        // read ViewModel.houseInUserDetail.get()
                        viewModelHouseInUserDetailGet = viewModelHouseInUserDetail.get();
                    }


                    // All four values come from one detail object, so they always change together.
                    if (viewModelHouseInUserDetailGet != null) {
                        // read ViewModel.houseInUserDetail.get().start_date
                        java_lang_StringHouseInUseDetailStart_date = viewModelHouseInUserDetailGet.getStart_date();
                        // read ViewModel.houseInUserDetail.get().area_tree
                        houseInUserDetailAreaTree = viewModelHouseInUserDetailGet.getArea_tree();
                        // read ViewModel.houseInUserDetail.get().end_date
                        java_lang_StringHouseInUseDetailEnd_date = viewModelHouseInUserDetailGet.getEnd_date();
                        // read ViewModel.houseInUserDetail.get().house_addr
                        java_lang_StringHouseInUseDetailHouse_addr = viewModelHouseInUserDetailGet.getHouse_addr();
                    }
                    // read DateUtils.formatDate(ViewModel.houseInUserDetail.get().start_date)
                    java_lang_StringHouseInUseDetailStart_date = com.ralmetia.commmodule.utils.DateUtils.formatDate(java_lang_StringHouseInUseDetailStart_date);
                    // read DateUtils.formatDate(ViewModel.houseInUserDetail.get().end_date)
                    java_lang_StringHouseInUseDetailEnd_date = com.ralmetia.commmodule.utils.DateUtils.formatDate(java_lang_StringHouseInUseDetailEnd_date);


                    // With no detail or no area_tree, the area text is set to null.
                    if (houseInUserDetailAreaTree != null) {
                        // read ViewModel.houseInUserDetail.get().area_tree.parents_full_name
                        java_lang_StringHouseInUseDetailAreaTreeBeanParents_full_name = houseInUserDetailAreaTree.getParents_full_name();
                    }
            }
            // 0x1c is houseInUser 0x4, viewModel 0x8 and full 0x10. The card number text and the
            // status label both come from this field.
            if ((dirtyFlags & 0x1cL) != 0) {

                    // Reading the field and registering it in slot 2 is what routes later
                    // houseInUser changes to onChangeViewModelHouseInUser.
                    if (viewModel != null) {
                        // read ViewModel.houseInUser
                        viewModelHouseInUser = viewModel.houseInUser;
                    }
                    updateRegistration(2, viewModelHouseInUser);


                    // houseInUser.get() is read once, and both texts derive from this single
                    // value.
                    if (viewModelHouseInUser != null) {
                        // read ViewModel.houseInUser.get()
                        houseInUser = viewModelHouseInUser.get();
                    }


                    // A null houseInUser leaves both the card number and disable null before they
                    // are concatenated.
                    if (houseInUser != null) {
                        // read ViewModel.houseInUser.get().door_card_no
                        java_lang_StringCardNoTextResourcesGetStringCn_ralmetia_lizeapp_R_string_left_cDoor_card_no = houseInUser.getDoor_card_no();
                        // read ViewModel.houseInUser.get().disable
                        java_lang_StringDisable = houseInUser.getDisable();
                    }


                    // read (@string/change_door_card) + (@string/left_c) + (ViewModel.houseInUser.get().door_card_no)
                    java_lang_StringCardNoTextResourcesGetStringCn_ralmetia_lizeapp_R_string_left_cDoor_card_no = ((cardNoText.getResources().getString(cn.ralmetia.lizeapp.R.string.change_door_card)) + (cardNoText.getResources().getString(cn.ralmetia.lizeapp.R.string.left_c))) + (java_lang_StringCardNoTextResourcesGetStringCn_ralmetia_lizeapp_R_string_left_cDoor_card_no);
                    // read ("") + (ViewModel.houseInUser.get().disable)
                    java_lang_StringDisable = ("") + (java_lang_StringDisable);
                    // read @string/right_c
                    java_lang_StringCardNoTextResourcesGetStringCn_ralmetia_lizeapp_R_string_right_c = cardNoText.getResources().getString(cn.ralmetia.lizeapp.R.string.right_c);
                    // Here is an example. If change_door_card is "X", left_c is "L", right_c is
                    // "R" and the card number is "123", the text is "XL123R". A null card number
                    // appears as "null".
                    java_lang_StringCardNoTextResourcesGetStringCn_ralmetia_lizeapp_R_string_left_cDoor_card_no = (java_lang_StringCardNoTextResourcesGetStringCn_ralmetia_lizeapp_R_string_left_cDoor_card_no) + (java_lang_StringCardNoTextResourcesGetStringCn_ralmetia_lizeapp_R_string_right_c);
                    // read ("1").equals(("") + (ViewModel.houseInUser.get().disable))
                    houseInUserDisableEquals1 = ("1").equals(java_lang_StringDisable);
                    // disable is first concatenated to a string, so a null value becomes "null".
                    // Any value other than exactly "1" selects the second label.
                    doorRecordItemBindingPStringValueDisableEquals1StringSDisabled = ((houseInUserDisableEquals1) ? ("禁用卡") : ("启用卡"));
                if((dirtyFlags & 0x1cL) != 0) {
                    if(houseInUserDisableEquals1) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            // 0x18 is viewModel 0x8 and full 0x10. toolbarConfig is not observed, so changes to it
            // on the same model show only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.model
                        viewModelToolbarConfig = viewModel.model;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // This runs only on a full rebind. The listeners read this.viewModel at click time, so
            // a new model needs no reattach. cardNoText goes to id 3, endDateButton to 1,
            // changeHouseButton to 2, cardStatusText to 4 and cancelButton to 5.
            this.cardNoText.setOnClickListener(selectKeyCardNoClickListener);
            // Each view gets the listener whose id matches its case in _internalCallbackOnClick.
            this.endDateButton.setOnClickListener(endDateClickListener);
            this.changeHouseButton.setOnClickListener(changeHouseClickListener);
            this.cardStatusText.setOnClickListener(toggleDoorCardClickListener);
            this.cancelButton.setOnClickListener(cancelHouseUserClickListener);
        }
        // Both texts come from houseInUser, so they share the mask 0x1c.
        if ((dirtyFlags & 0x1cL) != 0) {

            // cardNoText shows the composed card text and, through its listener, also starts
            // selectKeyCardNo.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cardNoText, java_lang_StringCardNoTextResourcesGetStringCn_ralmetia_lizeapp_R_string_left_cDoor_card_no);
            // The label depends only on whether disable, read as a string, is exactly the string
            // 1.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cardStatusText, doorRecordItemBindingPStringValueDisableEquals1StringSDisabled);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // A null model or a missing config passes null to the toolbar.
            this.toolbarBinding.setViewModel(viewModelToolbarConfig);
        }
        // 0x1a is houseInUserDetail 0x2, viewModel 0x8 and full 0x10. The two dates are set in
        // their formatDate form, not as raw strings.
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.endDateText, java_lang_StringHouseInUseDetailEnd_date);
            // This is null when the detail or its area_tree is missing.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.areaText, java_lang_StringHouseInUseDetailAreaTreeBeanParents_full_name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, java_lang_StringHouseInUseDetailHouse_addr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.startDateText, java_lang_StringHouseInUseDetailStart_date);
        }
        // Only house changes, a new model or a full rebind reach this, so detail or card changes
        // leave the house number alone.
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.houseNoText, javaLangStringHouseInUseHouse_no);
        }
        // Flushes the toolbar's own pending bindings after its view model was set above.
        executeBindingsOn(toolbarBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        cn.ralmetia.lizeapp.ui.door_admin.community.DoorCardViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click while no view model is set does nothing. Each case calls exactly one model
        // method.
        switch(sourceId) {
            // Case 1 comes from endDateButton and calls onEndDateClick.
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // The null test is repeated in every case because the model may be cleared between
                // binding and the click.
                if (viewModelJavaLangObjectNull) {


                    viewModel.onEndDateClick();
                }
                break;
            }
            // Case 2 comes from changeHouseButton.
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openChangeHouse();
                }
                break;
            }
            // Case 3 comes from cardNoText.
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.selectKeyCardNo();
                }
                break;
            }
            // Case 4 comes from cardStatusText.
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.toggleDoorCard();
                }
                break;
            }
            // Case 5 comes from cancelButton.
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.cancelHouseUser();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.house
        0x2L: viewModel.houseInUserDetail
        0x4L: viewModel.houseInUser
        0x8L: viewModel
        0x10L: full rebind
        0x20L: ("1").equals(viewModel.houseInUser.get().disable + "") is false
        0x40L: ("1").equals(viewModel.houseInUser.get().disable + "") is true
    flag mapping end*/
}

/*
 * Connects the visitor invitation form to a VisitorInviteViewModel in both directions. Nine
 * observed fields are read into views during executeBindings. Typing in an input runs its inverse
 * listener, which sets the matching field. Clicks on three text views reach
 * _internalCallbackOnClick by source id and call the model's picker methods. Each field change
 * arrives at onFieldChange, which ORs one bit per slot into dirtyFlags; setViewModel adds 0x200
 * and invalidateAll sets 0x400. The next pass re-reads only the fields whose bits are set, and the
 * toolbar binding runs last in that pass.
 */
package cn.ralmetia.lizeapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralmetia.lizeapp.R;

import cn.ralmetia.lizeapp.ui.door.VisitorInviteViewModel;

import com.ralmetia.commmodule.utils.ToolbarConfig;

/**
 * Binds the visitor invitation form to a VisitorInviteViewModel. Six EditTexts are two-way bound
 * to string fields, three TextViews show date and time fields and forward clicks, and the included
 * toolbar gets viewModel.model.
 */
public class ActivityVisitorRegistBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Null because every view is reached through a binding tag, none by plain id.
     */
    private static final SparseIntArray viewIdMap = null;

    static {
        // Eleven binding slots: index 0 is the root, 1-9 are the tagged views, and 10 holds the
        // included toolbar binding, placed under the root by setIncludes(0, ...).
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes(0,
                new String[]{"toolbar_one_title"},
                new int[]{10},
                new int[]{R.layout.toolbar_one_title});
    }

    public final TextView submitButton;
    private final ToolbarOneTitleBinding toolbarBinding;
    private final LinearLayout rootLayout;
    private final EditText firstInput;
    private final EditText secondInput;
    private final TextView titleLabel;
    private final EditText thirdInput;
    private final EditText fourthInput;
    private final EditText fifthInput;
    private final EditText sixthInput;
    public final TextView confirmButton;
    /**
     * Created once in the constructor with source ids 3, 1 and 2. Each passes its id back to
     * _internalCallbackOnClick on this binding, which implements OnClickListener.Listener.
     */
    private final View.OnClickListener clickListenerThree;
    private final View.OnClickListener clickListenerOne;
    private final View.OnClickListener clickListenerTwo;
    /**
     * Read without the lock by executeBindings, the inverse listeners and the click callback. Each
     * copies it to a local before use. Null is allowed everywhere and turns writes and clicks into
     * no-ops.
     */
    private VisitorInviteViewModel viewModel;
    /**
     * Writes text typed into firstInput back into viewModel.visitorName. The edit is dropped when
     * either viewModel or visitorName is null. This is the reverse of the setText for firstInput
     * in executeBindings.
     */
    private InverseBindingListener firstInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.visitorName.get()
            //         is viewModel.visitorName.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(firstInput);
            // localize variables for thread safety
            // viewModel.visitorName
            android.databinding.ObservableField<java.lang.String> viewModelVisitorName = null;
            // viewModel
            VisitorInviteViewModel viewModel = ActivityVisitorRegistBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.visitorName != null
            boolean viewModelVisitorNameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVisitorName = viewModel.visitorName;

                viewModelVisitorNameJavaLangObjectNull = (viewModelVisitorName) != (null);
                if (viewModelVisitorNameJavaLangObjectNull) {




                    // ObservableField.set notifies slot 4, which flags 0x10 and schedules a
                    // rebind. That pass then finds the same text already in the view.
                    viewModelVisitorName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as firstInputListener, for secondInput and visitorPhone.
     */
    private InverseBindingListener secondInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.visitorPhone.get()
            //         is viewModel.visitorPhone.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(secondInput);
            // localize variables for thread safety
            // viewModel.visitorPhone
            android.databinding.ObservableField<java.lang.String> viewModelVisitorPhone = null;
            // viewModel
            VisitorInviteViewModel viewModel = ActivityVisitorRegistBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.visitorPhone != null
            boolean viewModelVisitorPhoneJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVisitorPhone = viewModel.visitorPhone;

                viewModelVisitorPhoneJavaLangObjectNull = (viewModelVisitorPhone) != (null);
                if (viewModelVisitorPhoneJavaLangObjectNull) {




                    // Setting visitorPhone fires slot 2 and bit 0x4, so the next pass calls
                    // setText on secondInput, which the adapter skips when the text already
                    // matches.
                    viewModelVisitorPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as firstInputListener, for thirdInput and visitorCarNo.
     */
    private InverseBindingListener thirdInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.visitorCarNo.get()
            //         is viewModel.visitorCarNo.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(thirdInput);
            // localize variables for thread safety
            // viewModel.visitorCarNo != null
            boolean viewModelVisitorCarNoJavaLangObjectNull = false;
            // viewModel
            VisitorInviteViewModel viewModel = ActivityVisitorRegistBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.visitorCarNo
            android.databinding.ObservableField<java.lang.String> viewModelVisitorCarNo = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVisitorCarNo = viewModel.visitorCarNo;

                viewModelVisitorCarNoJavaLangObjectNull = (viewModelVisitorCarNo) != (null);
                if (viewModelVisitorCarNoJavaLangObjectNull) {




                    // Setting visitorCarNo fires slot 1 and bit 0x2, which maps back to thirdInput
                    // under mask 0x602.
                    viewModelVisitorCarNo.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as firstInputListener, for fourthInput and visitorCount. The count travels as a String,
     * so no number parsing happens here.
     */
    private InverseBindingListener fourthInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.visitorCount.get()
            //         is viewModel.visitorCount.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(fourthInput);
            // localize variables for thread safety
            // viewModel.visitorCount
            android.databinding.ObservableField<java.lang.String> viewModelVisitorCount = null;
            // viewModel.visitorCount != null
            boolean viewModelVisitorCountJavaLangObjectNull = false;
            // viewModel
            VisitorInviteViewModel viewModel = ActivityVisitorRegistBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVisitorCount = viewModel.visitorCount;

                viewModelVisitorCountJavaLangObjectNull = (viewModelVisitorCount) != (null);
                if (viewModelVisitorCountJavaLangObjectNull) {




                    // The text is stored exactly as typed, digits or not. Setting visitorCount
                    // fires slot 3 and bit 0x8, which maps back to fourthInput under mask 0x608.
                    viewModelVisitorCount.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as firstInputListener, for fifthInput and visitingReason.
     */
    private InverseBindingListener fifthInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.visitingReason.get()
            //         is viewModel.visitingReason.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(fifthInput);
            // localize variables for thread safety
            // viewModel.visitingReason
            android.databinding.ObservableField<java.lang.String> viewModelVisitingReason = null;
            // viewModel
            VisitorInviteViewModel viewModel = ActivityVisitorRegistBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.visitingReason != null
            boolean viewModelVisitingReasonJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVisitingReason = viewModel.visitingReason;

                viewModelVisitingReasonJavaLangObjectNull = (viewModelVisitingReason) != (null);
                if (viewModelVisitingReasonJavaLangObjectNull) {




                    // Setting visitingReason fires slot 5 and bit 0x20, which maps back to
                    // fifthInput under mask 0x620.
                    viewModelVisitingReason.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as firstInputListener, for sixthInput and remarks.
     */
    private InverseBindingListener sixthInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.remarks.get()
            //         is viewModel.remarks.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(sixthInput);
            // localize variables for thread safety
            // viewModel.remarks
            android.databinding.ObservableField<java.lang.String> viewModelRemarks = null;
            // viewModel.remarks != null
            boolean viewModelRemarksJavaLangObjectNull = false;
            // viewModel
            VisitorInviteViewModel viewModel = ActivityVisitorRegistBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRemarks = viewModel.remarks;

                viewModelRemarksJavaLangObjectNull = (viewModelRemarks) != (null);
                if (viewModelRemarksJavaLangObjectNull) {




                    // Setting remarks fires slot 0 and bit 0x1, which maps back to sixthInput
                    // under mask 0x601.
                    viewModelRemarks.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // one bit per observed field (0x1-0x100), 0x200 for viewModel, 0x400 for the initial bind
    private long dirtyFlags = -1L;

    /**
     * Order matters here. Views are read and their tags cleared first, then the toolbar is
     * registered as a contained binding, then the click listeners are built. invalidateAll must
     * come last, because it calls toolbarBinding.invalidateAll and its first pass attaches the
     * listeners created just before it.
     */
    public ActivityVisitorRegistBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the number of observable slots, local field ids 0-8, one per ObservableField
        // registered in executeBindings.
        super(bindingComponent, root, 9);
        // The 11 matches includedLayouts. The casts below depend on the index each view takes in
        // the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap);
        // Each cast depends on the view type at that binding index in the layout. A mismatch
        // throws ClassCastException here, during construction.
        this.submitButton = ((TextView) bindings[5]);
        // Each captured view has its binding tag cleared.
        this.submitButton.setTag(null);
        this.toolbarBinding = ((ToolbarOneTitleBinding) bindings[10]);
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.firstInput = ((EditText) bindings[1]);
        this.firstInput.setTag(null);
        this.secondInput = ((EditText) bindings[2]);
        this.secondInput.setTag(null);
        this.titleLabel = ((TextView) bindings[3]);
        this.titleLabel.setTag(null);
        this.thirdInput = ((EditText) bindings[6]);
        this.thirdInput.setTag(null);
        this.fourthInput = ((EditText) bindings[7]);
        this.fourthInput.setTag(null);
        this.fifthInput = ((EditText) bindings[8]);
        this.fifthInput.setTag(null);
        this.sixthInput = ((EditText) bindings[9]);
        this.sixthInput.setTag(null);
        this.confirmButton = ((TextView) bindings[4]);
        this.confirmButton.setTag(null);
        // Stores this binding on the root view's tag, so the binding can later be looked up from
        // the root.
        setRootTag(root);
        // listeners
        this.clickListenerThree = new OnClickListener(this, 3);
        // Source ids 1-3 are what _internalCallbackOnClick switches on.
        this.clickListenerOne = new OnClickListener(this, 1);
        this.clickListenerTwo = new OnClickListener(this, 2);
        // Replaces the -1 from the field initializer with only the initial-bind bit and schedules
        // the first executeBindings.
        invalidateAll();
    }

    /**
     * Assigning 0x400 instead of OR-ing loses no pending work, since every mask tested in
     * executeBindings includes 0x400. The toolbar keeps its own flags, so it is invalidated
     * separately.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x400L;
        }
        toolbarBinding.invalidateAll();
        // Only schedules work. The views are updated in the later executeBindings pass, not inside
        // this call.
        requestRebind();
    }

    /**
     * Pending if either this binding's flags or the included toolbar's flags are non-zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, because the toolbar guards its own flags.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 13 is accepted and routed to setViewModel. Any other id changes nothing and returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            // An object of another type throws ClassCastException from the cast. Null passes: the
            // next pass unregisters every slot, writes null text into all bound views and gives
            // the toolbar a null model.
            setViewModel((VisitorInviteViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The reference is stored before 0x200 is set under the lock, so a pass that sees the bit
     * reads the new viewModel. 0x200 is part of every field mask, so that pass re-reads all nine
     * fields and the toolbar config and re-registers against the new fields.
     */
    public void setViewModel(VisitorInviteViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        // Notifies listeners on this binding under the same id 13 that setVariable accepts.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Forwarded so the included toolbar shares the same lifecycle owner.
     */
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings: 0 remarks, 1
     * visitorCarNo, 2 visitorPhone, 3 visitorCount, 4 visitorName, 5 visitingReason, 6 endTime, 7
     * visitorDate, 8 startTime. Slot N sets dirty bit 1 << N, e.g. slot 4 sets 0x10.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onInputOneChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onInputTwoChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onInputThreeChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onInputFourChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onInputFiveChanged((ObservableField<String>) object, fieldId);
            case 5 :
                return onInputSixChanged((ObservableField<String>) object, fieldId);
            case 6 :
                return onInputSevenChanged((ObservableField<String>) object, fieldId);
            case 7 :
                return onInputEightChanged((ObservableField<String>) object, fieldId);
            case 8 :
                return onInputNineChanged((ObservableField<String>) object, fieldId);
        }
        // An id outside 0 to 8 is not a slot of this binding, so nothing is marked and false tells
        // the base class not to rebind.
        return false;
    }

    /**
     * ObservableField.set reports fieldId 0. Only that id marks a bit; any other returns false.
     */
    private boolean onInputOneChanged(ObservableField<String> InputOne, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 is visitorCarNo and bit 0x2. Returning true lets the base class request a rebind,
     * which updates thirdInput.
     */
    private boolean onInputTwoChanged(ObservableField<String> InputTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 is visitorPhone and bit 0x4, which updates secondInput.
     */
    private boolean onInputThreeChanged(ObservableField<String> InputThree, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 is visitorCount and bit 0x8, which updates fourthInput.
     */
    private boolean onInputFourChanged(ObservableField<String> InputFour, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 is visitorName and bit 0x10, which updates firstInput.
     */
    private boolean onInputFiveChanged(ObservableField<String> InputFive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 is visitingReason and bit 0x20, which updates fifthInput.
     */
    private boolean onInputSixChanged(ObservableField<String> InputSix, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 is endTime and bit 0x40, which updates the text of submitButton.
     */
    private boolean onInputSevenChanged(ObservableField<String> InputSeven, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 is visitorDate and bit 0x80, which updates the text of titleLabel.
     */
    private boolean onInputEightChanged(ObservableField<String> InputEight, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 is startTime and bit 0x100, which updates the text of confirmButton.
     */
    private boolean onInputNineChanged(ObservableField<String> InputNine, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called by the binding framework when a scheduled rebind runs. All dirty fields are read
     * first, then listeners are attached on the initial bind, then view text is written, and the
     * toolbar binding runs last.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change arriving during this pass then
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field names
        android.databinding.ObservableField<java.lang.String> visitorName = null;
        android.databinding.ObservableField<java.lang.String> visitorCarNo = null;
        android.databinding.ObservableField<java.lang.String> visitingReason = null;
        android.databinding.ObservableField<java.lang.String> remarks = null;
        android.databinding.ObservableField<java.lang.String> endTime = null;
        android.databinding.ObservableField<java.lang.String> visitorCount = null;
        android.databinding.ObservableField<java.lang.String> startTime = null;
        android.databinding.ObservableField<java.lang.String> visitorPhone = null;
        ToolbarConfig viewModelModel = null;
        android.databinding.ObservableField<java.lang.String> visitorDate = null;
        // values
        java.lang.String visitorNameJavaLangString = null;
        // Locals for skipped blocks stay null. That never reaches a view, because each setText
        // below is guarded by the same mask as the block that fills its value.
        java.lang.String visitorCarNoJavaLangString = null;
        java.lang.String visitingReasonJavaLangString = null;
        java.lang.String endTimeJavaLangString = null;
        java.lang.String remarksJavaLangString = null;
        java.lang.String visitorCountJavaLangString = null;
        java.lang.String startTimeJavaLangString = null;
        java.lang.String visitorPhoneJavaLangString = null;
        java.lang.String visitorDateJavaLangString = null;
        // viewModel
        VisitorInviteViewModel viewModel = this.viewModel;

        // 0x7ff covers all eleven bits. If only visitorName changed, dirtyFlags is 0x10, so only
        // the 0x610 blocks run: visitorName is re-read and firstInput updated, while the other
        // eight fields are left alone.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 means initial bind, viewModel change or remarks change. Each block below
            // follows this pattern with its own field bit.
            if ((dirtyFlags & 0x601L) != 0) {

                    // read viewModel.remarks
                    remarks = viewModel != null ? viewModel.remarks : null;

                    // Points slot 0 at the current remarks field, so after a viewModel change the
                    // new field is the one observed. With a null viewModel the slot gets null.
                    updateRegistration(0, remarks);


                    // read viewModel.remarks.get()
                    remarksJavaLangString = remarks != null ? remarks.get() : null;
            }

            // Example: setViewModel alone leaves 0x200. Every field block, including the startTime
            // and model reads, then runs against the new viewModel, and each slot is re-registered
            // to the new field.
            if ((dirtyFlags & 0x602L) != 0) {

                    // read viewModel.visitorCarNo
                    visitorCarNo = viewModel != null ? viewModel.visitorCarNo : null;

                    updateRegistration(1, visitorCarNo);


                    // read viewModel.visitorCarNo.get()
                    visitorCarNoJavaLangString = visitorCarNo != null ? visitorCarNo.get() : null;
            }

            if ((dirtyFlags & 0x604L) != 0) {

                    // read viewModel.visitorPhone
                    visitorPhone = viewModel != null ? viewModel.visitorPhone : null;

                    updateRegistration(2, visitorPhone);


                    // read viewModel.visitorPhone.get()
                    visitorPhoneJavaLangString = visitorPhone != null ? visitorPhone.get() : null;
            }

            if ((dirtyFlags & 0x608L) != 0) {

                    // read viewModel.visitorCount
                    visitorCount = viewModel != null ? viewModel.visitorCount : null;

                    updateRegistration(3, visitorCount);


                    // read viewModel.visitorCount.get()
                    visitorCountJavaLangString = visitorCount != null ? visitorCount.get() : null;
            }

            if ((dirtyFlags & 0x610L) != 0) {

                    // read viewModel.visitorName
                    visitorName = viewModel != null ? viewModel.visitorName : null;

                    updateRegistration(4, visitorName);


                    // read viewModel.visitorName.get()
                    visitorNameJavaLangString = visitorName != null ? visitorName.get() : null;
            }

            if ((dirtyFlags & 0x620L) != 0) {

                    // read viewModel.visitingReason
                    visitingReason = viewModel != null ? viewModel.visitingReason : null;

                    updateRegistration(5, visitingReason);


                    // read viewModel.visitingReason.get()
                    visitingReasonJavaLangString = visitingReason != null ? visitingReason.get() : null;
            }

            if ((dirtyFlags & 0x640L) != 0) {

                    // read viewModel.endTime
                    endTime = viewModel != null ? viewModel.endTime : null;

                    updateRegistration(6, endTime);


                    // read viewModel.endTime.get()
                    endTimeJavaLangString = endTime != null ? endTime.get() : null;
            }

            if ((dirtyFlags & 0x680L) != 0) {

                    // read viewModel.visitorDate
                    visitorDate = viewModel != null ? viewModel.visitorDate : null;

                    updateRegistration(7, visitorDate);


                    // read viewModel.visitorDate.get()
                    visitorDateJavaLangString = visitorDate != null ? visitorDate.get() : null;
            }

            // startTime uses bit 0x100, so its mask is 0x700 rather than the 0x6xx form of the
            // other fields. Its text goes to confirmButton.
            if ((dirtyFlags & 0x700L) != 0) {

                    // read viewModel.startTime
                    startTime = viewModel != null ? viewModel.startTime : null;

                    updateRegistration(8, startTime);


                    // read viewModel.startTime.get()
                    startTimeJavaLangString = startTime != null ? startTime.get() : null;
            }

            // viewModel.model is read but not observed. A new ToolbarConfig on the same viewModel
            // reaches the toolbar only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0x600L) != 0) {

                    // read viewModel.model
                    viewModelModel = viewModel != null ? viewModel.model : null;
            }
        }
        // Watchers and click listeners are attached only on the initial bind. A later viewModel
        // reuses them, since they read this.viewModel when the event fires.
        if ((dirtyFlags & 0x400L) != 0) {

            // submitButton shows endTime, and its click (source 3) calls showEndTimePicker.
            this.submitButton.setOnClickListener(clickListenerThree);
            // Each watcher calls its inverse listener when the text changes. Together with the
            // setText calls below, this gives two-way binding for the six inputs.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstInputListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.secondInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, secondInputListener);
            // titleLabel shows visitorDate, and its click (source 1) calls showDatePicker.
            this.titleLabel.setOnClickListener(clickListenerOne);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.thirdInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, thirdInputListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fourthInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fourthInputListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fifthInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fifthInputListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.sixthInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, sixthInputListener);
            // confirmButton shows startTime, and its click (source 2) calls showStartTimePicker.
            this.confirmButton.setOnClickListener(clickListenerTwo);
        }
        // A null value, from a missing viewModel or field, leaves the view empty.
        if ((dirtyFlags & 0x640L) != 0) {

            // endTime text is shown in submitButton, which is also the end time picker trigger.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, endTimeJavaLangString);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            this.toolbarBinding.setViewModel(viewModelModel);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // setText skips the view when its text already matches. A value that came in through
            // firstInputListener is therefore not written back into firstInput.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstInput, visitorNameJavaLangString);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondInput, visitorPhoneJavaLangString);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, visitorDateJavaLangString);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.thirdInput, visitorCarNoJavaLangString);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.fourthInput, visitorCountJavaLangString);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.fifthInput, visitingReasonJavaLangString);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.sixthInput, remarksJavaLangString);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, startTimeJavaLangString);
        }
        // Runs the toolbar's pending bindings after its viewModel was set above, within the same
        // pass.
        executeBindingsOn(toolbarBinding);
    }

    /**
     * sourceId is the id given to OnClickListener in the constructor. Clicks are ignored while
     * viewModel is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Cases match the ids given to the three OnClickListeners: 1 for titleLabel, 2 for
        // confirmButton, 3 for submitButton. An unknown id does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                VisitorInviteViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The local copy means the null check and the call use the same reference, even if
                // setViewModel runs in between.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // No result is handled here. If the picker sets visitorDate, that change
                    // reaches titleLabel through slot 7 and bit 0x80 on the next pass.
                    viewModel.showDatePicker();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                VisitorInviteViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // If the picker sets startTime, the change reaches confirmButton through slot
                    // 8 and bit 0x100.
                    viewModel.showStartTimePicker();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                VisitorInviteViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // If the picker sets endTime, the change reaches submitButton through slot 6
                    // and bit 0x40.
                    viewModel.showEndTimePicker();
                }
                break;
            }
        }
    }

}

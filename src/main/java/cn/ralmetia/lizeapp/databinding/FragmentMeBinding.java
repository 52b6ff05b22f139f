/*
 * Wires MeViewModel into this layout through one dirtyFlags word guarded by synchronized(this).
 * The constructor maps 19 slots, builds nine click callbacks and requests a full rebind. Each pass
 * in executeBindings rereads only the ObservableField values whose masks match and registers each
 * field in its own slot, so later set() calls come back through onFieldChange as a single bit. The
 * pass then writes the matching views, formats the phone line and loads the avatar. The view model
 * reaches the included toolbar before the toolbar's pass runs, and clicks return through
 * _internalCallbackOnClick, which picks a method by source id.
 */
package cn.ralmetia.lizeapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.ui.main.MeViewModel;
import cn.ralmetia.lizeapp.utils.BindingAdapters;
import cn.ralmetia.lizeapp.widgets.glide.GlideImageView;

/**
 * Binds MeViewModel to the main page layout and passes the same view model to the included
 * toolbar binding. dirtyFlags bits: 0x1 cardExpiry, 0x2 headImage, 0x4 userName, 0x8 cardType,
 * 0x10 userPhone, 0x20 cardValueLabel, 0x40 viewModel, 0x80 full rebind.
 */
public class FragmentMeBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Shared by all instances and built once in the static block; tells mapBindings where the
     * toolbar include sits.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Slots for views that are reached by id instead of by a binding tag.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Never written by executeBindings; callers use it directly through this public field.
     */
    public final TextView aboutText;
    /**
     * Slot 0, the root view passed to the constructor.
     */
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final TextView titleText;
    /**
     * Child binding of the include. It is set before the constructor's invalidateAll call, which
     * dereferences it, and every later invalidate, pending check and pass is forwarded to it.
     */
    @NonNull
    private final HomeToolbarBinding toolbarBinding;
    @NonNull
    private final TextView firstText;
    @NonNull
    private final TextView secondText;
    @NonNull
    private final TextView thirdText;
    @NonNull
    private final LinearLayout firstLayout;
    @NonNull
    private final TextView fourthText;
    @NonNull
    private final TextView fifthText;
    @NonNull
    private final LinearLayout secondLayout;
    @NonNull
    private final GlideImageView avatarImage;
    @NonNull
    private final TextView sixthText;
    @NonNull
    private final TextView phoneText;
    @NonNull
    private final TextView seventhText;
    @NonNull
    private final TextView eighthText;
    public final TextView nameText;
    public final TextView addressText;
    /**
     * All nine listeners are created once in the constructor and attached only on a full rebind.
     * Each one calls back into _internalCallbackOnClick with its own id.
     */
    private final View.OnClickListener clickListenerA;
    private final View.OnClickListener clickListenerB;
    private final View.OnClickListener clickListenerC;
    private final View.OnClickListener clickListenerD;
    private final View.OnClickListener clickListenerE;
    private final View.OnClickListener clickListenerF;
    private final View.OnClickListener clickListenerG;
    private final View.OnClickListener clickListenerH;
    private final View.OnClickListener clickListenerI;
    /**
     * Read and written only inside synchronized(this). The constructor sets -1, and invalidateAll
     * then narrows it to 0x80.
     */
    private long dirtyFlags;
    /**
     * Written outside the lock by setViewModel and read once per pass and once per click. Null is
     * allowed.
     */
    @Nullable
    private MeViewModel viewModel;
    static {
        // There are 19 binding slots, indices 0 to 18. Slot 1 (contentLayout) holds the
        // home_toolbar include, and its binding lands in slot 17.
        includedLayouts = new ViewDataBinding.IncludedLayouts(19);
        // Parallel arrays with one entry per include: the layout tag, the target slot and the
        // layout resource.
        includedLayouts.setIncludes(1, new String[]{"home_toolbar"}, new int[]{17}, new int[]{R.layout.home_toolbar});
        viewIdMap = new SparseIntArray();
        // about_tv is found by id rather than by layout tag, so aboutText keeps its tag and is not
        // cleared in the constructor.
        viewIdMap.put(R.id.about_tv, 18);
    }
    public FragmentMeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of observable registration slots, matching localFieldId 0 to 5 in
        // onFieldChange.
        super(bindingComponent, root, 6);
        this.dirtyFlags = -1L;
        // The indices read below must agree with includedLayouts and viewIdMap. A cast to the
        // wrong view type fails here, at construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, includedLayouts, viewIdMap);
        this.aboutText = (TextView) bindings[18];
        this.scrollView = (NestedScrollView) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find the view. Each tagged view
        // below does the same.
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.titleText = (TextView) bindings[10];
        this.titleText.setTag(null);
        this.toolbarBinding = (HomeToolbarBinding) bindings[17];
        // Registers the include as a child binding so its pending work is tracked with this one.
        this.setContainedBinding(this.toolbarBinding);
        this.firstText = (TextView) bindings[11];
        this.firstText.setTag(null);
        this.secondText = (TextView) bindings[12];
        this.secondText.setTag(null);
        this.thirdText = (TextView) bindings[13];
        this.thirdText.setTag(null);
        this.firstLayout = (LinearLayout) bindings[14];
        this.firstLayout.setTag(null);
        this.fourthText = (TextView) bindings[15];
        this.fourthText.setTag(null);
        this.fifthText = (TextView) bindings[16];
        this.fifthText.setTag(null);
        this.secondLayout = (LinearLayout) bindings[2];
        this.secondLayout.setTag(null);
        this.avatarImage = (GlideImageView) bindings[3];
        this.avatarImage.setTag(null);
        this.sixthText = (TextView) bindings[4];
        this.sixthText.setTag(null);
        this.phoneText = (TextView) bindings[5];
        this.phoneText.setTag(null);
        this.seventhText = (TextView) bindings[8];
        this.seventhText.setTag(null);
        this.eighthText = (TextView) bindings[9];
        this.eighthText.setTag(null);
        this.nameText = (TextView) bindings[7];
        this.nameText.setTag(null);
        this.addressText = (TextView) bindings[6];
        this.addressText.setTag(null);
        // Ties this binding to the root view so it can be found from that view later.
        this.setRootTag(root);
        // The int is the sourceId handed to _internalCallbackOnClick and does not follow the
        // letter order: A=2, B=3, C=1, D=6, E=4, F=8, G=7, H=9, I=5. For example, C (1) is set on
        // secondLayout and calls openUserInfo.
        this.clickListenerA = new OnClickListener(this, 2);
        this.clickListenerB = new OnClickListener(this, 3);
        this.clickListenerC = new OnClickListener(this, 1);
        this.clickListenerD = new OnClickListener(this, 6);
        this.clickListenerE = new OnClickListener(this, 4);
        this.clickListenerF = new OnClickListener(this, 8);
        this.clickListenerG = new OnClickListener(this, 7);
        this.clickListenerH = new OnClickListener(this, 9);
        this.clickListenerI = new OnClickListener(this, 5);
        // Replaces the -1 set above with the single full-rebind bit.
        this.invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 alone is enough. Every mask in executeBindings includes 0x80, so all values are
            // reread and the click listeners are attached.
            this.dirtyFlags = 128L;
        }
        // The toolbar keeps separate flags, so it has to be invalidated on its own.
        this.toolbarBinding.invalidateAll();
        // Only schedules executeBindings; no view is touched here.
        this.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 13 is the viewModel variable id. Any other id is rejected with false.
        if (13 == variableId) {
            // A value of another type passed under id 13 fails this cast with a
            // ClassCastException.
            this.setViewModel((MeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    /**
     * Because only 0x40 is set and not 0x80, the click listeners are left as they are.
     */
    public void setViewModel(@Nullable MeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x40 is in every field mask. A new view model, or null, reregisters all six fields
            // and is passed on to the toolbar.
            this.dirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding that variable 13 changed, then the pass is scheduled.
        this.notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Forwards the owner to the toolbar only; this binding does not use it.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Slots follow the updateRegistration calls in executeBindings: 0 cardExpiry, 1 headImage, 2
     * userName, 3 cardType, 4 userPhone, 5 cardValueLabel. A true result lets the base class
     * schedule a rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onFirstTextChanged((ObservableField<String>) object, fieldId);
            }
            case 1: {
                return this.onSecondTextChanged((ObservableField<String>) object, fieldId);
            }
            case 2: {
                return this.onThirdTextChanged((ObservableField<String>) object, fieldId);
            }
            case 3: {
                return this.onFourthTextChanged((ObservableField<String>) object, fieldId);
            }
            case 4: {
                return this.onFifthTextChanged((ObservableField<String>) object, fieldId);
            }
            case 5: {
                return this.onSixthTextChanged((ObservableField<String>) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }
    /**
     * Slot 0 is registered with cardExpiry in executeBindings, so this handler marks bit 0x1. The
     * five handlers below follow the same pattern for slots 1 to 5 and bits 0x2 to 0x20.
     */
    private boolean onFirstTextChanged(ObservableField<String> firstText, int fieldId) {
        // ObservableField.set notifies with property id 0. Other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is headImage; marking 0x2 makes the next pass reload only the avatar.
     */
    private boolean onSecondTextChanged(ObservableField<String> secondText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is userName; marking 0x4 makes the next pass update only sixthText.
     */
    private boolean onThirdTextChanged(ObservableField<String> thirdText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is cardType; marking 0x8 makes the next pass update only addressText.
     */
    private boolean onFourthTextChanged(ObservableField<String> fourthText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is userPhone; marking 0x10 makes the next pass rebuild only the phone line.
     */
    private boolean onFifthTextChanged(ObservableField<String> fifthText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is cardValueLabel; marking 0x20 makes the next pass update only seventhText.
     */
    private boolean onSixthTextChanged(ObservableField<String> sixthText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each field's mask is its own bit plus 0x40 and 0x80, so a field is reread when it changes,
     * when the view model is replaced, or on a full rebind. Example: userName.set("A") stores 0x4,
     * and the pass matches only 0xc4. It registers slot 2 again and writes "A" to sixthText, skips
     * the other fields, the listeners and the toolbar's view model, and still runs the toolbar's
     * pass.
     */
    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. A change that arrives during the pass then
        // sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean viewModelUserPhoneNull = false;
        java.lang.String viewModelCardExpiryGet = null;
        java.lang.String viewModelHeadImageGet = null;
        java.lang.String viewModelUserNameGet = null;
        java.lang.String viewModelCardTypeGet = null;
        java.lang.String viewModelUserPhoneGet = null;
        java.lang.String viewModelCardValueLabelGet = null;
        java.lang.String phoneLabel = null;
        // Reading the field once keeps the whole pass on one view model, even if setViewModel runs
        // during it.
        MeViewModel viewModel = this.viewModel;
        // Every stored bit lies within 0xff, so this skips field reads only when nothing is dirty.
        if ((0xffL & dirtyFlags) != 0) {
            if ((0xc1L & dirtyFlags) != 0) {
                ObservableField<java.lang.String> cardExpiry = null;
                if (viewModel != null) {
                    cardExpiry = viewModel.cardExpiry;
                }
                // Moves listener slot 0 onto the current cardExpiry field, or drops it when the
                // view model is null, so later set() calls reach onFieldChange. With no view model
                // the value stays null and the view text is cleared.
                this.updateRegistration(0, cardExpiry);
                if (cardExpiry != null) {
                    viewModelCardExpiryGet = cardExpiry.get();
                }
            }
            // When there is no view model, headImage stays null and loadHeadImage later receives
            // null.
            if ((0xc2L & dirtyFlags) != 0) {
                ObservableField<java.lang.String> headImage = null;
                if (viewModel != null) {
                    headImage = viewModel.headImage;
                }
                this.updateRegistration(1, headImage);
                if (headImage != null) {
                    viewModelHeadImageGet = headImage.get();
                }
            }
            if ((0xc4L & dirtyFlags) != 0) {
                ObservableField<java.lang.String> userName = null;
                if (viewModel != null) {
                    userName = viewModel.userName;
                }
                this.updateRegistration(2, userName);
                if (userName != null) {
                    viewModelUserNameGet = userName.get();
                }
            }
            if ((0xc8L & dirtyFlags) != 0) {
                ObservableField<java.lang.String> cardType = null;
                if (viewModel != null) {
                    cardType = viewModel.cardType;
                }
                this.updateRegistration(3, cardType);
                if (cardType != null) {
                    viewModelCardTypeGet = cardType.get();
                }
            }
            // 0xd0 is userPhone (0x10) combined with 0x40 and 0x80.
            if ((0xd0L & dirtyFlags) != 0) {
                ObservableField<java.lang.String> userPhone = null;
                if (viewModel != null) {
                    userPhone = viewModel.userPhone;
                }
                this.updateRegistration(4, userPhone);
                if (userPhone != null) {
                    viewModelUserPhoneGet = userPhone.get();
                }
                // 0x100 and 0x200 exist only in this local copy. They record whether the phone was
                // null and are never stored back.
                viewModelUserPhoneNull = viewModelUserPhoneGet == null;
                if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModelUserPhoneNull) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
            }
            // 0xe0 is cardValueLabel (0x20) combined with 0x40 and 0x80.
            if ((0xe0L & dirtyFlags) != 0) {
                ObservableField<java.lang.String> cardValueLabel = null;
                if (viewModel != null) {
                    cardValueLabel = viewModel.cardValueLabel;
                }
                this.updateRegistration(5, cardValueLabel);
                if (cardValueLabel != null) {
                    viewModelCardValueLabelGet = cardValueLabel.get();
                }
            }
        }
        // Uses the same mask as the userPhone block, and 0xd0 lies inside 0xff, so
        // viewModelUserPhoneNull and viewModelUserPhoneGet have always just been read when this
        // runs.
        if ((0xd0L & dirtyFlags) != 0) {
            // A null phone shows the prefix alone rather than the text "null". A phone of "123"
            // gives the prefix followed by "123".
            phoneLabel = "手机号码: " + (viewModelUserPhoneNull ? "" : viewModelUserPhoneGet);
        }
        // Listeners are attached only on a full rebind. Swapping the view model does not need it,
        // because each click reads this.viewModel when it happens.
        if ((dirtyFlags & 0x80L) != 0) {
            // Wiring by id: titleText 3 (logout), firstText 4 (openDoorAdmin), secondText 5
            // (openCallTurn), thirdText 6 (openSuggest), firstLayout 7 (openAbout), fourthText 8
            // (openPurchaseRecords), fifthText 9 (openCarManage), eighthText 2 (openSettings).
            this.titleText.setOnClickListener(this.clickListenerB);
            this.firstText.setOnClickListener(this.clickListenerE);
            this.secondText.setOnClickListener(this.clickListenerI);
            this.thirdText.setOnClickListener(this.clickListenerD);
            this.firstLayout.setOnClickListener(this.clickListenerG);
            this.fourthText.setOnClickListener(this.clickListenerF);
            this.fifthText.setOnClickListener(this.clickListenerH);
            this.secondLayout.setOnClickListener(this.clickListenerC);
            this.eighthText.setOnClickListener(this.clickListenerA);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Sent on 0x40 or 0x80, so the toolbar follows every view model change, including a
            // change to null.
            this.toolbarBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Receives null when there is no view model or the headImage field holds no value.
            BindingAdapters.loadHeadImage(this.avatarImage, viewModelHeadImageGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.sixthText, viewModelUserNameGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.phoneText, phoneLabel);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.seventhText, viewModelCardValueLabelGet);
        }
        // nameText shows cardExpiry and addressText below shows cardType. sixthText above shows
        // userName.
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, viewModelCardExpiryGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.addressText, viewModelCardTypeGet);
        }
        // Runs last so the toolbar applies, in this same pass, the view model it was just given.
        executeBindingsOn(this.toolbarBinding);
    }
    /**
     * Each case copies this.viewModel before using it, so one click sees a single value. A null
     * view model makes the click do nothing, and an id with no case is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                final MeViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = false;
                if (viewModel != null) {
                    viewModelNotNull = true;
                }
                if (viewModelNotNull) {
                    viewModel.openUserInfo();
                }
                break;
            }
            case 2: {
                final MeViewModel viewModel2 = this.viewModel;
                boolean viewModelNotNull2 = false;
                if (viewModel2 != null) {
                    viewModelNotNull2 = true;
                }
                if (viewModelNotNull2) {
                    viewModel2.openSettings();
                }
                break;
            }
            case 3: {
                final MeViewModel viewModel3 = this.viewModel;
                boolean viewModelNotNull3 = false;
                if (viewModel3 != null) {
                    viewModelNotNull3 = true;
                }
                if (viewModelNotNull3) {
                    viewModel3.logout();
                }
                break;
            }
            case 4: {
                final MeViewModel viewModel4 = this.viewModel;
                boolean viewModelNotNull4 = false;
                if (viewModel4 != null) {
                    viewModelNotNull4 = true;
                }
                if (viewModelNotNull4) {
                    viewModel4.openDoorAdmin();
                }
                break;
            }
            case 5: {
                final MeViewModel viewModel5 = this.viewModel;
                boolean viewModelNotNull5 = false;
                if (viewModel5 != null) {
                    viewModelNotNull5 = true;
                }
                if (viewModelNotNull5) {
                    viewModel5.openCallTurn();
                }
                break;
            }
            case 6: {
                final MeViewModel viewModel6 = this.viewModel;
                boolean viewModelNotNull6 = false;
                if (viewModel6 != null) {
                    viewModelNotNull6 = true;
                }
                if (viewModelNotNull6) {
                    viewModel6.openSuggest();
                }
                break;
            }
            case 7: {
                final MeViewModel viewModel7 = this.viewModel;
                boolean viewModelNotNull7 = false;
                if (viewModel7 != null) {
                    viewModelNotNull7 = true;
                }
                if (viewModelNotNull7) {
                    viewModel7.openAbout();
                }
                break;
            }
            case 8: {
                final MeViewModel viewModel8 = this.viewModel;
                boolean viewModelNotNull8 = false;
                if (viewModel8 != null) {
                    viewModelNotNull8 = true;
                }
                if (viewModelNotNull8) {
                    viewModel8.openPurchaseRecords();
                }
                break;
            }
            // Id 9 is the highest id in use. Adding a target needs four things: a new id, a
            // listener built in the constructor, a setOnClickListener call under the 0x80 block,
            // and a case here.
            case 9: {
                final MeViewModel viewModel9 = this.viewModel;
                boolean viewModelNotNull9 = false;
                if (viewModel9 != null) {
                    viewModelNotNull9 = true;
                }
                if (viewModelNotNull9) {
                    viewModel9.openCarManage();
                }
                break;
            }
        }
    }
}

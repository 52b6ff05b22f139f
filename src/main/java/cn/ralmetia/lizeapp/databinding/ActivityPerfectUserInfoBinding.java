/*
 * Binds a form of fifteen string fields to a view model. Twelve are choice texts that open a
 * selector when tapped, and three are EditTexts kept in sync in both directions. Slot i ties
 * together fieldViews[i], bindings[i + 2], registration slot i, dirty bit (1 << i) and fieldsOf
 * index i, so these four orderings must change together. A new view model or a full invalidation
 * rebinds every slot. A change to one ObservableField raises only its own bit, so only one view is
 * rewritten. Edits flow back through EditTextListener, clicks go to _internalCallbackOnClick, and
 * mDirtyFlags is guarded by the binding's monitor.
 */
package cn.ralmetia.lizeapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralmetia.lizeapp.BR;
import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.ui.door_admin.PerfectUserInfo.PerfectUserInfoViewModel;

import com.ralmetia.commmodule.utils.ToolbarConfig;

/**
 * Binds activity_perfect_user_info to a PerfectUserInfoViewModel. Slots: 0 root, 1 the included
 * toolbar, 2 to 13 the twelve choice texts (each shows its ObservableField and a click calls the
 * matching selectX), 14 to 16 the two-way EditTexts height, emergencyContactName and
 * emergencyContactPhone. The form is submitted from the menu's nav_finish item, not from here.
 * mDirtyFlags: bit (1 << i) is field i in the order of fieldsOf, 0x8000 a new view model, 0x10000
 * full invalidation.
 */
public class ActivityPerfectUserInfoBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Also passed to super as the number of local field slots. Bits 0 to 14 reach at most 1 << 14
     * = 0x4000, which stays below VIEW_MODEL_FLAG.
     */
    private static final int FIELD_COUNT = 15;
    /**
     * Indexes 0 to 11 are click targets; indexes 12 to 14 are the EditTexts.
     */
    private static final int CHOICE_COUNT = 12;
    /**
     * 1 << 15, the first bit above the fifteen field bits.
     */
    private static final long VIEW_MODEL_FLAG = 0x8000L;
    /**
     * 1 << 16, set only by invalidateAll; it is also the only bit that attaches listeners.
     */
    private static final long ALL_FLAG = 0x10000L;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 17 slots: root, toolbar and the fifteen field views.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_one_title"},
            new int[] {1},
            new int[] {R.layout.toolbar_one_title});
        // No id map, so mapBindings locates every view by its layout tag.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ToolbarOneTitleBinding toolbar;
    @NonNull
    public final TextView addressTypeText;
    @NonNull
    public final TextView marriageStatusText;
    @NonNull
    public final TextView cultureLevelText;
    @NonNull
    public final TextView jobText;
    @NonNull
    public final TextView homeTypeText;
    @NonNull
    public final TextView hometownAreaText;
    @NonNull
    public final TextView stayReasonText;
    @NonNull
    public final TextView householdRelationText;
    @NonNull
    public final TextView politicalStatusText;
    @NonNull
    public final TextView industryText;
    @NonNull
    public final TextView homeAcquisitionTypeText;
    @NonNull
    public final TextView positionalTitlesText;
    @NonNull
    public final EditText heightEdit;
    @NonNull
    public final EditText emergencyContactNameEdit;
    @NonNull
    public final EditText emergencyContactPhoneEdit;
    // Views by field index; the first CHOICE_COUNT are the choice texts, the rest the EditTexts.
    private final TextView[] fieldViews;
    // Choice i uses source id i + 1 in _internalCallbackOnClick.
    private final View.OnClickListener[] choiceClickListeners;
    /**
     * Only indexes 12 to 14 are filled, and executeBindings reads only those.
     */
    private final InverseBindingListener[] editTextListeners;
    // variables
    @Nullable
    private PerfectUserInfoViewModel mViewModel;
    /**
     * All bits start set; the constructor's invalidateAll then sets exactly ALL_FLAG.
     */
    private long mDirtyFlags = -1L;

    /**
     * Copies an EditText's text into its view model field. A null view model or field drops the
     * edit.
     */
    private final class EditTextListener implements InverseBindingListener {
        /**
         * Indexes both fieldViews and the fieldsOf array.
         */
        private final int fieldIndex;

        EditTextListener(int fieldIndex) {
            this.fieldIndex = fieldIndex;
        }

        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(fieldViews[fieldIndex]);
            // Read at edit time, so the edit goes to whichever view model is current, not the one
            // present when the listener was attached.
            ObservableField<String>[] fields = fieldsOf(mViewModel);
            if (fields != null && fields[fieldIndex] != null) {
                fields[fieldIndex].set(text);
            }
        }
    }

    public ActivityPerfectUserInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves FIELD_COUNT local field slots for the ObservableField registrations made in
        // executeBindings.
        super(bindingComponent, root, FIELD_COUNT);
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (ToolbarOneTitleBinding) bindings[1];
        setContainedBinding(this.toolbar);
        this.addressTypeText = (TextView) bindings[2];
        this.marriageStatusText = (TextView) bindings[3];
        this.cultureLevelText = (TextView) bindings[4];
        this.jobText = (TextView) bindings[5];
        this.homeTypeText = (TextView) bindings[6];
        this.hometownAreaText = (TextView) bindings[7];
        this.stayReasonText = (TextView) bindings[8];
        this.householdRelationText = (TextView) bindings[9];
        this.politicalStatusText = (TextView) bindings[10];
        this.industryText = (TextView) bindings[11];
        this.homeAcquisitionTypeText = (TextView) bindings[12];
        this.positionalTitlesText = (TextView) bindings[13];
        this.heightEdit = (EditText) bindings[14];
        this.emergencyContactNameEdit = (EditText) bindings[15];
        this.emergencyContactPhoneEdit = (EditText) bindings[16];
        this.fieldViews = new TextView[FIELD_COUNT];
        this.choiceClickListeners = new View.OnClickListener[CHOICE_COUNT];
        this.editTextListeners = new InverseBindingListener[FIELD_COUNT];
        for (int i = 0; i < FIELD_COUNT; i++) {
            // Example: i = 0 reads bindings[2], the address type text, and i = 12 reads
            // bindings[14], the height EditText. The TextView cast also holds for EditTexts.
            fieldViews[i] = (TextView) bindings[i + 2];
            fieldViews[i].setTag(null);
            if (i < CHOICE_COUNT) {
                // Example: i = 0 gets source id 1, which _internalCallbackOnClick routes to
                // selectAddressType.
                choiceClickListeners[i] = new OnClickListener(this, i + 1);
            } else {
                editTextListeners[i] = new EditTextListener(i);
            }
        }
        setRootTag(root);
        // Runs after the arrays are filled, since the pass it schedules reads fieldViews and both
        // listener arrays.
        invalidateAll();
    }

    /**
     * The view model's fields in slot order, or null for a null view model.
     */
    @SuppressWarnings("unchecked")
    private static ObservableField<String>[] fieldsOf(PerfectUserInfoViewModel viewModel) {
        if (viewModel == null) {
            return null;
        }
        // A fresh array on every call. Its order must match fieldViews: index 12 is height, which
        // lines up with heightEdit at bindings[14].
        return new ObservableField[] {
            viewModel.addressType, viewModel.marriageStatus, viewModel.cultureLevel,
            viewModel.jobInfo, viewModel.homeType, viewModel.hometownArea, viewModel.stayReason,
            viewModel.householdRelation, viewModel.politicalStatus, viewModel.industry,
            viewModel.homeAcquisitionType, viewModel.positionalTitles, viewModel.height,
            viewModel.emergencyContactName, viewModel.emergencyContactPhone};
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned, not ORed. ALL_FLAG is part of rebindFlags, so this bit alone makes every
            // slot rebind.
            mDirtyFlags = ALL_FLAG;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts even when this binding is clean.
        return toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PerfectUserInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PerfectUserInfoViewModel viewModel) {
        // Registrations are not changed here; executeBindings moves them to the new view model's
        // fields.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= VIEW_MODEL_FLAG;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public PerfectUserInfoViewModel getViewModel() {
        return mViewModel;
    }

    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot i is field i, so a whole-value change marks bit (1 << i).
        if (localFieldId >= 0 && localFieldId < FIELD_COUNT && fieldId == BR._all) {
            synchronized(this) {
                // Example: a change to jobInfo in slot 3 sets 0x8, and the next pass rewrites only
                // jobText.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        // Property ids other than BR._all are ignored and trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PerfectUserInfoViewModel viewModel = mViewModel;
        // Null when there is no view model; every updated slot then gets null text and an empty
        // registration.
        ObservableField<String>[] fields = fieldsOf(viewModel);
        long rebindFlags = VIEW_MODEL_FLAG | ALL_FLAG;
        for (int i = 0; i < FIELD_COUNT; i++) {
            // Example: a snapshot of 0x8 updates slot 3 only, while a snapshot of 0x8000 updates
            // all fifteen slots.
            if ((dirtyFlags & ((1L << i) | rebindFlags)) != 0) {
                ObservableField<String> field = fields != null ? fields[i] : null;
                // Registration follows the current field, so a replaced view model's old fields
                // stop triggering rebinds.
                updateRegistration(i, field);
                // setText skips text equal to what is shown, so an edit the inverse listener just
                // stored is not written back.
                TextViewBindingAdapter.setText(fieldViews[i], field != null ? field.get() : null);
            }
        }
        if ((dirtyFlags & rebindFlags) != 0) {
            // model is a plain field of BasePresenter, reread only for a new view model.
            ToolbarConfig toolbarConfig = viewModel != null ? viewModel.model : null;
            this.toolbar.setViewModel(toolbarConfig);
        }
        // Listeners do not depend on the view model, because they read mViewModel when they fire.
        // Attaching them on full invalidation is therefore enough.
        if ((dirtyFlags & ALL_FLAG) != 0) {
            for (int i = 0; i < FIELD_COUNT; i++) {
                if (i < CHOICE_COUNT) {
                    fieldViews[i].setOnClickListener(choiceClickListeners[i]);
                } else {
                    // Only the inverse listener is given, so an EditText change calls
                    // EditTextListener.onChange for that slot.
                    TextViewBindingAdapter.setTextWatcher(fieldViews[i], (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, editTextListeners[i]);
                }
            }
        }
        // Flushes the toolbar after its config was set above.
        executeBindingsOn(toolbar);
    }

    /**
     * Source ids 1 to 12 are the choice texts in layout order. A null view model makes a click do
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Read once at click time, so a view model set after binding still receives clicks.
        PerfectUserInfoViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        // Ids outside 1 to 12 match no case and do nothing.
        switch (sourceId) {
            case 1:
                viewModel.selectAddressType();
                break;
            case 2:
                viewModel.selectMarriageStatus();
                break;
            case 3:
                viewModel.selectCultureLevel();
                break;
            case 4:
                viewModel.selectJob();
                break;
            case 5:
                viewModel.selectHomeType();
                break;
            case 6:
                viewModel.selectHometownArea();
                break;
            case 7:
                viewModel.selectStayReason();
                break;
            case 8:
                viewModel.selectHouseholdRelation();
                break;
            case 9:
                viewModel.selectPoliticalStatus();
                break;
            case 10:
                viewModel.selectIndustry();
                break;
            case 11:
                viewModel.selectHomeAcquisitionType();
                break;
            case 12:
                viewModel.selectPositionalTitles();
                break;
        }
    }
}

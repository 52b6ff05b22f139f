/*
 * Keeps a search toolbar in step with a CommunityViewModel. An EditText shows the model's
 * observable communityName, and two views forward clicks to the model. setViewModel and changes to
 * communityName set dirty bits and request a rebind. executeBindings then re-registers slot 0,
 * copies the text, and attaches both click listeners on a full pass. Click handling reads the
 * current view model when the click happens, so it never needs a rebind.
 */
package cn.ralmetia.lizeapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.ralmetia.lizeapp.ui.main.CommunityViewModel;

/**
 * Binds CommunityViewModel to the search toolbar. Bits: 0x1 communityName, 0x2 viewModel, 0x4 full
 * rebind.
 */
public class HomeToolbarBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    public final ImageView clearButton;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final EditText inputEdit;
    /**
     * Created once in the constructor and attached to the clear button only when bit 0x4 is set.
     */
    private final View.OnClickListener clearClickListener;
    private final View.OnClickListener editClickListener;
    private long dirtyFlags;
    @Nullable
    private CommunityViewModel viewModel;
    static {
        includedLayouts = null;
        viewIdMap = null;
    }
    public HomeToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used for communityName.
        super(bindingComponent, root, 1);
        // Every bit starts set. invalidateAll in the constructor narrows this to 0x4.
        this.dirtyFlags = -1L;
        // viewIdMap is null, so all three views are found by tag: 0 is the root, 1 is the edit
        // field and 2 is the clear button.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inputEdit = (EditText) bindings[1];
        this.inputEdit.setTag(null);
        this.clearButton = (ImageView) bindings[2];
        this.clearButton.setTag(null);
        this.setRootTag(root);
        // These are the sourceIds seen in _internalCallbackOnClick: 1 for the edit field and 2 for
        // the clear button.
        this.clearClickListener = new OnClickListener(this, 2);
        this.editClickListener = new OnClickListener(this, 1);
        this.invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone also passes the 0x7 mask in executeBindings, so a full pass registers the
            // field, sets the text and attaches the listeners.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 13 is the viewModel variable. Any other id returns false.
        if (13 == variableId) {
            this.setViewModel((CommunityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    // Data binding 1.3.1 has no lifecycle owner; the including binding forwards it here.
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
    }

    public void setViewModel(@Nullable CommunityViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x2 lies inside the 0x7 mask, so the field is re-registered and the text reset. The
            // listeners are not reattached.
            this.dirtyFlags |= 0x2L;
        }
        // Tells registered property callbacks that variable 13 changed, before the rebind is
        // scheduled.
        this.notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so changes from any other slot are ignored.
        if (localFieldId != 0) {
            return false;
        }
        // Slot 0 only ever holds the ObservableField passed to updateRegistration(0, ...), so this
        // cast matches what was registered.
        return this.onQueryChanged((ObservableField<String>) object, fieldId);
    }
    private boolean onQueryChanged(ObservableField<String> query, int fieldId) {
        // ObservableField.set notifies with property id 0. Other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule a rebind, which then reads the new
            // value in executeBindings.
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Stays null unless both the view model and its communityName field are present.
        java.lang.String query = null;
        final CommunityViewModel viewModel = this.viewModel;
        // A null view model unregisters slot 0 and sets the text to null.
        if ((0x7L & dirtyFlags) != 0) {
            ObservableField<java.lang.String> query2 = null;
            if (viewModel != null) {
                query2 = viewModel.communityName;
            }
            // Moves slot 0 to the current field. For example, setViewModel(vm) with communityName
            // holding "A" sets 0x2, the mask passes, slot 0 follows vm.communityName and the edit
            // field shows "A".
            this.updateRegistration(0, query2);
            if (query2 != null) {
                query = query2.get();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full rebind, because clicks read this.viewModel when they happen.
            this.inputEdit.setOnClickListener(this.editClickListener);
            this.clearButton.setOnClickListener(this.clearClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.inputEdit, query);
        }
    }
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        // Declared once because only one case runs per call, so its value never carries over from
        // another case.
        boolean viewModelNotNull = false;
        switch (sourceId) {
            case 1: {
                // Read at click time, so a view model set after the last rebind is still the one
                // called.
                final CommunityViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModelNotNull = true;
                }
                if (viewModelNotNull) {
                    // Clicking the edit field calls showCommunityDialog(), and the clear button
                    // (case 2) calls openMessageCenter(). Without a view model neither call is made.
                    viewModel.showCommunityDialog();
                }
                break;
            }
            case 2: {
                final CommunityViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    viewModelNotNull = true;
                }
                if (viewModelNotNull) {
                    viewModel2.openMessageCenter();
                }
                break;
            }
        }
    }
}

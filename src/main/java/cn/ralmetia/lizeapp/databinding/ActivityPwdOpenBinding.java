/*
 * Connects a layout of a root LinearLayout, a RecyclerView, a clickable TextView and an included
 * one-title toolbar to a PwdOpenViewModel. setModel, or setVariable with id 13, stores the model
 * and sets a dirty bit, while edits to the model's keyDetails list come back through onFieldChange
 * and set another. executeBindings takes a snapshot of the bits and, as they demand, gives the
 * toolbar the model's config and binds the RecyclerView to the model's itemBinding and keyDetails.
 * On a full rebind it also sets the layout manager and the click listener. Clicks on the TextView
 * return through _internalCallbackOnClick and call initFields on the current model.
 */
package cn.ralmetia.lizeapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.ui.door.PwdOpenViewModel;
import cn.ralmetia.lizeapp.utils.BindingAdapters;

import com.ralmetia.commmodule.bean.KeyDetail;
import com.ralmetia.commmodule.utils.ToolbarConfig;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ActivityPwdOpenBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RecyclerView recyclerView;
    private final TextView titleView;
    private final LinearLayout mboundView0;
    /**
     * Built once in the constructor with id 1, it forwards clicks to _internalCallbackOnClick with
     * that id.
     */
    private final View.OnClickListener mCallback1;
    private final ToolbarOneTitleBinding toolbarBinding;
    /**
     * May be null. The toolbar then gets null, the adapter helper gets a null item binding and
     * null items, and clicks are ignored.
     */
    private PwdOpenViewModel model;
    /**
     * Dirty bits: 1 means the keyDetails list changed, 2 means a new model was set, and 4 means a
     * full rebind. Mask 7 is any bit, and mask 6 is model or full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityPwdOpenBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, which executeBindings fills with the keyDetails
        // list.
        super(bindingComponent, root, 1);
        // There are four views. The toolbar include lands at index 3, and the others are found by
        // tag since sViewsWithIds is null.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.toolbarBinding = (ToolbarOneTitleBinding) bindings[3];
        this.setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag((Object) null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag((Object) null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag((Object) null);
        // Ties this binding to the root view so it can later be looked up from that view.
        this.setRootTag(root);
        // Must exist before invalidateAll, because the full-rebind pass attaches it to titleView.
        this.mCallback1 = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. Bit 4 alone passes masks 7 and 6, so every binding step
            // reruns.
            this.mDirtyFlags = 4L;
        }

        // Cascades so the toolbar also rebinds everything on the next pass.
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.toolbarBinding.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 13 sets the model. Other ids return false with no effect.
        if (13 == variableId) {
            this.setModel((PwdOpenViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setModel(PwdOpenViewModel model) {
        // The field is written outside the lock and the bit afterwards. Example: from idle, flags
        // become 2. 2 & 7 rereads itemBinding and keyDetails, 2 & 6 updates the toolbar, and 2 & 4
        // is zero, so the layout manager step is skipped.
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        // 13 is the same id that setVariable accepts.
        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Only the toolbar receives the owner, and this binding keeps no reference to it.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the only slot, and it holds the keyDetails list registered in
     * executeBindings.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onListChanged((ObservableList) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onListChanged(ObservableList<KeyDetail> keyDetails, int fieldId) {
        // Only fieldId 0 dirties the list bit. Any other id is reported as unhandled.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                // Example: an item is added to keyDetails and flags become 1. The next pass
                // rereads the list and resets the adapter because 1 & 7 is nonzero, while 1 & 6 is
                // zero, so the toolbar is left alone.
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so updates during binding set new bits for a
            // later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Read once, so the whole pass uses one model even if setModel runs meanwhile. That call's
        // bit 2 survives the clear above and causes another pass.
        PwdOpenViewModel model = this.model;
        ToolbarConfig toolbarConfig = null;
        ItemBinding itemBinding = null;
        ObservableList keyDetails = null;

        if ((dirtyFlags & 7L) != 0L) {
            if (model != null) {
                itemBinding = model.itemBinding;
                keyDetails = model.keyDetails;
            } else {
                itemBinding = null;
                keyDetails = null;
            }

            // Slot 0 tracks whichever list is current, so edits to it raise bit 1 via
            // onListChanged.
            this.updateRegistration(0, keyDetails);
            if ((dirtyFlags & 6L) != 0L && model != null) {
                // When only bit 1 is set, toolbarConfig stays null, but the toolbar update below
                // is skipped as well.
                toolbarConfig = model.model;
            }
        }

        if ((dirtyFlags & 6L) != 0L) {
            this.toolbarBinding.setViewModel(toolbarConfig);
        }

        if ((dirtyFlags & 4L) != 0L) {
            // Set only on a full rebind (bit 4). Replacing the model does not redo the layout
            // manager or click listener.
            BindingAdapters.bindLayoutManager(this.recyclerView, 4);
            this.titleView.setOnClickListener(this.mCallback1);
        }

        if ((dirtyFlags & 7L) != 0L) {
            // Runs on any dirty bit and passes the current itemBinding and keyDetails. The
            // explicit adapter, item ids and view holder factory arguments are always null here.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, keyDetails, (BindingRecyclerViewAdapter) null,
                    (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }

        // Runs the toolbar's pending bindings after setViewModel above.
        executeBindingsOn(this.toolbarBinding);
    }

    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        PwdOpenViewModel model = this.model;
        // True when a model is present. With no model the click is ignored. sourceId is unused
        // because callback 1 is the only one.
        boolean viewModelNull = model != null;
        if (viewModelNull) {
            // initFields is called on the model read at click time, so a replaced model receives
            // later clicks without the listener being reattached.
            model.initFields();
        }

    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The toolbar include under root view 0 is placed at bindings index 3.
        sIncludes.setIncludes(0, new String[]{"toolbar_one_title"}, new int[]{3}, new int[]{R.layout.toolbar_one_title});

        // Null means no view is looked up by id, and all bound views carry tags in the layout.
        sViewsWithIds = null;
    }
}

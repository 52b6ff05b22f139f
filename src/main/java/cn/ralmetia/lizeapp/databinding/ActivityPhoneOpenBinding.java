/*
 * Binds the phone-open layout to a PhoneOpenViewModel. The model's keyDetails list is shown in a
 * RecyclerView using the model's itemBinding, a title click calls model.initFields, and the
 * model's toolbar config goes to the included toolbar. The list is observed through local field
 * slot 0, so changes to it raise bit 1 and reset the adapter without touching the toolbar.
 * setModel raises bit 2 and invalidateAll sets bit 4. executeBindings takes a snapshot of the
 * flags under the lock and runs each step whose mask matches.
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
import cn.ralmetia.lizeapp.ui.door.PhoneOpenViewModel;
import cn.ralmetia.lizeapp.utils.BindingAdapters;

import com.ralmetia.commmodule.bean.KeyDetail;
import com.ralmetia.commmodule.utils.ToolbarConfig;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ActivityPhoneOpenBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Include table: the toolbar is placed at bindings index 3.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so the other views are found only by their layout tags.
     */
    private static final SparseIntArray sViewsWithIds;
    private final RecyclerView recyclerView;
    private final TextView titleView;
    private final LinearLayout mboundView0;
    /**
     * Created once with source id 1 and attached to the title on each full rebind.
     */
    private final View.OnClickListener mCallback1;
    private final ToolbarOneTitleBinding toolbarBinding;
    private PhoneOpenViewModel model;
    /**
     * Dirty bits: 1 means the keyDetails list changed, 2 means a new model was set, and 4 means a
     * full rebind. The masks below combine them: 7 is any bit, and 6 is model or full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityPhoneOpenBinding(DataBindingComponent bindingComponent, View root) {
        // One local field slot: slot 0 holds the observed keyDetails list.
        super(bindingComponent, root, 1);
        // There are four views. The included toolbar is stored at index 3, and the rest are found
        // by layout tag because sViewsWithIds is null.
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
        this.setRootTag(root);
        // The title's click listener reports back through _internalCallbackOnClick with source id
        // 1.
        this.mCallback1 = new OnClickListener(this, 1);
        // Called last because it uses toolbarBinding, which is assigned above.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 4 alone passes both mask 7 and mask 6, so every step in
            // executeBindings still runs.
            this.mDirtyFlags = 4L;
        }

        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // The included toolbar's own pending work also counts.
        return this.toolbarBinding.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 13 sets the model. Any other id returns false and changes nothing.
        if (13 == variableId) {
            this.setModel((PhoneOpenViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Null is allowed and clears the list, adapter data and toolbar config on the next pass. ORing
     * keeps any pending bit 4.
     */
    public void setModel(PhoneOpenViewModel model) {
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        // Notifies observers of variable 13, then requestRebind schedules executeBindings.
        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Only the included toolbar receives the owner; super.setLifecycleOwner is not called.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slot 0 is the only slot, and it is the keyDetails list registered in executeBindings.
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
        // Only fieldId 0 marks the list dirty. Other field ids are reported as not handled.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a change arriving during binding sets
            // a fresh bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // A local copy, so every read in this pass sees one model instance.
        PhoneOpenViewModel model = this.model;
        ToolbarConfig toolbarConfig = null;
        ItemBinding itemBinding = null;
        ObservableList keyDetails = null;

        // Example: a list change alone gives a snapshot of 1. 1 & 7 is nonzero, so the list and
        // itemBinding are read again and the adapter is reset, while 1 & 6 is 0, so the toolbar is
        // left alone.
        if ((dirtyFlags & 7L) != 0L) {
            if (model != null) {
                itemBinding = model.itemBinding;
                keyDetails = model.keyDetails;
            } else {
                // Explicit nulls clear the registration and the adapter's data when the model is
                // removed.
                itemBinding = null;
                keyDetails = null;
            }

            // Slot 0 follows the current list, so later edits to it raise bit 1 through
            // onListChanged.
            this.updateRegistration(0, keyDetails);
            if ((dirtyFlags & 6L) != 0L && model != null) {
                // toolbarConfig stays null when only bit 1 is set. The toolbar update below is
                // skipped in that case too.
                toolbarConfig = model.model;
            }
        }

        if ((dirtyFlags & 6L) != 0L) {
            this.toolbarBinding.setViewModel(toolbarConfig);
        }

        if ((dirtyFlags & 4L) != 0L) {
            // The layout manager and click listener are set only on a full rebind (bit 4), not
            // when the model is replaced.
            BindingAdapters.bindLayoutManager(this.recyclerView, 4);
            this.titleView.setOnClickListener(this.mCallback1);
        }

        if ((dirtyFlags & 7L) != 0L) {
            // The same itemBinding and list are passed whenever any bit is set. The three nulls
            // pass no custom adapter, item ids or view holder factory.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, keyDetails, (BindingRecyclerViewAdapter) null,
                    (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }

        // Runs the included toolbar's pending bindings after its config was set above.
        executeBindingsOn(this.toolbarBinding);
    }

    /**
     * Called through mCallback1 when the title is clicked.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        PhoneOpenViewModel model = this.model;
        // True when a model is set. Without a model the click does nothing. sourceId is ignored
        // because only callback 1 exists.
        boolean viewModelNull = model != null;
        if (viewModelNull) {
            model.initFields();
        }

    }

    static {
        // Four slots, matching the array the constructor reads.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The toolbar include sits under root view 0 and goes to bindings index 3.
        sIncludes.setIncludes(0, new String[]{"toolbar_one_title"}, new int[]{3}, new int[]{R.layout.toolbar_one_title});

        sViewsWithIds = null;
    }
}

/*
 * Binds the door unit screen to a ChooseUnitViewModel in one pass. executeBindings builds one
 * prompt line from the community and building names, hands the toolbar config to the included
 * toolbar binding, and gives the RecyclerView an adapter made from the units list and its item
 * binding. Setters and observable callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock and refreshes only the views whose
 * masks match. Each matching pass re-registers the three observables, so observation follows
 * whichever view model is current.
 */
package cn.ralmetia.lizeapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralmetia.lizeapp.ui.door_admin.community.ChooseUnitViewModel;
import cn.ralmetia.lizeapp.utils.BindingAdapters;

import com.ralmetia.commmodule.bean.Unit;
import com.ralmetia.commmodule.utils.ToolbarConfig;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Shows the chosen community and building above a RecyclerView of units from ChooseUnitViewModel.
 * The included toolbar is fed from viewModel.model.
 */
public class ActivityDoorUnitBinding extends ViewDataBinding {

    /**
     * Sized to four slots, the same count the constructor passes to mapBindings. The one include
     * sits on the root at slot 0.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so every view is found by binding tag rather than by plain id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Child binding for the included toolbar. Its own pass runs only through executeBindingsOn at
     * the end of executeBindings.
     */
    @Nullable
    private final cn.ralmetia.lizeapp.databinding.ToolbarOneTitleBinding mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final RecyclerView recyclerView;

    static {
        // Slots are root at 0, the text view at 1, the recycler at 2 and the toolbar include at 3.
        // Field mboundView2 holds slot 1 and mboundView1 holds slot 3, because the casts go by
        // index.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"toolbar_one_title"}, new int[]{3}, new int[]{cn.ralmetia.lizeapp.R.layout.toolbar_one_title});
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x10 before any
     * pass runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * Not observed itself. A new model reaches the views only through setViewModel, which sets
     * 0x8.
     */
    private ChooseUnitViewModel viewModel;

    public ActivityDoorUnitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three observable slots, all registered in executeBindings: 0 is buildingName,
        // 1 is communityName and 2 is the units list.
        super(bindingComponent, root, 3);
        // The returned array is indexed by slot, so each cast below must use the slot number set
        // in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView1 = (cn.ralmetia.lizeapp.databinding.ToolbarOneTitleBinding) bindings[3];
        // Makes this binding the toolbar's container, so the toolbar's rebind requests go through
        // this binding's pass.
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag was only needed for lookup in mapBindings, so it is cleared once the view is
        // held.
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[1];
        this.mboundView2.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        // Links the root view to this binding so the binding can be found from the view later.
        setRootTag(root);
        // Called last, after every field is assigned, because the first pass reads them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits are 0x1 for slot 0, 0x2 for slot 1, 0x4 for units, 0x8 for viewModel and 0x10
            // for full refresh.
            mDirtyFlags = 0x10L;
        }
        // The toolbar keeps its own flags, so it is invalidated separately to redraw in the same
        // pass.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, even a lone 0x8 from setViewModel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the toolbar also counts, since that work runs only through this
        // binding's pass.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 13 is the variable id for viewModel. Any other id returns false, so the caller knows the
        // variable was not used.
        if (13 == variableId) {
            setViewModel((cn.ralmetia.lizeapp.ui.door_admin.community.ChooseUnitViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable cn.ralmetia.lizeapp.ui.door_admin.community.ChooseUnitViewModel viewModel) {
        // Assigned before the flag is set, so the pass the flag triggers reads the new model. Null
        // is accepted: the next pass shows the prefix followed by "null>null", a null list and a
        // null toolbar config.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells callbacks registered on this binding that property 13 changed.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Dispatch goes by slot id. Slot 0 is registered with buildingName and slot 1 with
            // communityName.
            case 0:
                return onChangeViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelSelected((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelUnits((android.databinding.ObservableList<com.ralmetia.commmodule.bean.Unit>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitle(android.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Sets 0x1, so the next pass rebuilds the prompt from both names. The field in slot 0 is
        // the building name.
        if (fieldId == cn.ralmetia.lizeapp.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelected(android.databinding.ObservableField<java.lang.String> ViewModelSelected, int fieldId) {
        // Sets 0x2 for the community name in slot 1, with the same rebuild of the prompt.
        if (fieldId == cn.ralmetia.lizeapp.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUnits(android.databinding.ObservableList<com.ralmetia.commmodule.bean.Unit> ViewModelUnits, int fieldId) {
        // Only a whole-list change (BR._all) marks the units dirty. Other field ids are ignored.
        if (fieldId == cn.ralmetia.lizeapp.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * A pass goes in this order: read the flags, read the model values, push the toolbar config,
     * the prompt text, the layout manager and the adapter, then run the toolbar's own pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock. A change that arrives during the pass sets
        // new bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read viewModel
        cn.ralmetia.lizeapp.ui.door_admin.community.ChooseUnitViewModel viewModel = this.viewModel;
        // read viewModel.model
        ToolbarConfig viewModelModel = null;
        // read "我已选择:"+viewModel.communityName.get()+">"+viewModel.buildingName.get()
        java.lang.String viewModelNameViewModelBuildingNameGet = null;
        // read viewModel.unitItemBinding
        ItemBinding viewModelUnitItemBinding = null;
        // read viewModel.units
        ObservableList<Unit> viewModelUnits = null;

        // 0x1f is every bit. When no group matches, the locals stay null.
        if ((dirtyFlags & 0x1fL) != 0) {
            // The 0x1b mask covers either name field, a new viewModel or full refresh.
            if ((dirtyFlags & 0x1bL) != 0) {
                ObservableField<java.lang.String> viewModelBuildingName = null;
                ObservableField<java.lang.String> viewModelCommunityName = null;
                // With no viewModel both fields stay null, and the prompt below is built from
                // nulls.
                if (viewModel != null) {
                    // read viewModel.buildingName
                    viewModelBuildingName = viewModel.buildingName;
                    // read viewModel.communityName
                    viewModelCommunityName = viewModel.communityName;
                }
                // A null viewModel unregisters both name slots.
                updateRegistration(0, viewModelBuildingName);
                updateRegistration(1, viewModelCommunityName);

                // read viewModel.buildingName.get()
                java.lang.String viewModelBuildingNameGet = viewModelBuildingName != null ? viewModelBuildingName.get() : null;
                // read "我已选择:"+viewModel.communityName.get()
                java.lang.String viewModelName = "\u6211\u5df2\u9009\u62e9:" + (viewModelCommunityName != null ? viewModelCommunityName.get() : null);
                // For community "A" and building "B", the text is the prefix, then "A>B".
                java.lang.String viewModelNameViewModelBuildingNameGetViewModelNameName = viewModelName + ">";
                // Java string concatenation writes a null name as "null". For example, community
                // "A" with no building value gives the prefix, then "A>null".
                viewModelNameViewModelBuildingNameGet = viewModelNameViewModelBuildingNameGetViewModelNameName + viewModelBuildingNameGet;
            }
            // The 0x1c mask covers the units list, viewModel or full refresh. The item binding is
            // re-read with the list, so the adapter always gets both from the same viewModel.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelUnitItemBinding = viewModel.unitItemBinding;
                    viewModelUnits = viewModel.units;
                }
                // A null viewModel or units list unregisters slot 2.
                updateRegistration(2, viewModelUnits);
            }
            // 0x18 is a new viewModel or a full refresh. model is not observed, so name or list
            // changes alone leave the toolbar config as it is.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                viewModelModel = viewModel.model;
            }
        }
        // Same mask as the read, so the toolbar gets this pass's config, or null for a null
        // viewModel.
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView1.setViewModel(viewModelModel);
        }
        // Same 0x1b mask as the read, so the text local is always filled when it is used.
        if ((dirtyFlags & 0x1bL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelNameViewModelBuildingNameGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The layout manager is set only on full refresh, not on each list change.
            BindingAdapters.bindLayoutManager(this.recyclerView, 0);
        }
        // Matches the 0x1c read mask. A null viewModel passes a null item binding and a null list.
        if ((dirtyFlags & 0x1cL) != 0) {
            // No custom adapter, item ids or view-holder factory is passed, only the item binding
            // and the list.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelUnitItemBinding, viewModelUnits, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // This runs after the toolbar's setViewModel, so the toolbar binds this pass's model.
        executeBindingsOn(mboundView1);
    }
}

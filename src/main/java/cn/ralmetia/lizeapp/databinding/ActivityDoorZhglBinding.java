/*
 * Binds the building choice screen to a ChooseBuildingViewModel. Each pass reads the view model's
 * item binding and buildings list, hands both to the RecyclerView adapter, and sends the toolbar
 * config to the included toolbar binding. The buildings list is the only observed value. It is
 * registered in slot 0, so a change in it sets bit 1 through onFieldChange and reruns only the
 * adapter step. setViewModel and invalidateAll set bits under the lock and request a rebind.
 * executeBindings takes and clears those bits, then runs the toolbar's own pass.
 */
package cn.ralmetia.lizeapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.ui.door_admin.ChooseBuildingViewModel;
import cn.ralmetia.lizeapp.utils.BindingAdapters;

import com.ralmetia.commmodule.bean.Building;
import com.ralmetia.commmodule.utils.ToolbarConfig;

/**
 * Binding for the building choice list: an included toolbar and a RecyclerView fed from the view
 * model's buildings. Dirty bits: 1 is list content, 2 is the view model, 4 is a full rebind.
 */
public class ActivityDoorZhglBinding
        extends ViewDataBinding {
    /**
     * Three slots: root 0, RecyclerView 1, toolbar include 2. The constructor passes the same
     * count to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    /**
     * Child binding for the included toolbar. It runs only through executeBindingsOn at the end of
     * each pass.
     */
    private final ToolbarOneTitleBinding toolbarBinding;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final RecyclerView recyclerView;
    /**
     * Not observed itself. Only setViewModel changes it, and it sets bit 2.
     */
    private ChooseBuildingViewModel viewModel;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 4.
     */
    private long dirtyFlags = -1;

    static {
        String[] arrstring = new String[1];
        arrstring[0] = "toolbar_one_title";
        int[] arrn = new int[1];
        // The toolbar include takes slot 2, which the constructor reads back as objectArray[2].
        arrn[0] = 2;
        int[] arrn2 = new int[1];
        arrn2[0] = R.layout.toolbar_one_title;
        includedLayouts.setIncludes(0, arrstring, arrn, arrn2);
    }

    public ActivityDoorZhglBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field: slot 0 holds the buildings list registered in executeBindings.
        super(bindingComponent, root, 1);
        Object[] objectArray = ActivityDoorZhglBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        this.toolbarBinding = (ToolbarOneTitleBinding) objectArray[2];
        // Makes this binding the toolbar's container, so the toolbar's rebind requests go through
        // this binding.
        this.setContainedBinding(this.toolbarBinding);
        this.container = (LinearLayout) objectArray[0];
        this.container.setTag(null);
        this.recyclerView = (RecyclerView) objectArray[1];
        this.recyclerView.setTag(null);
        this.setRootTag(root);
        // Runs last, after the views are held, because the first pass uses them.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: bit 4 is in every mask used by executeBindings.
            this.dirtyFlags = 4;
        }
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including a lone list bit.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            this.setViewModel((ChooseBuildingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ChooseBuildingViewModel viewModel) {
        // Assigned before the flag is set, so the pass it triggers reads the new model. Null gives
        // a null list, a null item binding and a null toolbar config.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Tells callbacks registered on this binding that property 13 changed.
        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Only field slot 0 is observed, so any other id reports no change.
                return this.onListChanged((ObservableList) object, fieldId);
            }
        }
        return false;
    }

    private boolean onListChanged(ObservableList<Building> buildings, int fieldId) {
        // Only field id 0 sets the list bit; any other field id reports no change.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Flags are taken and cleared under the lock. A list change during the pass sets bit 1
        // again and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableList<Building> viewModelBuildings = null;
        ToolbarConfig viewModelModel = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<Building> viewModelItemBinding = null;
        ChooseBuildingViewModel viewModel = this.viewModel;
        // Mask 7 matches any bit. When the view model is null, both the list and the item binding
        // stay null.
        long viewModelFlags = dirtyFlags & 7;
        if (viewModelFlags != 0) {
            if (viewModel != null) {
                viewModelItemBinding = viewModel.itemBinding;
                viewModelBuildings = viewModel.buildings;
            }
            // Moves the observation to the current list. Passing null drops the previous
            // registration, so the old list no longer triggers rebinds.
            this.updateRegistration(0, viewModelBuildings);
            // Mask 6 leaves out the list bit, so a change in list content does not reset the
            // toolbar.
            long modelDirtyFlags = dirtyFlags & 6;
            if (modelDirtyFlags != 0 && viewModel != null) {
                viewModelModel = viewModel.model;
            }
        }
        // Same mask as the read above, so the toolbar gets this pass's config, or null for a null
        // view model.
        if ((dirtyFlags & 6) != 0) {
            this.toolbarBinding.setViewModel(viewModelModel);
        }
        // Applied only on a full rebind; a new view model keeps the same decoration and layout
        // manager.
        if ((dirtyFlags & 4) != 0) {
            BindingAdapters.bindLineDecoration(this.recyclerView, 0);
            BindingAdapters.bindLayoutManager(this.recyclerView, 0);
        }
        // Runs for list, view model or full rebind changes, using the values read above.
        if (viewModelFlags != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelBuildings, null, null, null);
        }
        // Runs the toolbar's own pass after its config was set above.
        this.executeBindingsOn(this.toolbarBinding);
    }

}

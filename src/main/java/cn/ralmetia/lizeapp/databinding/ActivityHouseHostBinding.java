/*
 * Keeps a house-selection screen in step with a HouseSelectViewModel: a title line built from the
 * chosen community, building and unit, a RecyclerView of houses, and an included toolbar. Four
 * observables on the model report changes through onFieldChange, which maps each local slot to a
 * dirty bit and lets the base class schedule a pass. setViewModel and invalidateAll set their own
 * bits the same way. executeBindings then snapshots the bits, re-reads only the model parts those
 * bits cover, re-registers the observables it read, and writes the views, flushing the toolbar
 * child last. The dirty mask is the one piece of shared state, and it is only touched under the
 * binding's lock.
 */
package cn.ralmetia.lizeapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.ui.door_admin.house.HouseSelectViewModel;
import cn.ralmetia.lizeapp.utils.BindingAdapters;

import com.ralmetia.commmodule.bean.House;
import com.ralmetia.commmodule.bean.Unit;
import com.ralmetia.commmodule.utils.ToolbarConfig;

/**
 * Binds a HouseSelectViewModel to a title line, a house list and an included toolbar. Dirty bits:
 * 0x1 building, 0x2 community, 0x4 houses, 0x8 unit, 0x10 view model replaced, 0x20 full
 * invalidate.
 */
public class ActivityHouseHostBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four view slots. The root (slot 0) includes toolbar_one_title, and that binding is
        // placed in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_one_title"},
            new int[] {3},
            new int[] { R.layout.toolbar_one_title});
        // No view is found by id alone, because all three views carry tags.
        sViewsWithIds = null;
    }
    // views
    private final ToolbarOneTitleBinding toolbarBinding;
    /**
     * Slots 0 to 2 of the mapped array. Only titleView and recyclerView are written by
     * executeBindings.
     */
    private final LinearLayout rootLayout;
    private final TextView titleView;
    private final RecyclerView recyclerView;
    // variables
    private HouseSelectViewModel viewModel;

    // runtime flags
    private long dirtyFlags = -1L;

    public ActivityHouseHostBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of observables tracked through updateRegistration, local ids 0 to 3.
        super(bindingComponent, root, 4);
        // Returns four entries indexed by slot: 0 root, 1 title, 2 list, 3 the toolbar binding
        // placed by sIncludes.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.toolbarBinding = (ToolbarOneTitleBinding) bindings[3];
        // Registers the toolbar as a child so it rebinds along with this binding.
        this.setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag only served to locate the view in mapBindings, so it is cleared afterwards.
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x20 set and a pass scheduled, so the first executeBindings fills every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x20 alone is enough because every mask in
                // executeBindings includes it. It also replaces the initial -1.
                dirtyFlags = 0x20L;
        }
        // The toolbar child is invalidated as well, so a full invalidate also redraws it even when
        // its config did not change.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while this mask has any bit set or the toolbar child still has work.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
                boolean variableSet = true;
        // 13 is the only variable id accepted. Any other id returns false so the caller knows
        // nothing was set.
        if (13 == variableId) {
            setViewModel((HouseSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable HouseSelectViewModel viewModel) {
        // The new model's fields are not observed yet. They are registered on the next
        // executeBindings, which replaces the old model's registrations.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        // Notifies listeners of variable 13, then defers the work to a scheduled pass, so repeated
        // calls before it runs collapse into one.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Only the toolbar child gets the owner. None of the observables here depend on it.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls in executeBindings: 0 building, 1
        // community, 2 houses, 3 unit. An unknown id returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onHouseNameChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onSelectedNameChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onHouseListChanged((ObservableList<House>) object, fieldId);
            case 3 :
                return onUnitChanged((ObservableField<Unit>) object, fieldId);
        }
        return false;
    }
    private boolean onHouseNameChanged(ObservableField<String> viewModelBuilding, int fieldId) {
        // The field reports id 0 on set(). Other ids return false and schedule no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the building callback, applied to the community field and setting 0x2.
     */
    private boolean onSelectedNameChanged(ObservableField<String> viewModelCommunity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onHouseListChanged(ObservableList<House> viewModelHouses, int fieldId) {
        // List mutations also arrive with field id 0, so any insert, remove or change sets 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fires when the unit field itself is set. Only the field is registered, so a change inside
     * the Unit object it holds is not seen here.
     */
    private boolean onUnitChanged(ObservableField<Unit> viewModelUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change that arrives during binding sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works against one model even if setViewModel
        // runs meanwhile.
        HouseSelectViewModel viewModel = this.viewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        ToolbarConfig viewModelModel = null;
        ObservableList<House> viewModelHouses = null;
        String titleText = null;

        // 0x3f covers all six bits. Values read inside are used below only under the same masks,
        // so nulls from skipped blocks never reach a view.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x3b = 0x20|0x10|0x8|0x2|0x1. Example: only the unit changed, so flags are 0x8. The
            // title is rebuilt, while 0x8 & 0x34 == 0 leaves the adapter alone.
            if ((dirtyFlags & 0x3bL) != 0) {
                ObservableField<String> buildingViewModelBuilding = null;
                ObservableField<String> communityViewModelCommunity = null;
                ObservableField<Unit> unitViewModelUnit = null;
                // With no view model every part stays null. The title is still set, with each
                // missing part concatenated as null.
                if (viewModel != null) {
                    // read viewModel.building
                    buildingViewModelBuilding = viewModel.building;
                    // read viewModel.community
                    communityViewModelCommunity = viewModel.community;
                    // read viewModel.unit
                    unitViewModelUnit = viewModel.unit;
                }
                // Passing null here stops listening to the previous view model's fields.
                updateRegistration(0, buildingViewModelBuilding);
                // Slot 2 is not re-registered here. It is only refreshed in the 0x34 block, so a
                // unit, building or community change keeps the list listener in place.
                updateRegistration(1, communityViewModelCommunity);
                updateRegistration(3, unitViewModelUnit);

                // read viewModel.building.get()
                String viewModelBuildingGet = buildingViewModelBuilding != null ? buildingViewModelBuilding.get() : null;
                // read viewModel.community.get()
                String viewModelCommunityGet = communityViewModelCommunity != null ? communityViewModelCommunity.get() : null;
                // read viewModel.unit.get()
                Unit unitGet = unitViewModelUnit != null ? unitViewModelUnit.get() : null;
                // read viewModel.unit.get().getName()
                String viewModelUnitNameGet = unitGet != null ? unitGet.getName() : null;

                // "我已选择:" + community + "-" + building + "-" + unit name
                titleText = "\u6211\u5df2\u9009\u62e9:" + viewModelCommunityGet + "-" + viewModelBuildingGet + "-" + viewModelUnitNameGet;
            }
            // 0x34 = 0x20|0x10|0x4. The adapter is reset on a list change, a new view model, or a
            // full invalidate.
            if ((dirtyFlags & 0x34L) != 0) {
                // Example: flags 0x4 after a house was added. 0x4 & 0x3b == 0 skips the title, 0x4
                // & 0x34 != 0 re-reads houses and the item binding, and 0x4 & 0x30 == 0 skips the
                // toolbar.
                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.houses
                    viewModelHouses = viewModel.houses;
                }
                // Registered right after the read, so later mutations of this list arrive as slot
                // 2 and set 0x4.
                updateRegistration(2, viewModelHouses);
            }
            // model is not observed, so it is re-read only on a new view model or a full
            // invalidate.
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // read viewModel.model
                    viewModelModel = viewModel.model;
                }
            }
        }
            if ((dirtyFlags & 0x30L) != 0) {
                // The toolbar gets null when there is no view model. Field or list changes alone
                // never reach this call.
                this.toolbarBinding.setViewModel(viewModelModel);
            }
            if ((dirtyFlags & 0x3bL) != 0) {
                TextViewBindingAdapter.setText(this.titleView, titleText);
            }
            if ((dirtyFlags & 0x20L) != 0) {
                // Applied only on a full invalidate. Replacing the view model keeps the existing
                // layout manager and decoration.
                BindingAdapters.bindLayoutManager(this.recyclerView, 0);
                BindingAdapters.bindLineDecoration(this.recyclerView, 0);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // Receives the model's item binding and house list. No adapter, item ids or view
                // holder factory is given, so BindingRecyclerViewAdapters makes those choices
                // itself.
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelHouses, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
            }
        // The toolbar's pending bindings run after this binding's updates, in the same pass.
        executeBindingsOn(toolbarBinding);
    }
}

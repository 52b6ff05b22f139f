/*
 * Connects a building-choice layout to a ChooseBuildingViewModel: a label for the selected
 * community, a RecyclerView of buildings, and the included toolbar. setViewModel and changes to
 * the observed community field or buildings list only set bits in mDirtyFlags. executeBindings
 * then takes the bits and updates just the parts that depend on them, filling the list through the
 * bindingcollectionadapter2 library with the view model's item binding and buildings. The included
 * toolbar gets its config and is bound at the end of the same pass.
 */
package cn.ralmetia.lizeapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.ui.door_admin.community.ChooseBuildingViewModel;
import cn.ralmetia.lizeapp.utils.BindingAdapters;

import com.ralmetia.commmodule.bean.Building;
import com.ralmetia.commmodule.bean.Community;
import com.ralmetia.commmodule.utils.ToolbarConfig;

/**
 * Binds a label showing the selected community's name, a RecyclerView of the view model's
 * buildings, and an included toolbar.
 */
public class ActivityDoorBuildingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Left null, so mapBindings gets no table of plain view ids; each view comes through its
     * binding slot.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 means selectedCommunity changed, 0x2 buildings list changed, 0x4 view model replaced
     * and 0x8 full rebind.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final RecyclerView recyclerView;
    private final TextView textView;
    /**
     * Child binding for the included toolbar; invalidation, pending checks and binding passes are
     * passed on to it.
     */
    private final ToolbarOneTitleBinding toolbar;

    /**
     * May be null; executeBindings copies it to a local once per pass.
     */
    private ChooseBuildingViewModel viewModel;

    static {
        // Four slots: the root, the label, the list and, in slot 3, the toolbar include.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"toolbar_one_title"},
                new int[]{3},
                new int[]{R.layout.toolbar_one_title});
        sViewsWithIds = null;
    }


    public ActivityDoorBuildingBinding(DataBindingComponent bindingComponent, View root) {
        // There are two observable slots: 0 holds selectedCommunity and 1 holds buildings.
        super(bindingComponent, root, 2);
        // Slots map to views as 0 root layout, 1 label, 2 RecyclerView and 3 the toolbar's own
        // binding; each view's binding tag is cleared once it is taken.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        this.toolbar = (ToolbarOneTitleBinding) bindings[3];
        setContainedBinding(this.toolbar);

        setRootTag(root);
        // Schedules the first full pass, which sets the layout manager, adapter, label and toolbar
        // config.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The toolbar tracks its own dirty flags, so it needs its own invalidation.
        toolbar.invalidateAll();
        // Only 0x8 is set, but it passes every mask in executeBindings (0xf, 0xe, 0xd, 0xc), so
        // everything rebinds.
        requestRebind();
    }

    /**
     * Pending work in either this binding or the toolbar counts.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 13 is accepted; a value of another type makes the cast throw
        // ClassCastException.
        if (13 == variableId) {
            setViewModel((ChooseBuildingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ChooseBuildingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Worked case: 0x4 passes masks 0xe, 0xd and 0xc but not 0x8, so the adapter, label
            // and toolbar rebind while the layout manager is kept.
            mDirtyFlags |= 0x4L;
        }
        // Fires a change for id 13, the same id setVariable takes.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Only the toolbar receives the owner; this binding keeps no reference to it.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers must match the ids passed to updateRegistration in executeBindings,
        // or the casts below fail.
        switch (localFieldId) {
            case 0:
                return onCommunityFieldChanged((ObservableField<Community>) object, fieldId);
            case 1:
                return onBuildingListChanged((ObservableList<Building>) object, fieldId);
        }
        return false;
    }

    private boolean onCommunityFieldChanged(ObservableField<Community> communityField, int fieldId) {
        // Field id 0 signals a change of the whole value. Other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * A list change reported with field id 0 sets bit 0x2, which later rebinds only the adapter
     * section; other ids return false.
     */
    private boolean onBuildingListChanged(ObservableList<Building> buildingList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null; with no view model set, a null item binding, list and config
        // are what reach the views.
        ChooseBuildingViewModel viewModel = this.viewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<Building> viewModelBuildingItemBinding = null;
        String viewModelSelectedCommunityName = null;
        ObservableList<Building> viewModelBuildings = null;
        Community selectedCommunity = null;
        String selectedCommunityText = null;
        ObservableField<Community> viewModelSelectedCommunity = null;
        ToolbarConfig viewModelToolbarConfig = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xe covers the list, view model and full bits. A change of the selected
            // community alone keeps the current adapter.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.buildingItemBinding
                    viewModelBuildingItemBinding = viewModel.buildingItemBinding;
                    // read viewModel.buildings
                    viewModelBuildings = viewModel.buildings;
                }
                // Runs even when the list is null, so a list from a replaced view model stops
                // being observed.
                updateRegistration(1, viewModelBuildings);
            }
            // Mask 0xd covers the community, view model and full bits. A list change alone does
            // not rewrite the label.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.community
                    viewModelSelectedCommunity = viewModel.community;
                }
                // Same for the community field in slot 0: a null value drops the old registration.
                updateRegistration(0, viewModelSelectedCommunity);


                if (viewModelSelectedCommunity != null) {
                    // read viewModel.selectedCommunity.get()
                    selectedCommunity = viewModelSelectedCommunity.get();
                }


                // With no community, or a community without a name, the concatenation below
                // appends the text "null" to the prefix.
                if (selectedCommunity != null) {
                    // read viewModel.selectedCommunity.get().getName()
                    viewModelSelectedCommunityName = selectedCommunity.getName();
                }


                // read ("我已选择:") + (viewModel.selectedCommunity.get().getName())
                selectedCommunityText = ("我已选择:") + (viewModelSelectedCommunityName);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            if (viewModel != null) {
                // read viewModel.model
                viewModelToolbarConfig = viewModel.model;
            }
        }
        // toolbarConfig is read as a plain field. It is pushed to the toolbar only when the view
        // model is replaced or on a full rebind.
        if ((dirtyFlags & 0xcL) != 0) {

            this.toolbar.setViewModel(viewModelToolbarConfig);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Written only on community, view model or full changes, matching the 0xd block that
            // built the text.
            TextViewBindingAdapter.setText(this.textView, selectedCommunityText);
        }
        // The layout manager is set only on a full rebind, so replacing the view model keeps the
        // existing one.
        if ((dirtyFlags & 0x8L) != 0) {

            BindingAdapters.bindLayoutManager(this.recyclerView, 0);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Passing null for the adapter, item ids and view holder factory leaves those choices
            // to the library.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelBuildingItemBinding, viewModelBuildings, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // The toolbar pass runs last, after its config was set above.
        executeBindingsOn(toolbar);
    }
}

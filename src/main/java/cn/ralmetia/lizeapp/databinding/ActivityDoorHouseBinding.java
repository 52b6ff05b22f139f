/*
 * Shows a ChooseHouseViewModel. Its houses list fills a RecyclerView, its selected text is shown
 * after a fixed prefix, and its toolbarConfig goes to an included toolbar_one_title binding.
 * houses and selected are registered in slots 0 and 1, so their changes set bits 0x1 and 0x2.
 * Replacing the model sets 0x4, and invalidateAll sets 0x8. executeBindings takes and clears these
 * bits, re-reads and applies only the parts whose masks match, and finishes with the toolbar's own
 * bindings.
 */
package cn.ralmetia.lizeapp.databinding;

import android.databinding.ObservableField;
import android.view.View;

import com.ralmetia.commmodule.utils.ToolbarConfig;

/**
 * Binds a ChooseHouseViewModel to this layout. The houses go to the list, the selection to a text
 * view, and toolbarConfig to the included toolbar. Each change sets a bit in mDirtyFlags, and
 * executeBindings only applies the parts whose bits are set.
 */
public class ActivityDoorHouseBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four binding slots: root 0, selected text 1, list 2, and the included toolbar
        // 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_one_title"},
            new int[] {3},
            new int[] {cn.ralmetia.lizeapp.R.layout.toolbar_one_title});
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    /**
     * selectedText shows the prefixed selection and houseList shows the houses. Both are refreshed
     * only from executeBindings.
     */
    private final android.widget.TextView selectedText;
    private final android.support.v7.widget.RecyclerView houseList;
    /**
     * The toolbar binding has its own dirty flags. This class drives it through setViewModel,
     * invalidateAll and executeBindingsOn.
     */
    private final ToolbarOneTitleBinding toolbarBinding;
    // variables
    private  cn.ralmetia.lizeapp.ui.door_admin.community.ChooseHouseViewModel viewModel;

    public ActivityDoorHouseBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observed fields: slot 0 is houses and slot 1 is selected. These match the
        // updateRegistration ids and the onFieldChange cases.
        super(bindingComponent, root, 2);
        // Array positions follow the slots in sIncludes: 0 is the root, 1 selectedText, 2
        // houseList and 3 the toolbar binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tags served only to let mapBindings locate the views, so they are reset after the
        // lookup.
        this.rootLayout.setTag(null);
        this.selectedText = (android.widget.TextView) bindings[1];
        this.selectedText.setTag(null);
        this.houseList = (android.support.v7.widget.RecyclerView) bindings[2];
        this.houseList.setTag(null);
        this.toolbarBinding = (cn.ralmetia.lizeapp.databinding.ToolbarOneTitleBinding) bindings[3];
        // Links the toolbar binding to this one as its container.
        setContainedBinding(this.toolbarBinding);
        // Attaches this binding to the root view, and invalidateAll then schedules the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x8 is in every mask tested in executeBindings, so
                // the next pass redoes every step.
                mDirtyFlags = 0x8L;
        }
        // The included toolbar keeps its own flags, so it has to be invalidated on its own.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Work is pending while any own bit is set or the toolbar reports pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 13 is the viewModel variable id. Any other id is refused by returning false.
        if (13 == variableId) {
            setViewModel((cn.ralmetia.lizeapp.ui.door_admin.community.ChooseHouseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null model is accepted. The next pass registers null in both slots, passes a null list to
     * the adapter, shows the prefix followed by null, and gives the toolbar a null config.
     */
    public void setViewModel(cn.ralmetia.lizeapp.ui.door_admin.community.ChooseHouseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 matches the masks 0xd, 0xe and 0xc, so houses, selected and toolbarConfig are
            // all re-read from the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Only the toolbar receives the owner, and this binding stores none.
     */
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot passed to updateRegistration: 0 for houses and 1 for selected. A
     * true result makes the base class request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHouses((android.databinding.ObservableList<com.ralmetia.commmodule.bean.House>) object, fieldId);
            case 1 :
                return onChangeViewModelSelected((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHouses(android.databinding.ObservableList<com.ralmetia.commmodule.bean.House> ViewModelHouses, int fieldId) {
        // Only fieldId 0 marks the field dirty. Any other id returns false and leaves the flags
        // alone.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * Same rule as for houses, but this marks bit 0x2, so only the selected text is redone.
     */
    private boolean onChangeViewModelSelected(android.databinding.ObservableField<java.lang.String> ViewModelSelected, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * For example, changing selected sets 0x2. The 0xf and 0xe tests match, but 0xd, 0xc and 0x8
     * do not, so only the selectedText string is rebuilt and set, and the list, layout and toolbar
     * are untouched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock. A change that lands during binding
            // sets a fresh bit and is bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String javaLangStringViewModelSelectedViewModelSelectedGet = null;
        ToolbarConfig viewModelToolbarConfig = null;
        ObservableField<java.lang.String> viewModelSelected = null;
        // The model is read once so the pass works on one instance even if setViewModel runs
        // during it.
        cn.ralmetia.lizeapp.ui.door_admin.community.ChooseHouseViewModel viewModel = this.viewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.ralmetia.commmodule.bean.House> viewModelHouseItemBinding = null;
        android.databinding.ObservableList<com.ralmetia.commmodule.bean.House> viewModelHouses = null;

        // 0xf covers all four bits, so a pass with no bits set skips every read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is houses 0x1, viewModel 0x4 and full 0x8.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.houseItemBinding
                        viewModelHouseItemBinding = viewModel.houseItemBinding;
                        // read ViewModel.houses
                        viewModelHouses = viewModel.houses;
                    }
                    // This registers even when the value is null, so a replaced or removed list
                    // stops being observed.
                    updateRegistration(0, viewModelHouses);
            }
            // 0xe is selected 0x2, viewModel 0x4 and full 0x8, so the houses bit alone does not
            // rebuild the text.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.selected
                        viewModelSelected = viewModel.selected;
                    }
                    // Registering slot 1 is what later routes selected changes to
                    // onChangeViewModelSelected.
                    updateRegistration(1, viewModelSelected);


                    // If selected or its value is null, the string concatenation below yields the
                    // prefix followed by "null".
                    if (viewModelSelected != null) {
                        // read ViewModel.selected.get()
                        javaLangStringViewModelSelectedViewModelSelectedGet = viewModelSelected.get();
                    }


                    // read ("我已选择:") + (ViewModel.selected.get())
                    javaLangStringViewModelSelectedViewModelSelectedGet = ("我已选择:") + (javaLangStringViewModelSelectedViewModelSelectedGet);
            }
            // 0xc is viewModel and full only. toolbarConfig is not observed, so it is re-read only
            // when the model itself is set.
            if ((dirtyFlags & 0xcL) != 0) {

                    // With no model, the toolbar config stays null.
                    if (viewModel != null) {
                        // read ViewModel.model
                        viewModelToolbarConfig = viewModel.model;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // This uses the same 0xc mask as the read above, so the toolbar is only touched when
            // its config was re-read.
            this.toolbarBinding.setViewModel(viewModelToolbarConfig);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Uses the string built under 0xe. When 0xe is set the string is never null, because
            // the prefix is always added.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.selectedText, javaLangStringViewModelSelectedViewModelSelectedGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // These run only on a full rebind. The layout manager and line decoration do not
            // depend on the model.
            cn.ralmetia.lizeapp.utils.BindingAdapters.bindLayoutManager(this.houseList, 0);
            cn.ralmetia.lizeapp.utils.BindingAdapters.bindLineDecoration(this.houseList, 0);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The list and the item binding come from the same 0xd read. No custom adapter, item
            // ids or view holder factory are given.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.houseList, viewModelHouseItemBinding, viewModelHouses, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        // Runs the toolbar's pending bindings in this same pass, after its view model was set
        // above.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.houses
        0x2L: viewModel.selected
        0x4L: viewModel
        0x8L: full rebind
    flag mapping end*/
}

/*
 * Binds a web screen layout made of a root LinearLayout, an included one-title toolbar and an
 * untagged LinearLayout that is found by id. A WebViewModel arrives through setViewModel or
 * setVariable, which set dirty bit 0x1 and request a rebind. invalidateAll sets 0x2 instead. On
 * the next pass, executeBindings takes and clears the bits, reads the view model's model, hands it
 * to the toolbar binding and then runs that binding's own pending work.
 */
package cn.ralmetia.lizeapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralmetia.lizeapp.R;

import cn.ralmetia.lizeapp.ui.web.WebViewModel;

import com.ralmetia.commmodule.utils.ToolbarConfig;

/**
 * Binds a WebViewModel's toolbar config to the included toolbar. No observable fields are watched.
 */
public class ActivityWebBinding extends ViewDataBinding {

    /**
     * Table for the single include: the toolbar_one_title layout sits inside slot 0, and its
     * binding fills slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0,
                new String[]{"toolbar_one_title"},
                new int[]{1},
                new int[]{R.layout.toolbar_one_title});
        // R.id.linear carries no binding tag, so it is found by id and placed in slot 2. Slot 1 is
        // the toolbar and slot 0 the root.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.linear, 2);
    }

    public final LinearLayout linearLayout;
    private final ToolbarOneTitleBinding toolbarBinding;
    private final LinearLayout rootLayout;
    private WebViewModel viewModel;

    // 0x1 viewModel, 0x2 initial bind
    private long dirtyFlags = -1L;

    /**
     * Builds every view field from one mapBindings walk over root, then schedules the first pass.
     */
    public ActivityWebBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // The slot count 3 must agree with the include table and the id map, or the casts below
        // would hit the wrong views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap);
        // Found by id rather than by tag, so unlike the root it needs no setTag(null).
        this.linearLayout = ((LinearLayout) bindings[2]);
        this.toolbarBinding = ((ToolbarOneTitleBinding) bindings[1]);
        // Links the toolbar binding to this one as a child binding.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Starts with the initial-bind bit, so the first pass pushes a null model to the toolbar
        // because no view model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 lies inside 0x3, the only mask tested, so assigning it loses no pending
                // work.
                dirtyFlags = 0x2L;
        }
        // The toolbar keeps its own flags, so it is invalidated as well. Otherwise
        // executeBindingsOn would find nothing pending in it.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar makes this binding report pending too.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The value is cast to WebViewModel, so an object of another type throws
        // ClassCastException. Any other id returns false and changes nothing.
        if (13 == variableId) {
            setViewModel((WebViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(WebViewModel viewModel) {
        // Only the flag update is locked. The field itself is written outside the lock.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Only the toolbar receives the owner.
     */
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step keeps any bits set during this pass for
        // the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        WebViewModel viewModel = this.viewModel;
        // viewModel.model
        ToolbarConfig viewModelModel = null;


        // Either bit, viewModel change or initial bind, leads to the same work: model is re-read
        // and handed to the toolbar. model is not observed, so a change on the same viewModel
        // shows only after setViewModel or invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {



                // read viewModel != null ? viewModel.model : null
                viewModelModel = (viewModel) != (null) ? viewModel.model : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null view model is passed on to the toolbar as null.
            this.toolbarBinding.setViewModel(viewModelModel);
        }
        // Runs after setViewModel above, so the toolbar applies the new config in this same pass.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Connects a layout of a root LinearLayout, an included one-title toolbar, a TabLayout and a
 * ViewPager to a PurchaseRecordPresenter. The constructor maps the views, adopts the toolbar as a
 * child binding and calls invalidateAll, which schedules the first executeBindings. setModel, or
 * setVariable with id 13, stores the presenter and sets a dirty bit. executeBindings then takes a
 * snapshot of the bits, passes the presenter's toolbar config to the toolbar binding and runs that
 * binding's own pass. TabLayout and ViewPager are exposed as fields but get no bound values here.
 */
package cn.ralmetia.lizeapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.ui.month_card.fragment.PurchaseRecordPresenter;

import com.ralmetia.commmodule.utils.ToolbarConfig;

public class ActivityPurchaseRecordBinding extends ViewDataBinding {
    /**
     * Both tables are built once in the static block. They tell mapBindings where the toolbar
     * include and the id-only views land in its result array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    private final LinearLayout mboundView0;
    public final ToolbarOneTitleBinding toolbarBinding;
    /**
     * Only the presenter's model field, a ToolbarConfig, is read. The presenter may be null, in
     * which case the toolbar receives null.
     */
    private PurchaseRecordPresenter model;
    /**
     * Dirty bits: 1 comes from onToolbarChanged, 2 is set when a new model is set, and 4 means a
     * full rebind. Mask 6, checked below, means model or full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityPurchaseRecordBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves a single observable slot, and onFieldChange answers only for local field
        // 0.
        super(bindingComponent, root, 1);
        // The 4 sizes the result array: root at 0, the toolbar include at 1, tabLayout at 2 and
        // viewPager at 3, matching the static tables.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.tabLayout = (TabLayout) bindings[2];
        // tabLayout and viewPager are found by id through sViewsWithIds and keep their tags. Only
        // the root's tag is cleared.
        this.toolbarBinding = (ToolbarOneTitleBinding) bindings[1];
        this.setContainedBinding(this.toolbarBinding);
        this.viewPager = (ViewPager) bindings[3];
        // Ties this binding to the root view so it can later be looked up from that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 drops other pending bits. Bit 4 alone still passes mask 6, so the
            // toolbar config is reapplied.
            this.mDirtyFlags = 4L;
        }

        // Cascades the full rebind to the toolbar, so both redo every binding on the next pass.
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included toolbar also counts as pending here.
        return this.toolbarBinding.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 13 sets the model. Other ids return false and leave the model
        // unchanged.
        if (13 == variableId) {
            this.setModel((PurchaseRecordPresenter) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setModel(PurchaseRecordPresenter model) {
        // The field is written outside the lock and the bit afterwards. Example: from idle, flags
        // become 2, and 2 & 6 is nonzero, so the next pass hands model.model to the toolbar.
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

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onToolbarChanged((ToolbarOneTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * A change reported here sets only bit 1. Since 1 & 6 is zero, the next pass skips
     * setViewModel and just reruns the toolbar's own bindings.
     */
    private boolean onToolbarChanged(ToolbarOneTitleBinding Toolbar, int fieldId) {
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
            // Reading and clearing under the lock means changes made during binding land in the
            // next pass rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Read once into a local, so a setModel during the pass cannot mix two presenters. That
        // call's bit 2 survives the clear above and triggers another pass.
        PurchaseRecordPresenter model = this.model;
        ToolbarConfig toolbarConfig = null;
        // With no model, toolbarConfig stays null and null is still handed to the toolbar.
        if ((dirtyFlags & 6L) != 0L && model != null) {
            toolbarConfig = model.model;
        }

        if ((dirtyFlags & 6L) != 0L) {
            this.toolbarBinding.setViewModel(toolbarConfig);
        }

        // Binds the included toolbar after its config was set above.
        executeBindingsOn(this.toolbarBinding);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The toolbar include under root view 0 goes to bindings index 1. The ids map tabLayout to
        // 2 and viewPager to 3.
        sIncludes.setIncludes(0, new String[]{"toolbar_one_title"}, new int[]{1}, new int[]{R.layout.toolbar_one_title});
        SparseIntArray views = new SparseIntArray();
        views.put(R.id.tablayout, 2);
        views.put(R.id.viewpager, 3);
        sViewsWithIds = views;
    }
}

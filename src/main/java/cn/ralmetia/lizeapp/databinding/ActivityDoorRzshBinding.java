/*
 * Connects a layout made of a tab strip, a pager and an included toolbar to a
 * ResidentAuditViewModel. The constructor places the inflated views into fixed slots. It then
 * calls invalidateAll, which marks a full refresh and requests a rebind. setViewModel stores the
 * new model, sets a dirty bit and also requests a rebind. executeBindings later takes and clears
 * those bits, passes the model's toolbar config to the included ToolbarOneTitleBinding and then
 * runs that binding's own pass, while the tab strip and pager are only exposed as fields and get
 * no data here.
 */
package cn.ralmetia.lizeapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralmetia.lizeapp.ui.door_admin.ResidentAuditViewModel;

import com.ralmetia.commmodule.utils.ToolbarConfig;

/**
 * Binds the tab and pager layout with an included toolbar. The only variable is a
 * ResidentAuditViewModel, and its model field feeds the toolbar.
 */
public class ActivityDoorRzshBinding extends ViewDataBinding {

    /**
     * Shared by every instance and filled once in the static block below, it tells mapBindings
     * which slot each included layout's binding goes into.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TabLayout tablayout;
    @Nullable
    private final cn.ralmetia.lizeapp.databinding.ToolbarOneTitleBinding mboundView1;
    @NonNull
    public final ViewPager viewpager;

    static {
        // There are four binding slots: root at 0, the included toolbar at 1, tablayout at 2 and
        // viewpager at 3. The constructor casts by these indexes.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        // The include sits inside the view in slot 0 (the root), and its binding is stored in slot
        // 1, which is what the constructor casts to ToolbarOneTitleBinding.
        sIncludes.setIncludes(0, new String[]{"toolbar_one_title"}, new int[]{1}, new int[]{cn.ralmetia.lizeapp.R.layout.toolbar_one_title});
        // tablayout and viewpager are found by their resource ids rather than by binding tags, so
        // they get slots 2 and 3 through this id map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.ralmetia.lizeapp.R.id.tablayout, 2);
        sViewsWithIds.put(cn.ralmetia.lizeapp.R.id.viewpager, 3);
    }

    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x2 before any
     * binding pass can run.
     */
    private long mDirtyFlags = -1L;
    private ResidentAuditViewModel viewModel;

    public ActivityDoorRzshBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable fields get registered, so onFieldChange has nothing to report.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView1 = (cn.ralmetia.lizeapp.databinding.ToolbarOneTitleBinding) bindings[1];
        // Marks the toolbar binding as contained by this one, so it is handled as a child of this
        // binding rather than on its own.
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        this.tablayout = (TabLayout) bindings[2];
        this.viewpager = (ViewPager) bindings[3];
        setRootTag(root);
        // Runs only after every field is assigned, because it uses mboundView1 and schedules a
        // pass that reads all the fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-refresh bit and 0x1 marks a new viewModel. The 0x3 mask in
            // executeBindings reacts to either one.
            mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated as well, so a full refresh of this screen also refreshes
        // everything inside the toolbar.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 13 is the viewModel variable. Any other id returns false, so the caller knows nothing
        // was set.
        if (13 == variableId) {
            setViewModel((cn.ralmetia.lizeapp.ui.door_admin.ResidentAuditViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable cn.ralmetia.lizeapp.ui.door_admin.ResidentAuditViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that variable 13 changed, and then requestRebind
        // schedules executeBindings, which reads the stored field rather than the argument.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is only forwarded to the toolbar, since this binding registers no observables
        // of its own.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and cleared under the lock. A setter that runs during this pass
            // re-marks them for the next pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read viewModel
        cn.ralmetia.lizeapp.ui.door_admin.ResidentAuditViewModel viewModel = this.viewModel;
        // read viewModel.model
        ToolbarConfig viewModelModel = null;
        // Example: after setViewModel alone, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the
        // model is read. After a pass with no pending change, dirtyFlags is 0 and the toolbar
        // keeps its old config.
        if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);

            // A null viewModel leaves viewModelModel null, so the toolbar is given null.
            if (viewModelJavaLangObjectNull) {
                viewModelModel = viewModel.model;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setViewModel(viewModelModel);
        }
        // This runs after setViewModel, so the toolbar binds the value set in this same pass.
        executeBindingsOn(mboundView1);
    }
}

/*
 * Binds the visitor record screen, where the only bound value is the ToolbarConfig taken from a
 * VisitorRecordPresenter's model and passed into the included toolbar binding. The refresh layout,
 * list and empty view are only looked up by id and exposed as fields; no expressions touch them.
 * setVisitor marks bit 0x1 and invalidateAll sets 0x2. executeBindings pushes the model to the
 * toolbar when either bit is set, then always runs the toolbar's own pending bindings.
 */
package cn.ralmetia.lizeapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import cn.ralmetia.lizeapp.R;

public class ActivityVisitorRecordBinding extends ViewDataBinding  {

    /**
     * Slot 0 includes toolbar_one_title at binding index 3. The 6 must equal the count passed to
     * mapBindings.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Id-only views found by mapBindings. The indices must match the casts in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_one_title"},
            new int[] {3},
            new int[] {R.layout.toolbar_one_title});
        // These views have ids but no expressions, at indices 2, 4 and 5. Their tags are not
        // cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_view, 2);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    // views
    public final android.view.View emptyView;
    /**
     * Kept private. This binding forwards invalidation, pending checks, lifecycle owner and
     * execution to it.
     */
    private final cn.ralmetia.lizeapp.databinding.ToolbarOneTitleBinding toolbar;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.RelativeLayout mboundView1;
    public final cn.ralmetia.lizeapp.widgets.EmptyRecyclerView recyclerView;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    // variables
    private cn.ralmetia.lizeapp.ui.visitor.VisitorRecordPresenter mVisitor;

    /**
     * Every bit set at first. The constructor's invalidateAll narrows this to 0x2.
     */
    private long mDirtyFlags = -1L;

    /**
     * toolbar is assigned and registered before invalidateAll, which calls toolbar.invalidateAll
     * and would throw on a null field.
     */
    public ActivityVisitorRecordBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, so onFieldChange never receives anything to map.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.emptyView = (android.view.View) bindings[2];
        this.toolbar = (cn.ralmetia.lizeapp.databinding.ToolbarOneTitleBinding) bindings[3];
        setContainedBinding(this.toolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (cn.ralmetia.lizeapp.widgets.EmptyRecyclerView) bindings[5];
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full refresh and bit 0x1 is the visitor variable. With only one
                // variable, assignment loses nothing.
                mDirtyFlags = 0x2L;
        }
        // The toolbar keeps its own dirty flags, so a full refresh has to reach it separately.
        toolbar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 13 is the visitor variable id. Other ids return false.
        if (13 == variableId) {
            setVisitor((cn.ralmetia.lizeapp.ui.visitor.VisitorRecordPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted. The next pass then hands the toolbar a null model.
     */
    public void setVisitor(cn.ralmetia.lizeapp.ui.visitor.VisitorRecordPresenter Visitor) {
        this.mVisitor = Visitor;
        synchronized(this) {
            // Bit 0x1 makes the next pass push visitor.model to the toolbar.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so every field change is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralmetia.commmodule.utils.ToolbarConfig componentModel = null;
        // Read once, outside the lock. A later setVisitor sets 0x1 again and causes another pass.
        cn.ralmetia.lizeapp.ui.visitor.VisitorRecordPresenter visitor = mVisitor;
        // dirty bits for the visitor variable and the whole binding
        long visitorDirtyFlags = dirtyFlags & 0x3L;

        // On the first pass after construction the flags are 0x2. If no visitor has been set yet,
        // the toolbar receives a null model.
        if (visitorDirtyFlags != 0 && visitor != null) {
            componentModel = visitor.model;
        }
        // Example: a setVisitor after the first pass leaves 0x1, and 0x1 & 0x3 is non-zero, so the
        // new model is pushed. When neither bit is set, the toolbar keeps the model it already
        // has.
        if (visitorDirtyFlags != 0) {
            this.toolbar.setViewModel(componentModel);
        }
        // Always run, so the toolbar's own pending bindings are applied even when this binding has
        // no dirty bits.
        executeBindingsOn(toolbar);
    }
}

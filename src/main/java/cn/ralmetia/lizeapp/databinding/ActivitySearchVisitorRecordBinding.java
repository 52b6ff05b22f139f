/*
 * Pulls the visitor list screen's views out of the inflated tree by slot and holds them in fields,
 * most of them public so the activity can wire them up itself. The presenter reaches no view. The
 * dirty bits only make hasPendingBindings report one pass until that pass has run.
 */
package cn.ralmetia.lizeapp.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Holds the views of the visitor list screen and binds no expressions. executeBindings only clears
 * the flags.
 */
public class ActivitySearchVisitorRecordBinding extends ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include tags, so mapBindings treats every slot as a plain view.
        sIncludes = null;
        // The views with ids take slots 2 to 8. Slot 0 is the root and slot 1 is headerLayout,
        // which is found by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.ralmetia.lizeapp.R.id.empty_view, 2);
        sViewsWithIds.put(cn.ralmetia.lizeapp.R.id.title_container, 3);
        sViewsWithIds.put(cn.ralmetia.lizeapp.R.id.back_img, 4);
        sViewsWithIds.put(cn.ralmetia.lizeapp.R.id.query_edit, 5);
        sViewsWithIds.put(cn.ralmetia.lizeapp.R.id.search_tv, 6);
        sViewsWithIds.put(cn.ralmetia.lizeapp.R.id.refresh_layout, 7);
        sViewsWithIds.put(cn.ralmetia.lizeapp.R.id.recycler_view, 8);
    }
    // views
    public final android.widget.ImageView backImage;
    public final android.view.View emptyView;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.RelativeLayout headerLayout;
    public final android.widget.EditText queryEdit;
    public final cn.ralmetia.lizeapp.widgets.EmptyRecyclerView recyclerView;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final android.widget.TextView searchText;
    public final android.widget.RelativeLayout titleContainer;
    // variables
    private cn.ralmetia.lizeapp.ui.visitor.SearchVisitorRecordPresenter mViewModel;
    /**
     * Starts all set, so hasPendingBindings is true before the first pass; the constructor's
     * invalidateAll then leaves only 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivitySearchVisitorRecordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, so onFieldChange never has a field to handle.
        super(bindingComponent, root, 0);
        // Size 9 covers slots 0 through 8, which the casts below read.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.backImage = (android.widget.ImageView) bindings[4];
        this.emptyView = (android.view.View) bindings[2];
        this.headerLayout = (android.widget.RelativeLayout) bindings[1];
        // headerLayout and the root were found by binding tags, which are cleared here; the
        // id-found views are taken as they are.
        this.headerLayout.setTag(null);
        this.queryEdit = (android.widget.EditText) bindings[5];
        this.recyclerView = (cn.ralmetia.lizeapp.widgets.EmptyRecyclerView) bindings[8];
        this.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchText = (android.widget.TextView) bindings[6];
        this.titleContainer = (android.widget.RelativeLayout) bindings[3];
        setRootTag(root);
        // Sets 0x2 and schedules the single pass that clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true for id 13 even though the stored presenter changes no view; any other id
        // returns false.
        if (13 == variableId) {
            setViewModel((cn.ralmetia.lizeapp.ui.visitor.SearchVisitorRecordPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(cn.ralmetia.lizeapp.ui.visitor.SearchVisitorRecordPresenter viewModel) {
        // Only stores the reference. It sets no dirty bit, requests no rebind, and nothing in this
        // binding reads it.
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch: with zero observable slots no local field id can arrive, so the result is
        // always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags lets hasPendingBindings return false after one pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}

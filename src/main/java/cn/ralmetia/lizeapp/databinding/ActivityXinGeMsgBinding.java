/*
 * Binds a layout holding a RelativeLayout container, an untagged view found by id and an included
 * one-title toolbar whose config comes from a WxShareViewModel. setViewModel marks bit 0x2 and
 * invalidateAll marks 0x4. Either bit makes executeBindings read toolbarConfig and hand it to the
 * toolbar binding, then run that binding's pending work. Bit 0x1 is set by onToolbarChanged when
 * local field 0 reports field id 0. It lies outside the 0x6 mask, so on its own it only leads to
 * the toolbar's pending work being run.
 */
package cn.ralmetia.lizeapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.wxapi.WxShareViewModel;
import com.ralmetia.commmodule.utils.ToolbarConfig;

/**
 * Binds a layout whose root holds an included one-title toolbar. The only variable is a
 * WxShareViewModel, whose toolbarConfig is passed on to that toolbar.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class ActivityXinGeMsgBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Slots: 0 contentLayout, 1 container, 2 emptyView, 3 the included toolbar. setIncludes
        // places that include inside slot 0.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, new String[] {"toolbar_one_title"}, new int[] {3}, new int[] {R.layout.toolbar_one_title});
        // empty_view carries no binding tag, so it is found by id and put in slot 2.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.empty_view, 2);
    }

    // Found by id only, so its tag is left untouched, unlike the tagged views below.
    @Nullable
    public final android.view.View emptyView;

    @NonNull
    private final android.widget.LinearLayout contentLayout;

    @NonNull
    private final RelativeLayout container;

    @Nullable
    public final ToolbarOneTitleBinding toolbarBinding;

    private long dirtyFlags = -1L;

    public ActivityXinGeMsgBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 1 is the number of observable local field ids; onFieldChange handles only id 0.
        super(bindingComponent, root, 1);

        // The slot count 4 must cover the highest slot used below, which is the toolbar at 3.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIds);

        this.emptyView = (View) bindings[2];
        this.contentLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.contentLayout.setTag(null);
        this.container = (RelativeLayout) bindings[1];
        this.container.setTag(null);
        // The included toolbar's binding, created by mapBindings from the include table.
        this.toolbarBinding = (ToolbarOneTitleBinding) bindings[3];
        // Links the toolbar binding to this one as a child binding.
        this.setContainedBinding(this.toolbarBinding);
        this.setRootTag(root);
        // Sets the full-rebind bit, so the first pass sends the toolbar a null config, since no
        // view model is set yet.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Dirty bits: 0x1 toolbar changed, 0x2 viewModel set, 0x4 full rebind. 0x4 alone
            // passes the 0x6 mask in executeBindings.
            dirtyFlags = 0x4L;
        }
        // The toolbar's flags are separate, so it is invalidated as well. Without this,
        // executeBindingsOn below would find nothing pending in it.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here too.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the viewModel variable id. Any other id returns false and leaves state unchanged.
        if (13 == variableId) {
            // Cast to WxShareViewModel, so an object of another type throws ClassCastException.
            setViewModel((WxShareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Nullable
    private WxShareViewModel viewModel;

    public void setViewModel(@Nullable final WxShareViewModel ViewModel) {
        // The field is written outside the lock. Only the dirty bit is guarded.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies property callbacks for id 13 before the rebind is scheduled.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable final android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Only the toolbar receives the owner. This binding passes it on without keeping it.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the only one handled. Other ids fall through to false.
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((ToolbarOneTitleBinding) object, fieldId);
        }
        return false;
    }

    // Only field id 0 sets bit 0x1 and returns true. Other field ids leave the flags alone and
    // return false.
    private boolean onToolbarChanged(ToolbarOneTitleBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Stays null when the view model is null or the 0x6 bits are clear. It is used only under
        // that same mask.
        ToolbarConfig localeToolbarConfig = null;
        final WxShareViewModel viewModel = this.viewModel;

        // 0x6 is viewModel set (0x2) or full rebind (0x4). A null viewModel sends a null config to
        // the toolbar.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    localeToolbarConfig = viewModel.toolbarConfig;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                this.toolbarBinding.setViewModel(localeToolbarConfig);
        }
        // Runs the toolbar's own pending bindings after its viewModel was updated above.
        executeBindingsOn(this.toolbarBinding);
    }

}

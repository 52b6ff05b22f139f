/*
 * Binds the car management screen. The CarManageViewModel's model field goes to the included
 * toolbar, and taps on addCarButton call the viewModel's openAddCar. The tap travels through a
 * generated OnClickListener created with source id 1, which calls back into
 * _internalCallbackOnClick and reads the viewModel current at click time. The containers, pager
 * and empty view are only mapped and exposed; no binding expression touches them. One dirty-flag
 * long, read and cleared under the object lock in executeBindings, records a new viewModel (1) and
 * a full rebind (2).
 */
package cn.ralmetia.lizeapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.ui.month_card.CarManageViewModel;
import com.ralmetia.commmodule.utils.ToolbarConfig;

/**
 * Binds the car screen: a click handler on addCarButton, the toolbar config, and four views
 * exposed by id for the activity to fill.
 */
public class ActivityCarManageBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ToolbarOneTitleBinding toolbarBinding;
    // views
    @NonNull
    public final ImageView addCarButton;
    @NonNull
    public final LinearLayout carsContainer;
    @NonNull
    public final LinearLayout dotsContainer;
    @NonNull
    public final LinearLayout emptyView;
    @NonNull
    public final ViewPager viewPager;
    // variables
    @Nullable
    private CarManageViewModel viewModel;
    // listeners
    private final View.OnClickListener addCarClickListener;
    /**
     * Bit 0 (1) marks a new viewModel and bit 1 (2) a full rebind. The constructor replaces the -1
     * start value with 2.
     */
    private long mDirtyFlags = -1L;

    static {
        // Seven binding indices: 0 the root, 1 addCarButton, 2 the toolbar include and 3 to 6 the
        // views found by id.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        // These four views are found by id rather than by tag, at binding indices 3 to 6. They
        // follow the root (0), addCarButton (1) and the include (2).
        includedLayouts.setIncludes(0,new String[]{"toolbar_one_title"}, new int[]{2}, new int[]{R.layout.toolbar_one_title});sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cars_container, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.dots_container, 5);
        sViewsWithIds.put(R.id.empty_view, 6);
    }

    public ActivityCarManageBinding(@NonNull final DataBindingComponent bindingComponent,  @NonNull final View root)
    {
        // No observable slots are reserved, matching onFieldChange.
        super(bindingComponent, root, 0 );
        // The count of 7 must match the IncludedLayouts size and the highest index in
        // sViewsWithIds plus one.
        final Object[] bindings = ViewDataBinding.mapBindings( bindingComponent , root , 7 , includedLayouts,sViewsWithIds);
        this.addCarButton = (ImageView)bindings[1];
        // Only the tagged views, the button and the root, have their generated tag cleared. Views
        // found by id keep whatever tag they have.
        this.addCarButton.setTag(null);
        this.carsContainer = (LinearLayout)bindings[3];
        this.dotsContainer = (LinearLayout)bindings[5];
        this.emptyView = (LinearLayout)bindings[6];
        this.toolbarBinding = (ToolbarOneTitleBinding) bindings[2];
        // Registers the toolbar as a child so its rebind requests run within this binding's pass.
        this.setContainedBinding((ViewDataBinding)this.toolbarBinding);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.viewPager = (ViewPager)bindings[4];
        // Stores this binding on the root view for later lookup.
        this.setRootTag(root);
        // listeners
        addCarClickListener = new OnClickListener(this, 1);
        // Called after the listener exists, because the first pass attaches it to the button.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this){
            this.mDirtyFlags = 2L;
        }
        // The toolbar is invalidated too, so a full rebind redraws it.
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    /**
     * Pending work in either this binding or the toolbar makes this true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this){
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only id 13 is accepted. Other ids return false and change nothing.
        if (13 == variableId) {
            this.setViewModel((CarManageViewModel) variable);
        }else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The reference is stored before the lock. A click arriving before the next pass already sees
     * the new viewModel, because the click handler reads this field directly.
     */
    public void setViewModel(@Nullable final CarManageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this){
            mDirtyFlags |= 1L;
        }
        // Property listeners for id 13 are notified before the rebind is requested.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable final LifecycleOwner  lifecycleOwner) {
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this){
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        // viewModel
        final CarManageViewModel viewModel = this.viewModel;
        ToolbarConfig viewModelTitle = null;
        // Worked example: after setViewModel the flags are 1. 1 & 0x3 = 1 updates the toolbar,
        // while 1 & 0x2 = 0 leaves the button's listener as it is.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // read viewModel != null
            // read viewModel.model
            if (viewModel != null) {
                viewModelTitle = viewModel.model;
            }
        }
        // Attached only on a full rebind (2). A new viewModel (1) keeps the same listener because
        // each click reads this.viewModel.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            this.addCarButton.setOnClickListener(this.addCarClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.toolbarBinding.setViewModel(viewModelTitle);
        }
        // The toolbar's pass runs after its config is set, so the new title shows in this same
        // pass.
        executeBindingsOn(this.toolbarBinding);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(final int sourceId , final View callbackArg_0) {
        // localize variables for thread safety
        final CarManageViewModel viewModel = this.viewModel;
        // viewModel != null
        final boolean viewModelJavaLangObjectNull = viewModel != null;
        // sourceId is not checked because this binding creates only one listener. A click with no
        // viewModel does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.openAddCar();
        }
    }

}

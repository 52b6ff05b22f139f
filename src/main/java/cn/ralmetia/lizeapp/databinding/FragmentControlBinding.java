/*
 * Binds a fragment layout with a FrameLayout hosting an included home toolbar, four clickable
 * TextViews and an image scroller found by id. A ServiceViewModel set through setViewModel or
 * setVariable marks bit 0x1, and invalidateAll marks 0x2. executeBindings passes the view model to
 * the toolbar on either bit, but attaches the four click listeners only on 0x2. Each listener
 * calls back into _internalCallbackOnClick with its source id, which picks one view model method:
 * notice, report, month-card renewal or agency charge.
 */
package cn.ralmetia.lizeapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.ui.main.ServiceViewModel;
import cn.ralmetia.lizeapp.widgets.MyImgScroll;

/**
 * Binds the home fragment: four texts whose clicks go to ServiceViewModel, plus an included
 * toolbar that receives the same view model.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class FragmentControlBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Slots: 0 rootLayout, 1 frameLayout, 2 to 5 the four texts, 6 the toolbar included inside
        // slot 1, 7 the view with id mvvp (imageScroll).
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(1, new String[] {"home_toolbar"}, new int[] {6}, new int[] {R.layout.home_toolbar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.mvvp, 7);
    }

    // Public and never bound here. Because it was found by id, its tag is left as it is.
    @NonNull
    public final cn.ralmetia.lizeapp.widgets.MyImgScroll imageScroll;

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    @Nullable
    private final cn.ralmetia.lizeapp.databinding.HomeToolbarBinding toolbarBinding;

    @NonNull
    private final android.widget.FrameLayout frameLayout;

    @NonNull
    private final android.widget.TextView firstText;

    // One listener per text. Each is created once in the constructor and reattached on every full
    // rebind.
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;

    @NonNull
    private final android.widget.TextView fourthText;

    @Nullable
    private final android.view.View.OnClickListener fourthClickListener;

    @NonNull
    private final android.widget.TextView secondText;

    @Nullable
    private final android.view.View.OnClickListener secondClickListener;

    @NonNull
    private final android.widget.TextView thirdText;

    @Nullable
    private final android.view.View.OnClickListener thirdClickListener;

    private long dirtyFlags = -1L;

    public FragmentControlBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // No observable fields are tracked, so onFieldChange always returns false.
        super(bindingComponent, root, 0);

        // The slot count 8 must cover slot 7, the id-mapped scroller, and slot 6, the included
        // toolbar.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIds);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        // The home toolbar's binding, which mapBindings builds from the include inside slot 1.
        this.toolbarBinding = (HomeToolbarBinding) bindings[6];
        // Links the toolbar binding to this one as a child binding.
        this.setContainedBinding(this.toolbarBinding);
        this.firstText = (TextView) bindings[2];
        this.firstText.setTag(null);
        this.secondText = (TextView) bindings[3];
        this.secondText.setTag(null);
        this.thirdText = (TextView) bindings[4];
        this.thirdText.setTag(null);
        this.fourthText = (TextView) bindings[5];
        this.fourthText.setTag(null);
        // Found by id, so unlike the four texts its tag is not cleared.
        this.imageScroll = (MyImgScroll) bindings[7];
        this.setRootTag(root);
        // Each listener carries a source id that _internalCallbackOnClick switches on. The ids
        // must match the cases there: 1 first, 2 second, 3 third, 4 fourth.
        this.firstClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.fourthClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.secondClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.thirdClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Called last, after every final field including the four listeners is assigned, so the
        // first pass attaches real listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Dirty bits: 0x1 viewModel set, 0x2 full rebind.
            dirtyFlags = 0x2L;
        }
        // The toolbar's flags are separate, so it is invalidated too. The executeBindingsOn call
        // at the end then has work to run.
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
        // Pending work in the included toolbar counts as pending here as well.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Cast to ServiceViewModel, so an object of another type throws ClassCastException. Other
        // ids return false with no change.
        if (13 == variableId) {
            setViewModel((ServiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Nullable
    private ServiceViewModel viewModel;

    // Null is accepted. Clicks are then ignored and the toolbar receives null.
    public void setViewModel(@Nullable final ServiceViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Sets only 0x1, so the pass after a view model swap updates the toolbar but leaves
            // the click listeners as they are.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable final android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Only the toolbar receives the owner.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step, so bits set by a concurrent setViewModel
        // stay for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final ServiceViewModel viewModel = this.viewModel;

        // 0x3 is viewModel set or full rebind, so the toolbar follows every view model change.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null view model is passed on as null, so the toolbar follows a cleared view
                // model too.
                this.toolbarBinding.setViewModel(viewModel);
        }
        // Listeners are attached only on a full rebind. They read this.viewModel at click time, so
        // swapping the view model needs no reattachment.
        if ((dirtyFlags & 0x2L) != 0) {
                this.firstText.setOnClickListener(this.firstClickListener);
                this.secondText.setOnClickListener(this.secondClickListener);
                this.thirdText.setOnClickListener(this.thirdClickListener);
                this.fourthText.setOnClickListener(this.fourthClickListener);
        }
        // Runs after the toolbar got the new view model above, so its views update in this same
        // pass.
        executeBindingsOn(this.toolbarBinding);
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is copied into a local once per click, so the null check and the call see
        // the same object. A null view model makes the click do nothing.
        switch(sourceId) {
            // Source id 1, the first text, opens the notice. An id with no case does nothing.
            case 1: {
                final cn.ralmetia.lizeapp.ui.main.ServiceViewModel viewModel = this.viewModel;
                final boolean viewModelNonNull = (viewModel != null);
                if (viewModelNonNull) {
                    viewModel.openNotice();
                }
                break;
            }
            // Source id 4, the fourth text, opens agency charge. The switch matches by value, so
            // the 1, 4, 2, 3 order of the cases has no effect.
            case 4: {
                final cn.ralmetia.lizeapp.ui.main.ServiceViewModel viewModel = this.viewModel;
                final boolean viewModelNonNull = (viewModel != null);
                if (viewModelNonNull) {
                    viewModel.openAgencyCharge();
                }
                break;
            }
            // Source id 2, the second text, opens the report.
            case 2: {
                final cn.ralmetia.lizeapp.ui.main.ServiceViewModel viewModel = this.viewModel;
                final boolean viewModelNonNull = (viewModel != null);
                if (viewModelNonNull) {
                    viewModel.openReport();
                }
                break;
            }
            // Source id 3, the third text, opens month-card renewal.
            case 3: {
                final cn.ralmetia.lizeapp.ui.main.ServiceViewModel viewModel = this.viewModel;
                final boolean viewModelNonNull = (viewModel != null);
                if (viewModelNonNull) {
                    viewModel.openMonthCardRenewal();
                }
                break;
            }
        }
    }
}

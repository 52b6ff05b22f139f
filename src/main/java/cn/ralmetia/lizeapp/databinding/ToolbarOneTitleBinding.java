/*
 * Binds a toolbar row to a ToolbarConfig. setViewModel swaps the whole config, while the config's
 * title field is watched through observed slot 0, so editing the title alone also triggers a pass.
 * Each pass that touches the title points slot 0 at the current title field and sets the text.
 * Only a new config or a full rebind also hands activity, click listener and menu icon to
 * BindingAdapters.setupToolbar. The toolbar and title views are public fields, so callers can
 * reach them directly.
 */
package cn.ralmetia.lizeapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds a toolbar and its title from a ToolbarConfig. Dirty bits are 0x1 for a change inside the
 * title field, 0x2 for a replaced viewModel and 0x4 for a full rebind.
 */
public class ToolbarOneTitleBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @Nullable
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView titleText;
    // variables
    @Nullable
    private com.ralmetia.commmodule.utils.ToolbarConfig viewModel;

    // message flags
    private long mDirtyFlags = -1L;

    public ToolbarOneTitleBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot. Slot 0 is later pointed at viewModel.title.
        super(bindingComponent, root, 1);
        // Three bound views at indexes 0 to 2. There is no click callback here; click handling
        // goes to setupToolbar instead.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.toolbar.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both the 0x7 and 0x6 masks, so a full rebind registers the
                // title, sets the text and runs setupToolbar.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 11 is the only variable. Any other id returns false.
        if (11 == variableId) {
            setViewModel((com.ralmetia.commmodule.utils.ToolbarConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // Data binding 1.3.1 has no lifecycle owner; the including binding forwards it here.
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
    }

    /**
     * Sets 0x2, so the next pass both rereads the title and runs setupToolbar again. The new
     * config's title field is registered only during that pass, so its edits count from then on.
     */
    public void setViewModel(@Nullable com.ralmetia.commmodule.utils.ToolbarConfig viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(android.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Only fieldId 0 counts as a title change and marks 0x1. Other ids return false and
        // schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Example: calling set on the current config's title leaves the flags at 0x1. 0x1 & 0x7 is
        // nonzero, so the title is reread and set. 0x1 & 0x6 is zero, so setupToolbar is skipped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        java.lang.String titleTextAndroidStringViewModelTitleGet = null;
        com.ralmetia.commmodule.utils.ToolbarConfig viewModel = this.viewModel;
        java.lang.Integer viewModelIconMenuRes = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        android.view.View.OnClickListener viewModelOnClickListener = null;
        android.support.v7.app.AppCompatActivity viewModelActivity = null;

        // Any of the three bits starts the title work: 0x1 for an edited title, 0x2 for a new
        // config, 0x4 for a full rebind.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                // Slot 0 is re-pointed at the current title on each pass. A null title drops the
                // old registration, so a replaced config's title no longer triggers rebinds.
                updateRegistration(0, viewModelTitle);


                // A null config or a null title field leaves the text null, so the title view is
                // cleared.
                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
                titleTextAndroidStringViewModelTitleGet = viewModelTitleGet;
            // Mask 0x6 means the viewModel was replaced or a full rebind is due. A title-only
            // change (0x1) skips rereading the click listener, menu icon and activity.
            if ((dirtyFlags & 0x6L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.onClickListener
                        viewModelOnClickListener = viewModel.getOnClickListener();
                        // read viewModel.iconMenuRes
                        viewModelIconMenuRes = viewModel.getIconMenuRes();
                        // read viewModel.activity
                        viewModelActivity = viewModel.getActivity();
                    }
            }
        }
        // Same 0x6 mask as the reads above, so setupToolbar always gets values read in this pass
        // and never the null defaults left by a title-only pass.
        if ((dirtyFlags & 0x6L) != 0) {

            // A null viewModel sends nulls for activity, click listener and icon to setupToolbar.
            cn.ralmetia.lizeapp.utils.BindingAdapters.setupToolbar(this.toolbar, viewModelActivity, viewModelOnClickListener, viewModelIconMenuRes);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Mask 0x7 covers title changes as well as replacement, so the text follows the
            // observable field.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextAndroidStringViewModelTitleGet);
        }
    }

}

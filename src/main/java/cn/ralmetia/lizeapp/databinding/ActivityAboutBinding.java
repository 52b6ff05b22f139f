/*
 * Keeps the about layout in step with an AboutViewModel. Setters and observable callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later copies and clears the bits,
 * refreshes the title from versionName, passes viewModel.model to the included toolbar binding,
 * attaches click listeners on a full invalidation and then runs the toolbar's own pass. Clicks
 * come back through _internalCallbackOnClick, which dispatches on the callback id given at
 * construction.
 */
package cn.ralmetia.lizeapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds the about layout to an AboutViewModel: version name text, toolbar config and two click
 * handlers routed through _internalCallbackOnClick.
 */
public class ActivityAboutBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Describes the included toolbar layout for mapBindings.
     */
    @Nullable
        private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
        /**
         * Views found by id rather than by binding tag, each mapped to its slot.
         */
        private static final android.util.SparseIntArray sViewsWithIds;
        static {
            // Six binding slots: 0 to 3 are the tagged views, 4 is the included toolbar layout, 5
            // is the about_tv view found by its id.
            sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
            // Index 0 means the toolbar is included directly under the root layout.
            sIncludes.setIncludes(0, 
                new String[] {"toolbar_one_title"},
                new int[] {4},
                new int[] {cn.ralmetia.lizeapp.R.layout.toolbar_one_title});
            sViewsWithIds = new android.util.SparseIntArray();
            // about_tv is found by its id because it has no binding expression.
            sViewsWithIds.put(cn.ralmetia.lizeapp.R.id.about_tv, 5);
        }
        // views
        @NonNull
        private final cn.ralmetia.lizeapp.databinding.ToolbarOneTitleBinding toolbar;
        /**
         * Slot 0, the root view.
         */
        @NonNull
        private final android.widget.LinearLayout containerLayout;
        /**
         * Slot 5, found by id; no binding expression here writes to it.
         */
        @NonNull
        public final android.widget.TextView aboutText;
        /**
         * Slot 1, which shows viewModel.versionName.
         */
        @NonNull
        private final android.widget.TextView titleText;
        /**
         * Slot 2; a click on it calls openHelp.
         */
        @NonNull
        private final android.widget.TextView actionText;
        /**
         * Slot 3; a click on it calls onUpdateClicked.
         */
        @NonNull
        private final android.widget.LinearLayout actionLayout;
        // variables
        @Nullable
        private cn.ralmetia.lizeapp.ui.about.AboutViewModel mViewModel;
        // listeners
        private final android.view.View.OnClickListener mActionLayoutCallback;
        /**
         * Both listener objects are built once and reused on every rebind.
         */
        private final android.view.View.OnClickListener mActionTextCallback;

        public ActivityAboutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            // The 1 reserves one observable slot, used at index 0 for viewModel.versionName.
            super(bindingComponent, root, 1);
            // mapBindings walks the view tree once and fills the six slots from the layout tags,
            // the include table and the id table.
            final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
            this.aboutText = (android.widget.TextView) bindings[5];
            this.toolbar = (cn.ralmetia.lizeapp.databinding.ToolbarOneTitleBinding) bindings[4];
            // Registers the toolbar as a child binding so it follows this binding's rebinds and
            // lifecycle owner.
            setContainedBinding(this.toolbar);
            this.containerLayout = (android.widget.LinearLayout) bindings[0];
            // mapBindings found this view by its layout tag; clearing the tag leaves it free for
            // app code.
            this.containerLayout.setTag(null);
            this.titleText = (android.widget.TextView) bindings[1];
            this.titleText.setTag(null);
            this.actionText = (android.widget.TextView) bindings[2];
            this.actionText.setTag(null);
            this.actionLayout = (android.widget.LinearLayout) bindings[3];
            this.actionLayout.setTag(null);
            // Stores this binding on the root, where DataBindingUtil.getBinding looks it up.
            setRootTag(root);
            // listeners
            mActionLayoutCallback = new android.databinding.generated.callback.OnClickListener(this, 2);
            mActionTextCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
            // Marks everything dirty so the first pass attaches listeners and reads the view model
            // even if none has been set yet.
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            // The lock guards mDirtyFlags, which setters and observable callbacks can change from
            // another thread while a pass is reading it.
            synchronized(this) {
                    // Assigns rather than ORs: 0x4 is the all-bindings flag and every mask tested
                    // in executeBindings includes it, so the other bits add nothing.
                    mDirtyFlags = 0x4L;
            }
            // The toolbar keeps its own dirty flags, so it has to be invalidated separately.
            toolbar.invalidateAll();
            // Schedules executeBindings instead of running it now.
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                // mDirtyFlags starts with every bit set, and the constructor's invalidateAll
                // narrows it to 0x4, so this stays true until the first pass.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            // Pending work in the included toolbar counts as pending for this binding too.
            if (toolbar.hasPendingBindings()) {
                return true;
            }
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
            // 13 is the id this binding uses for viewModel (the same id passed to
            // notifyPropertyChanged); any other id returns false.
            if (13 == variableId) {
                setViewModel((cn.ralmetia.lizeapp.ui.about.AboutViewModel) variable);
            }
            else {
                // Returning false tells the caller this layout has no such variable.
                variableSet = false;
            }
                return variableSet;
        }

        public void setViewModel(@Nullable cn.ralmetia.lizeapp.ui.about.AboutViewModel ViewModel) {
                // A null view model is allowed: the title is set to null text, the toolbar gets a
                // null config and clicks are ignored.
                this.mViewModel = ViewModel;
                synchronized(this) {
                    // 0x2 selects both the title branch and the toolbar branch, but not the
                    // listener branch.
                    mDirtyFlags |= 0x2L;
                }
                // Tells listeners on this binding, which is itself observable, that variable 13
                // changed.
                notifyPropertyChanged(13);
                super.requestRebind();
        }

        public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
            // Only the toolbar receives the owner in this method.
            toolbar.setLifecycleOwner(lifecycleOwner);
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
                // Slot 0 is versionName, registered in executeBindings.
                case 0 :
                    return onChangeViewModelVersionName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            // Any other slot reports no change.
            return false;
        }
        /**
         * Only fieldId 0, the whole-value change an ObservableField reports, marks the title
         * dirty; other ids return false.
         */
        private boolean onChangeViewModelVersionName(android.databinding.ObservableField<java.lang.String> ViewModelVersionName, int fieldId) {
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
            // Example: setViewModel marks 0x2, so the title and toolbar branches run but the
            // listeners are not reattached. A later versionName.set marks 0x1, so only the title
            // is rebound and the toolbar keeps its config.
            long dirtyFlags = 0;
            synchronized(this) {
                // Flags are copied and cleared under the lock, so a change arriving mid-pass sets
                // fresh bits and triggers another pass instead of being lost.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            // Read once into a local, so the whole pass uses one model even if setViewModel runs
            // meanwhile.
            cn.ralmetia.lizeapp.ui.about.AboutViewModel viewModel = mViewModel;
            java.lang.String viewModelVersionNameGet = null;
            android.databinding.ObservableField<java.lang.String> viewModelVersionName = null;
            com.ralmetia.commmodule.utils.ToolbarConfig viewModelToolbarConfig = null;

            // 0x7 = versionName 0x1 | viewModel 0x2 | all 0x4: the title is recomputed when any of
            // them changes.
            if ((dirtyFlags & 0x7L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.versionName
                        viewModelVersionName = viewModel.versionName;
                    }
                    // Runs even when the field is null, so a listener left on a previous view
                    // model's versionName is dropped when the model is swapped or cleared.
                    updateRegistration(0, viewModelVersionName);


                    // versionName.get() may itself return null, which also clears the title.
                    if (viewModelVersionName != null) {
                        // read viewModel.versionName.get()
                        viewModelVersionNameGet = viewModelVersionName.get();
                    }
            }
            // 0x6 = viewModel 0x2 | all 0x4. toolbarConfig is a plain field, so a new value on the
            // same view model is not seen until setViewModel or invalidateAll.
            if ((dirtyFlags & 0x6L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.model
                        viewModelToolbarConfig = viewModel.model;
                    }
            }
            // batch finished
            if ((dirtyFlags & 0x6L) != 0) {

                // A null config is passed on when no view model is set.
                this.toolbar.setViewModel(viewModelToolbarConfig);
            }
            if ((dirtyFlags & 0x7L) != 0) {

                // A null value clears the title text.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelVersionNameGet);
            }
            // Listeners are attached only on a full invalidation; they read mViewModel when
            // clicked, so they keep working after the view model is swapped.
            if ((dirtyFlags & 0x4L) != 0) {

                this.actionText.setOnClickListener(mActionTextCallback);
                this.actionLayout.setOnClickListener(mActionLayoutCallback);
            }
            // The toolbar runs its own pending bindings after it has been handed the config above.
            executeBindingsOn(toolbar);
        }
        @Override
        public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
            // Ids 1 and 2 match the ids given to the listener objects in the constructor; any
            // other id does nothing.
            switch(sourceId) {
                case 1: {
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel
                    cn.ralmetia.lizeapp.ui.about.AboutViewModel viewModel = mViewModel;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModel.openHelp();
                    }
                    break;
                }
                case 2: {
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // viewModel
                    cn.ralmetia.lizeapp.ui.about.AboutViewModel viewModel = mViewModel;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModel.onUpdateClicked();
                    }
                    break;
                }
            }
        }
        // dirty flag
        private  long mDirtyFlags = 0xffffffffffffffffL;
        /* flag mapping
            flag 0 (0x1L): viewModel.versionName
            flag 1 (0x2L): viewModel
            flag 2 (0x4L): all bindings
        flag mapping end*/
}

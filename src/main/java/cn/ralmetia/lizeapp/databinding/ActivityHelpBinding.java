/*
 * Passes the toolbar configuration held by a HelpViewModel to the included toolbar binding, which
 * does all the view work. setViewModel and invalidateAll set dirty bits and request a rebind.
 * executeBindings then copies and clears the mask, reads viewModel.model and hands it to the
 * toolbar before running the toolbar's own bindings. Pending-work checks, invalidation and the
 * lifecycle owner are all passed through to that child.
 */
package cn.ralmetia.lizeapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds a layout holding only a toolbar to a HelpViewModel; it has no listeners and no observable
 * fields.
 */
public class ActivityHelpBinding extends android.databinding.ViewDataBinding 
     {

    /**
     * Built once in the static block and shared by every instance; mapBindings reads it to create
     * the toolbar's binding object in slot 1 instead of a plain view.
     */
    @Nullable
        private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
        /**
         * Stays null, as no view here is looked up by id alone.
         */
        @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;
        static {
            // Two slots: 0 is the root LinearLayout, 1 the included toolbar.
            sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(2);
            sIncludes.setIncludes(0, 
                new String[] {"toolbar_one_title"},
                new int[] {1},
                new int[] {cn.ralmetia.lizeapp.R.layout.toolbar_one_title});
            sViewsWithIds = null;
        }
        // views
        @NonNull
        private final cn.ralmetia.lizeapp.databinding.ToolbarOneTitleBinding toolbar;
        @NonNull
        private final android.widget.LinearLayout containerLayout;
        // variables
        @Nullable
        private cn.ralmetia.lizeapp.ui.about.HelpViewModel mViewModel;

        public ActivityHelpBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            // Zero observable slots, so onFieldChange never has a field to report.
            super(bindingComponent, root, 0);
            // The casts below rely on the slot order fixed by sIncludes; a mismatch fails at once
            // with a ClassCastException.
            final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
            this.toolbar = (cn.ralmetia.lizeapp.databinding.ToolbarOneTitleBinding) bindings[1];
            // Registers the toolbar as a child binding so rebinds and the lifecycle owner reach
            // it.
            setContainedBinding(this.toolbar);
            this.containerLayout = (android.widget.LinearLayout) bindings[0];
            // Clearing the binding tag after pickup keeps the view from being matched a second
            // time.
            this.containerLayout.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // 0x2 is the all-bindings flag and lies inside the 0x3 mask, so the toolbar
                    // gets its config on the first pass.
                    mDirtyFlags = 0x2L;
            }
            // The child is invalidated as well, so all of its bindings are marked for the next
            // pass, not only the config it is handed.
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
            // Checked outside this binding's lock; pending work in the toolbar alone is enough to
            // report true.
            if (toolbar.hasPendingBindings()) {
                return true;
            }
            return false;
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
            // 13 is the only id accepted; any other id stores nothing and returns false.
            if (13 == variableId) {
                setViewModel((cn.ralmetia.lizeapp.ui.about.HelpViewModel) variable);
            }
            else {
                variableSet = false;
            }
                return variableSet;
        }

        public void setViewModel(@Nullable cn.ralmetia.lizeapp.ui.about.HelpViewModel ViewModel) {
                // A null view model hands the toolbar a null config.
                this.mViewModel = ViewModel;
                synchronized(this) {
                    // OR-ed rather than assigned, so a pending 0x2 from invalidateAll is kept.
                    mDirtyFlags |= 0x1L;
                }
                // Tells callbacks registered on this binding that variable 13 changed; the views
                // wait for the scheduled rebind.
                notifyPropertyChanged(13);
                super.requestRebind();
        }

        public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
            toolbar.setLifecycleOwner(lifecycleOwner);
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Nothing is registered here, so this always returns false.
            switch (localFieldId) {
            }
            return false;
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            // Copy and clear happen in one locked step, so a setViewModel arriving during the pass
            // raises a bit for a later pass instead of being lost.
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            // Read once, so the null check and the read of model below use the same object.
            cn.ralmetia.lizeapp.ui.about.HelpViewModel viewModel = mViewModel;
            com.ralmetia.commmodule.utils.ToolbarConfig viewModelToolbarConfig = null;

            // 0x3 = viewModel 0x1 | all 0x2. toolbarConfig is a plain field, so a new value on the
            // same view model is not seen until setViewModel or invalidateAll.
            if ((dirtyFlags & 0x3L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.model
                        viewModelToolbarConfig = viewModel.model;
                    }
            }
            // batch finished
            if ((dirtyFlags & 0x3L) != 0) {

                // Example: the constructor's 0x2 plus a setViewModel gives 0x3 on the first pass,
                // and a later setViewModel alone gives 0x1; both meet the 0x3 mask, so the config
                // is passed even when it is null.
                this.toolbar.setViewModel(viewModelToolbarConfig);
            }
            // The toolbar runs its own bindings after it has been handed the config.
            executeBindingsOn(toolbar);
        }
        // dirty flag
        private  long mDirtyFlags = 0xffffffffffffffffL;
        /* flag mapping
            flag 0 (0x1L): viewModel
            flag 1 (0x2L): all bindings
        flag mapping end*/
}

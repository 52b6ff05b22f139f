/*
 * Binds a KeyCreateViewModel to its views: the view model's model goes to an included toolbar
 * binding, its selectedKey value goes to an included item_door binding, and three text views call
 * view model actions when clicked. A new view model or a set() on selectedKey raises a dirty bit
 * and requests a rebind. executeBindings then takes the bits, re-registers the observed field,
 * pushes values into the included bindings and runs their pending work. Clicks all pass through
 * _internalCallbackOnClick, keyed by source id, and read whichever view model is current at that
 * moment.
 */
package cn.ralmetia.lizeapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.ui.key.KeyCreateViewModel;

import com.ralmetia.commmodule.bean.KeyDetail;
import com.ralmetia.commmodule.utils.ToolbarConfig;

/**
 * Binds a KeyCreateViewModel. The selected key goes to an included item_door layout, and three
 * text views trigger view model actions. Dirty bits: 0x1 selected key, 0x2 view model replaced,
 * 0x4 full invalidate.
 */
public class ActivityKeyCreateBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots. The toolbar (5) and item_door (6) are included into the content layout at
        // slot 1, not the root. The code image, dynamic code and active time views are found by
        // id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1,
            new String[] {"toolbar_one_title", "item_door"},
            new int[] {5, 6},
            new int[] { R.layout.toolbar_one_title, R.layout.item_door});
        // These views are located by id only, so their slots, 7 to 9, come after every tagged and
        // included view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.code_img, 7);
        sViewsWithIds.put(R.id.dynamic_code_tv, 8);
        sViewsWithIds.put(R.id.active_time_tv, 9);
    }
    // views
    public final TextView activeTimeView;
    /**
     * codeImage, dynamicCodeView and activeTimeView are only looked up here. executeBindings never
     * writes to them.
     */
    public final ImageView codeImage;
    public final TextView dynamicCodeView;
    private final LinearLayout contentLayout;
    private final ToolbarOneTitleBinding toolbarBinding;
    private final ItemDoorBinding itemDoorBinding;
    private final TextView firstActionView;
    private final TextView secondActionView;
    private final TextView thirdActionView;
    private final NestedScrollView scrollView;
    // variables
    private KeyCreateViewModel viewModel;
    // listeners
    private final View.OnClickListener thirdClickListener;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener firstClickListener;
    // runtime flags
    private long dirtyFlags = -1L;

    /**
     * Fills the ten slots from the inflated root and clears the binding tags that were used for
     * matching. It links the two included bindings as children, builds the listeners and
     * invalidates everything to schedule the first bind.
     */
    public ActivityKeyCreateBinding(DataBindingComponent bindingComponent, View root) {
        // Only the selected key is observed, as local id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.activeTimeView = (TextView) bindings[9];
        this.codeImage = (ImageView) bindings[7];
        this.dynamicCodeView = (TextView) bindings[8];
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.toolbarBinding = (ToolbarOneTitleBinding) bindings[5];
        // After this call, the toolbar binding is treated as a child of this one.
        this.setContainedBinding(this.toolbarBinding);
        this.itemDoorBinding = (ItemDoorBinding) bindings[6];
        this.setContainedBinding(this.itemDoorBinding);
        this.firstActionView = (TextView) bindings[2];
        this.firstActionView.setTag(null);
        this.secondActionView = (TextView) bindings[3];
        this.secondActionView.setTag(null);
        this.thirdActionView = (TextView) bindings[4];
        this.thirdActionView.setTag(null);
        setRootTag(root);
        // listeners
        thirdClickListener = new OnClickListener(this, 3);
        secondClickListener = new OnClickListener(this, 2);
        firstClickListener = new OnClickListener(this, 1);
        // This runs after the listeners exist, so the pass that 0x4 schedules has non-null
        // listeners to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in every mask, so a full invalidate alone rebinds everything, including
                // attaching the click listeners.
                dirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        // Both included bindings are invalidated so they rebind with this one.
        itemDoorBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true while this binding or either included binding still has changes that have not
     * been executed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (itemDoorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
                boolean variableSet = true;
        // 13 is the only variable id accepted. Any other id returns false.
        if (13 == variableId) {
            setViewModel((KeyCreateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The view model is stored before 0x2 is raised, so the next pass reads the new one. A null
     * view model is accepted; on the next pass item_door and the toolbar then receive null.
     */
    public void setViewModel(@Nullable KeyCreateViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * The owner goes only to the two included bindings. No state in this binding changes.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
        this.itemDoorBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The framework calls this when a registered observable changes. Local id 0 is the selectedKey
     * field registered in executeBindings, and a true return requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDetailChanged((ObservableField<KeyDetail>) object, fieldId);
        }
        return false;
    }
    private boolean onDetailChanged(ObservableField<KeyDetail> viewModelSelectedKey, int fieldId) {
        // The field reports id 0 on set(). Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied into a local and the field is zeroed under the lock. A change that
        // lands during this pass therefore stays pending for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        KeyCreateViewModel viewModel = this.viewModel;
        KeyDetail viewModelSelectedKeyGet = null;
        ToolbarConfig viewModelModel = null;
        ObservableField<KeyDetail> viewModelSelectedKey = null;

        // Example: a new key is set, so flags are 0x1. item_door receives it, while the toolbar,
        // gated by 0x6, is not touched.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectedKey
                    viewModelSelectedKey = viewModel.selectedKey;
                }
                // Passing null drops the listener on a previous view model's selected key.
                updateRegistration(0, viewModelSelectedKey);
                if (viewModelSelectedKey != null) {
                    // read viewModel.selectedKey.get()
                    viewModelSelectedKeyGet = viewModelSelectedKey.get();
                }
            // The toolbar model is read only for a replaced view model or a full invalidate. A
            // selectedKey change skips it.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.model
                    viewModelModel = viewModel.model;
                }
            }
        }
            if ((dirtyFlags & 0x6L) != 0) {
                this.toolbarBinding.setViewModel(viewModelModel);
            }
            if ((dirtyFlags & 0x7L) != 0) {
                // item_door receives null when there is no view model, no selectedKey field, or
                // the field holds no value.
                this.itemDoorBinding.setKeyDetail(viewModelSelectedKeyGet);
            }
            // Listeners are attached once. They read this.viewModel at click time, so a replaced
            // view model takes effect without re-attaching.
            if ((dirtyFlags & 0x4L) != 0) {
                this.firstActionView.setOnClickListener(firstClickListener);
                this.secondActionView.setOnClickListener(secondClickListener);
                this.thirdActionView.setOnClickListener(thirdClickListener);
            }
        // Included bindings execute after this binding's updates, toolbar first.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(itemDoorBinding);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // With no view model set, a click does nothing.
        switch(sourceId) {
            // Source 1 comes from firstActionView.
            case 1 : {
                KeyCreateViewModel viewModel1 = this.viewModel;
                // viewModel != null
                if ((viewModel1) != (null)) {
                    // viewModel.shareTemplateToApps()
                    viewModel1.shareTemplateToApps();
                }
                break;
            }
            // Source 2 comes from secondActionView.
            case 2 : {
                KeyCreateViewModel viewModel3 = this.viewModel;
                // viewModel != null
                if ((viewModel3) != (null)) {
                    // viewModel.shareTemplateBySms()
                    viewModel3.shareTemplateBySms();
                }
                break;
            }
            // Source 3 comes from thirdActionView.
            case 3 : {
                KeyCreateViewModel viewModel2 = this.viewModel;
                // viewModel != null
                if ((viewModel2) != (null)) {
                    // viewModel.copyLink()
                    viewModel2.copyLink();
                }
                break;
            }
        }
    }
}

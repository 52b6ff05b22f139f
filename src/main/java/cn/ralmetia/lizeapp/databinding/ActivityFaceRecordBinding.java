/*
 * Binds the face photo screen. The only data that flows is the FaceRecordPresenter's toolbar
 * config, sent to the included toolbar binding whenever the presenter is set or everything is
 * invalidated. The five views found by id are exposed as public final fields, so callers wire them
 * up directly outside this binding. setViewModel and invalidateAll mark bits under the lock and
 * request a rebind. executeBindings takes and clears those bits before it pushes the config and
 * runs the toolbar's pass.
 */
package cn.ralmetia.lizeapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.ui.setting.facepic.FaceRecordPresenter;
import cn.ralmetia.lizeapp.widgets.glide.GlideImageView;

import com.ralmetia.commmodule.utils.ToolbarConfig;

/**
 * Binding for the face photo screen. Only the toolbar is bound; the other views are public fields
 * for direct use. Dirty bits: 1 means the view model changed, 2 means a full rebind.
 */
public class ActivityFaceRecordBinding
        extends ViewDataBinding {
    /**
     * Seven slots: root 0, toolbar include 1, and five views found by id at 2 to 6. The
     * constructor passes the same count to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray viewIdMap;
    /**
     * Public so callers can wire these views up directly. Nothing in this binding writes to them.
     */
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final TextView tipText;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final GlideImageView faceImage;
    @NonNull
    public final RelativeLayout faceImageContainer;
    /**
     * Child binding for the included toolbar. Its pass runs only through executeBindingsOn.
     */
    private final ToolbarOneTitleBinding toolbarBinding;
    @NonNull
    private final RelativeLayout container;
    /**
     * Not observed. Only setViewModel changes it.
     */
    private FaceRecordPresenter viewModel;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1;

    static {
        String[] arrstring = new String[1];
        arrstring[0] = "toolbar_one_title";
        int[] arrn = new int[1];
        // The toolbar include sits inside the root at slot 0 and takes slot 1.
        arrn[0] = 1;
        int[] arrn2 = new int[1];
        arrn2[0] = R.layout.toolbar_one_title;
        includedLayouts.setIncludes(0, arrstring, arrn, arrn2);
        // These views are found by plain id rather than by binding tag and land in slots 2 to 6.
        // Each slot must match its cast in the constructor.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.face_img_container, 2);
        viewIdMap.put(R.id.capture_tip_tv, 3);
        viewIdMap.put(R.id.face_img, 4);
        viewIdMap.put(R.id.confirm_button, 5);
        viewIdMap.put(R.id.cancel_button, 6);
    }

    public ActivityFaceRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so onFieldChange never has anything to report.
        super(bindingComponent, root, 0);
        // The array is indexed by slot, so each cast below must use the slot given in the static
        // block.
        Object[] objectArray = ActivityFaceRecordBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap);
        this.cancelButton = (Button) objectArray[6];
        this.tipText = (TextView) objectArray[3];
        this.confirmButton = (Button) objectArray[5];
        this.faceImage = (GlideImageView) objectArray[4];
        this.faceImageContainer = (RelativeLayout) objectArray[2];
        this.toolbarBinding = (ToolbarOneTitleBinding) objectArray[1];
        this.setContainedBinding(this.toolbarBinding);
        // Only the root's tag is cleared. The id-mapped views keep theirs.
        this.container = (RelativeLayout) objectArray[0];
        this.container.setTag(null);
        this.setRootTag(root);
        // Runs last, after every field is assigned, so the first pass can use them.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: bit 2 alone matches the only mask executeBindings uses.
            this.dirtyFlags = 2;
        }
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the toolbar also counts.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 13 is the variable id for viewModel. Any other id returns false, so the caller knows the
        // variable was not used.
        if (13 == variableId) {
            this.setViewModel((FaceRecordPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable FaceRecordPresenter viewModel) {
        // Assigned before the flag is set, so the pass it triggers reads the new presenter.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Flags are taken and cleared under the lock, so later changes schedule another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ToolbarConfig modelTitle = null;
        FaceRecordPresenter viewModel = this.viewModel;
        // Mask 3 means the view model changed or a full rebind is pending. A null view model sets
        // a null toolbar config.
        long modelDirtyFlags = dirtyFlags & 3;
        if (modelDirtyFlags != 0 && viewModel != null) {
            modelTitle = viewModel.model;
        }
        if (modelDirtyFlags != 0) {
            this.toolbarBinding.setViewModel(modelTitle);
        }
        // The toolbar is the only child binding and the only thing this binding updates.
        this.executeBindingsOn(this.toolbarBinding);
    }

}

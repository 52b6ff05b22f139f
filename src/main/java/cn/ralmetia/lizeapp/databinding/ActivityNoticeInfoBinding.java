/*
 * Connects the notice-detail layout to a NoticeInfoViewModel. One TextView shows a prefixed
 * publish-time line and the other shows the message, while the toolbar include receives the
 * model's toolbar config. The model's notice field is observed through local field slot 0, so
 * setting a new value reaches onFieldChange, sets a dirty bit and leads to another
 * executeBindings. Each pass takes a snapshot of the bits under the lock, re-registers the
 * listener on the current field, derives both strings from one Notice value and writes them
 * together before flushing the toolbar binding.
 */
package cn.ralmetia.lizeapp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralmetia.lizeapp.BR;
import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.ui.notice.NoticeInfoViewModel;

import com.ralmetia.commmodule.bean.Notice;
import com.ralmetia.commmodule.utils.DateUtils;
import com.ralmetia.commmodule.utils.ToolbarConfig;

/**
 * Binds a notice: a publish-time line and the message, plus the toolbar. Dirty bits: 0x1 means the
 * notice field changed, 0x2 the view model was replaced, 0x4 a full rebind.
 */
public class ActivityNoticeInfoBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: root (0), two TextViews (1 and 2, found by tag) and the toolbar include (3).
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"toolbar_one_title"},
                new int[]{3},
                new int[]{R.layout.toolbar_one_title});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final ToolbarOneTitleBinding toolbarBinding;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final TextView titleView;
    @Nullable
    private final TextView contentView;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 0x4. Each pass clears it to zero.
     */
    private long mDirtyFlags = -1L;
    /**
     * May be null. executeBindings reads it once, so the notice and toolbar config in a pass come
     * from one model.
     */
    private NoticeInfoViewModel viewModel;

    public ActivityNoticeInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable local field; slot 0 holds the view model's notice field.
        super(bindingComponent, root, 1);
        // Four slots. The two TextViews in slots 1 and 2 are found by binding tags, and the casts
        // depend on the layout placing TextViews there.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.toolbarBinding = (ToolbarOneTitleBinding) bindings[3];
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.contentView = (TextView) bindings[2];
        this.contentView.setTag(null);
        setRootTag(root);
        // Must follow the assignment of toolbarBinding, because invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The child is invalidated with this binding, so a full rebind also refreshes the toolbar.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((NoticeInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 only holds the notice field registered in executeBindings. The unchecked cast
        // depends on that.
        switch (localFieldId) {
            case 0:
                return onFieldChanged((ObservableField<Notice>) object, fieldId);
        }
        return false;
    }

    /**
     * Only BR._all marks the notice bit and returns true. Other field ids request no rebind.
     */
    private boolean onFieldChanged(ObservableField<Notice> Notice, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(@Nullable NoticeInfoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding itself, then schedules the pass that applies the new
        // model.
        notifyPropertyChanged(13);
        super.requestRebind();

    }

    /**
     * Hands the owner to the included toolbar binding; no other binding receives it here.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Both stay null unless a notice is found in the 0x7 block below.
        String viewModelNoticeMessage = null;
        String viewModelNoticeCreateTime = null;
        // Snapshot and clear under the lock; bits set during the pass schedule another one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        NoticeInfoViewModel viewModel = this.viewModel;
        ToolbarConfig viewModelToolbarConfig = null;
        String publishTimeText = null;
        ObservableField<Notice> viewModelNotice = null;
        Notice notice = null;

        // Example: after the notice field is set, the snapshot is 0x1. The notice is re-read, the
        // publish-time line and message are rebuilt, the 0x6 test fails so the toolbar is not
        // given a config, and both views are rewritten.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.notice
                viewModelNotice = viewModel.notice;
            }
            // Re-points the listener at the current notice field. A null model unregisters slot 0.
            updateRegistration(0, viewModelNotice);

            if (viewModelNotice != null) {
                // read viewModel.notice.get()
                notice = viewModelNotice.get();
            }

            // A missing model, field or notice leaves the message and create time null.
            if (notice != null) {
                viewModelNoticeMessage = notice.getMessage();
                viewModelNoticeCreateTime = notice.getCreate_time();
            }
            // Built even when there is no notice, so the fixed prefix always shows, followed by
            // whatever formatDate returns for the time.
            publishTimeText = "\u53d1\u5e03\u65f6\u95f4: " + DateUtils.formatDate(viewModelNoticeCreateTime);

            // The toolbar config is not observed, so a notice change alone (0x1) does not re-read
            // it.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.model
                    viewModelToolbarConfig = viewModel.model;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbarBinding.setViewModel(viewModelToolbarConfig);
        }
        // Both texts are written together, so a model swap or notice change never leaves them
        // mismatched.
        if ((dirtyFlags & 0x7L) != 0) {
            // titleView receives the publish-time line, not a notice title.
            TextViewBindingAdapter.setText(this.titleView, publishTimeText);
            TextViewBindingAdapter.setText(this.contentView, viewModelNoticeMessage);
        }
        // Flushes the toolbar's pending bindings in the same pass.
        executeBindingsOn(toolbarBinding);
    }
}

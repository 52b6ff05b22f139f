/*
 * Connects the message-detail layout to a MsgInfoViewModel. Four TextViews show a news item's
 * title, formatted create time, prefixed source line and message body, and the toolbar include
 * receives the model's toolbar config. The model's news field is observed through local field slot
 * 0, so replacing its value reaches onFieldChange, sets a dirty bit and leads to another
 * executeBindings. Each pass takes a snapshot of the dirty bits under the lock, re-registers the
 * listener on the current field, derives all strings from one News value, and writes the four
 * views together before flushing the toolbar binding.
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
import cn.ralmetia.lizeapp.ui.msg.MsgInfoViewModel;

import com.ralmetia.commmodule.bean.News;
import com.ralmetia.commmodule.utils.DateUtils;
import com.ralmetia.commmodule.utils.ToolbarConfig;

/**
 * Binds a single message: title, formatted create time, source line and body, plus the toolbar.
 * Dirty bits: 0x1 means the news field changed, 0x2 the view model was replaced, 0x4 a full
 * rebind.
 */
public class ActivityMsgInfoBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: root (0), four TextViews (1 to 4, found by tag) and the toolbar include (5).
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"toolbar_one_title"},
                new int[]{5},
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
    private final TextView timeView;
    @Nullable
    private final TextView sourceView;
    @Nullable
    private final TextView contentView;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 0x4. A pass clears it to zero, and
     * the setters and field callbacks OR their bits into it.
     */
    private long mDirtyFlags = -1L;
    /**
     * May be null. executeBindings reads it once into a local, so one pass never mixes two models.
     */
    private MsgInfoViewModel viewModel;

    public ActivityMsgInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable local field; slot 0 holds the view model's news field.
        super(bindingComponent, root, 1);
        // Six slots. Slots 1 to 4 are TextViews located by their binding tags, and the casts below
        // depend on the layout placing a TextView in each of them.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.toolbarBinding = (ToolbarOneTitleBinding) bindings[5];
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.timeView = (TextView) bindings[2];
        this.timeView.setTag(null);
        this.sourceView = (TextView) bindings[3];
        this.sourceView.setTag(null);
        this.contentView = (TextView) bindings[4];
        this.contentView.setTag(null);
        setRootTag(root);
        // Must come after toolbarBinding is assigned, because invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The included toolbar is invalidated with this binding so both refresh together.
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
            setViewModel((MsgInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 only ever holds the news field registered in executeBindings. The unchecked cast
        // depends on that.
        switch (localFieldId) {
            case 0:
                return onFieldChanged((ObservableField<News>) object, fieldId);
        }
        return false;
    }

    /**
     * Only BR._all marks the news bit and returns true. Other field ids request no rebind.
     */
    private boolean onFieldChanged(ObservableField<News> News, int fieldId) {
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

    public void setViewModel(@Nullable MsgInfoViewModel viewModel) {
        this.viewModel = viewModel;
        // Replacing the model sets 0x2, which also triggers the toolbar config re-read.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        MsgInfoViewModel viewModel = this.viewModel;
        // All derived values start as null, so any branch that finds no model, field or news
        // writes null text.
        String viewModelNewsTitle = null;
        String viewModelNewsMessage = null;
        String viewModelNewsCreateTime = null;
        String viewModelNewsSource = null;
        boolean viewModelNewsSourceIsNull = false;
        String formattedCreateTime = null;
        String sourceText = null;
        ToolbarConfig viewModelToolbarConfig = null;
        ObservableField<News> viewModelNews = null;
        News news = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.news
                viewModelNews = viewModel.news;
            }
            // Re-points the listener at the current news field. A null model unregisters slot 0.
            updateRegistration(0, viewModelNews);

            if (viewModelNews != null) {
                // read viewModel.news.get()
                news = viewModelNews.get();
            }

            // With no model, no field or an empty field, all four strings stay null and the text
            // views are cleared.
            if (news != null) {
                viewModelNewsMessage = news.getMessage();
                viewModelNewsCreateTime = news.getCreate_time();
                viewModelNewsTitle = news.getTitle();
                viewModelNewsSource = news.getSource();
            }
            // formatDate is called even when the create time is null.
            formattedCreateTime = DateUtils.formatDate(viewModelNewsCreateTime);
            // Tested once here and reused when building the source text.
            viewModelNewsSourceIsNull = viewModelNewsSource == null;
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelNewsSourceIsNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // The toolbar config is not observed, so a news change alone (0x1) does not re-read
            // it.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.model
                    viewModelToolbarConfig = viewModel.model;
                }
            }
        }
        // The source line is a fixed prefix followed by the source, rebuilt on every change that
        // refreshes the texts.
        if ((dirtyFlags & 0x7L) != 0) {
            // a missing source is shown as an empty value
            sourceText = "\u6765\u6e90:" + (viewModelNewsSourceIsNull ? "" : viewModelNewsSource);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbarBinding.setViewModel(viewModelToolbarConfig);
        }
        // All four views are written together, so a model swap or news change never leaves old and
        // new text mixed.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelNewsTitle);
            TextViewBindingAdapter.setText(this.timeView, formattedCreateTime);
            TextViewBindingAdapter.setText(this.sourceView, sourceText);
            TextViewBindingAdapter.setText(this.contentView, viewModelNewsMessage);
        }
        // Runs after the toolbar has received its config above, so the child binds the new value
        // in this same pass.
        executeBindingsOn(toolbarBinding);
    }
}

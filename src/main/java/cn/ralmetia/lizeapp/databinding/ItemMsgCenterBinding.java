/*
 * Binds a message-centre row of four text views and a clickable root to a News object. setNews and
 * setClickHandler store the variable, OR a bit and request a rebind. executeBindings reads all the
 * News fields in one pass and turns is_readed into one of two colour sets by adding per-view bits
 * to its local copy of the flags. It then formats create_time with DateUtils.formatTime and writes
 * the texts and colours. A tap returns through the listener built in the constructor to
 * _internalCallbackOnClick, which hands the News to the click handler.
 */
package cn.ralmetia.lizeapp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import cn.ralmetia.lizeapp.R;

import com.ralmetia.commmodule.bean.News;

/**
 * News row with title, message, source and formatted time. All four text colours depend on
 * is_readed, and tapping passes the bound News to the click handler.
 */
public class ItemMsgCenterBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView messageView;
    @NonNull
    private final android.widget.TextView sourceView;
    @NonNull
    private final android.widget.TextView createTimeView;
    // variables
    @Nullable
    private cn.ralmetia.lizeapp.listener.ValueCallback clickHandler;
    @Nullable
    private News news;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public ItemMsgCenterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // Indices 0 to 4 are root, title, message, source and time, and the casts rely on that
        // order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.messageView = (android.widget.TextView) bindings[2];
        this.messageView.setTag(null);
        this.sourceView = (android.widget.TextView) bindings[3];
        this.sourceView.setTag(null);
        this.createTimeView = (android.widget.TextView) bindings[4];
        this.createTimeView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The first pass attaches the listener and, with no News yet, writes null texts and the
        // unread colours.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x4 is a full rebind, 0x1 a new clickHandler, 0x2 new news.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setClickHandler((cn.ralmetia.lizeapp.listener.ValueCallback) variable);
        }
        else if (8 == variableId) {
            setNews((News) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(@Nullable cn.ralmetia.lizeapp.listener.ValueCallback clickHandler) {
        // Taps read this field directly, so the bit only marks the binding as pending.
        this.clickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setNews(@Nullable News news) {
        // 0x2 is part of the 0x6 mask, so the next pass rereads every News field and both colour
        // sets.
        this.news = news;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A setter called during the pass sets
            // fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // clickHandler
        @Nullable cn.ralmetia.lizeapp.listener.ValueCallback clickHandler = this.clickHandler;
        // news
        @Nullable News news = this.news;
        // news.source
        @Nullable String newsSource = null;
        // news.create_time
        @Nullable String newsCreateTime = null;
        // news.message
        @Nullable String newsMessage = null;
        // news.title
        @Nullable String newsTitle = null;
        // news.is_readed
        int newsIsReaded = 0;
        // news.is_readed != 0
        boolean newsIsRead = false;


        // 0x6 means new news or a full rebind. Setting only the click handler (0x1) updates no
        // view.
        if ((dirtyFlags & 0x6L) != 0) {


                // With no news every text is null and is_readed stays 0, so the row gets the
                // unread colours.
                if (news != null) {
                    // read news.source
                    newsSource = news.getSource();
                    // read news.create_time
                    newsCreateTime = news.getCreate_time();
                    // read news.message
                    newsMessage = news.getMessage();
                    // read news.title
                    newsTitle = news.getTitle();
                    // read news.is_readed
                    newsIsReaded = news.getIs_readed();
                }


                // read news.is_readed != 0
                newsIsRead = (newsIsReaded) != (0);
            // Any nonzero is_readed counts as read, for example 1 or -1. Read sets 0x10 message,
            // 0x40 source, 0x100 title and 0x400 time; unread sets 0x8, 0x20, 0x80 and 0x200. So
            // exactly one bit of each view's pair is set.
            if((dirtyFlags & 0x6L) != 0) {
                // The colour bits go only into the local copy. mDirtyFlags is already cleared, so
                // they never count as pending or carry over. Worked example: with is_readed 1, the
                // bits 0x10, 0x40, 0x100 and 0x400 give all four views btn4. With 0, the bits 0x8,
                // 0x20, 0x80 and 0x200 give message and title black, and source and time txt2.
                if(newsIsRead) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    // These inner checks repeat the outer condition, so they always pass here.
                    if((dirtyFlags & 0x6L) != 0) {
                        dirtyFlags |= 0x100L;
                    }
                    if((dirtyFlags & 0x6L) != 0) {
                        dirtyFlags |= 0x400L;
                    }
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                    if((dirtyFlags & 0x6L) != 0) {
                        dirtyFlags |= 0x80L;
                    }
                    if((dirtyFlags & 0x6L) != 0) {
                        dirtyFlags |= 0x200L;
                    }
                }
            }
                // read com.ralmetia.commmodule.utils.DateUtils.formatTime(news.create_time)
                newsCreateTime = com.ralmetia.commmodule.utils.DateUtils.formatTime(newsCreateTime);
        }
        // read items are greyed out, unread ones keep their normal colours
        if ((dirtyFlags & 0x10L) != 0) {
            this.messageView.setTextColor(getColorFromResource(messageView, R.color.btn4));
        }
        // The two colour branches for a view never both run, because only one bit of the pair is
        // set. In a pass without 0x6 neither runs and the previous colours remain.
        if ((dirtyFlags & 0x8L) != 0) {
            this.messageView.setTextColor(getColorFromResource(messageView, R.color.black));
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.sourceView.setTextColor(getColorFromResource(sourceView, R.color.btn4));
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.sourceView.setTextColor(getColorFromResource(sourceView, R.color.txt2));
        }
        if ((dirtyFlags & 0x100L) != 0) {
            this.titleView.setTextColor(getColorFromResource(titleView, R.color.btn4));
        }
        if ((dirtyFlags & 0x80L) != 0) {
            this.titleView.setTextColor(getColorFromResource(titleView, R.color.black));
        }
        if ((dirtyFlags & 0x400L) != 0) {
            this.createTimeView.setTextColor(getColorFromResource(createTimeView, R.color.btn4));
        }
        if ((dirtyFlags & 0x200L) != 0) {
            this.createTimeView.setTextColor(getColorFromResource(createTimeView, R.color.txt2));
        }
        // The listener object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // All four texts are rewritten together whenever 0x6 is set, even when only one field
            // of the News changed.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, newsTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, newsMessage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sourceView, newsSource);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeView, newsCreateTime);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // clickHandler
        @Nullable cn.ralmetia.lizeapp.listener.ValueCallback clickHandler = this.clickHandler;
        // news
        @Nullable News news = this.news;
        // clickHandler != null
        boolean clickHandlerNotNull = false;



        // Reads the handler and news at tap time. The handler may get null news, and a missing
        // handler ignores the tap.
        clickHandlerNotNull = (clickHandler) != (null);
        if (clickHandlerNotNull) {


            // Only the News bound at tap time is passed, not the one shown at the last pass, so a
            // setNews still waiting for its rebind is already seen here.
            clickHandler.accept(news);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

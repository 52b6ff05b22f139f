// Stand-in for the SmartRefreshLayout 1.x library, written for this project from its callers.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A layout holding one content view (a list, a scroll view ...). Pulling the content down past its
 * top starts a refresh, pulling it up past its end starts loading more; a spinning progress bar
 * shows in the gap until the owner calls {@link #finishRefresh()} / {@link #finishLoadMore()}.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private final ProgressBar header;
    private final ProgressBar footer;
    private final int indicatorSize;
    private final int touchSlop;

    private OnRefreshLoadMoreListener listener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private int state = IDLE;

    /** How far the content is moved: above 0 pulled down, below 0 pulled up. */
    private int offset;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicatorSize = (int) (48 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new ProgressBar(context);
        footer = new ProgressBar(context);
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
        addView(header, new LayoutParams(indicatorSize, indicatorSize));
        addView(footer, new LayoutParams(indicatorSize, indicatorSize));
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (state == REFRESHING) {
            // The content snaps back at once, whereas the library animates it back, after a short
            // delay by default.
            settle(IDLE, 0);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (state == LOADING) {
            settle(IDLE, 0);
        }
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || state != IDLE) {
            return false;
        }
        settle(REFRESHING, indicatorSize);
        if (listener != null) {
            listener.onRefresh(this);
        }
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!enableLoadMore || state != IDLE) {
            return false;
        }
        settle(LOADING, -indicatorSize);
        if (listener != null) {
            listener.onLoadMore(this);
        }
        return true;
    }

    private void settle(int newState, int newOffset) {
        state = newState;
        setOffset(newOffset);
    }

    private void setOffset(int newOffset) {
        offset = newOffset;
        header.setVisibility(offset > 0 ? VISIBLE : GONE);
        footer.setVisibility(offset < 0 ? VISIBLE : GONE);
        requestLayout();
        invalidate();
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        View content = content();
        if (content != null && content.getVisibility() != GONE) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            width = content.getMeasuredWidth();
            height = content.getMeasuredHeight();
        }
        measureChild(header, widthMeasureSpec, heightMeasureSpec);
        measureChild(footer, widthMeasureSpec, heightMeasureSpec);
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
        if (content != null && content.getVisibility() != GONE) {
            // The content always fills the layout, whatever it asked for.
            int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
            content.measure(MeasureSpec.makeMeasureSpec(Math.max(w, 0), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(h, 0), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = r - l - getPaddingRight();
        int bottom = b - t - getPaddingBottom();
        View content = content();
        if (content != null) {
            content.layout(left, top + offset, right, bottom + offset);
        }
        int centre = (left + right) / 2;
        int hw = header.getMeasuredWidth();
        int hh = header.getMeasuredHeight();
        int headerTop = top + Math.max(offset - hh, 0) / 2;
        header.layout(centre - hw / 2, headerTop, centre - hw / 2 + hw, headerTop + hh);
        int fw = footer.getMeasuredWidth();
        int fh = footer.getMeasuredHeight();
        int footerBottom = bottom - Math.max(-offset - fh, 0) / 2;
        footer.layout(centre - fw / 2, footerBottom - fh, centre - fw / 2 + fw, footerBottom);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                dragging = startsDrag(ev.getY() - downY);
                break;
            default:
                break;
        }
        return dragging;
    }

    /** Whether a move of dy from the touch-down point is a pull this layout takes over. */
    private boolean startsDrag(float dy) {
        if (state != IDLE) {
            return false;
        }
        View content = content();
        if (dy > touchSlop && enableRefresh) {
            return content == null || !content.canScrollVertically(-1);
        }
        // Load more starts only from a pull, whereas the library by default also starts it when
        // the list is scrolled to its end.
        if (dy < -touchSlop && enableLoadMore) {
            return content == null || !content.canScrollVertically(1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                if (!dragging) {
                    dragging = startsDrag(dy);
                }
                if (dragging) {
                    // Only half the finger's travel moves the content, so a pull feels heavy.
                    int pulled = (int) (dy / 2);
                    if (pulled > 0 && !enableRefresh || pulled < 0 && !enableLoadMore) {
                        pulled = 0;
                    }
                    setOffset(pulled);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                    int pulled = offset;
                    setOffset(0);
                    if (released && pulled >= indicatorSize) {
                        autoRefresh();
                    } else if (released && pulled <= -indicatorSize) {
                        autoLoadMore();
                    }
                }
                return true;
            default:
                return true;
        }
    }
}

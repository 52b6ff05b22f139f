/*
 * Makes a LinearLayout that the user can drag around inside a RelativeLayout parent, and reports a
 * short tap to a VideoCallback. onInterceptTouchEvent records where the finger went down and which
 * pointer it was, then claims move and up events from the children. onTouchEvent moves the view by
 * the offset from that point by rewriting the left and top margins, kept inside the screen size
 * measured in the constructors. A press shorter than 200 ms from down to up counts as a tap. The
 * layout params must be RelativeLayout.LayoutParams, or the cast in the move branch throws
 * ClassCastException.
 */
package cn.ralmetia.lizeapp.ui.video.widgets;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralmetia.lizeapp.ui.video.listener.VideoCallback;

public class YZXDragLinearLayout extends LinearLayout {
    /**
     * 处理单击的监听器
     */
    private VideoCallback listener;

    /**
     * Down position in this view's own coordinates; each move measures its offset from here.
     */
    private float downX;
    private float downY;
    /**
     * Set on ACTION_DOWN in onTouchEvent and read on ACTION_UP to tell a tap from a drag.
     */
    private long downTime = 0;
    /**
     * Marker for "no active pointer", set when a gesture ends or is cancelled.
     */
    private int invalidPointerId = -1000;

    private int activePointerId = invalidPointerId;

    public YZXDragLinearLayout(Context context) {
        super(context);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        // The status bar height is taken off, so the bottom clamp stops the view at the screen
        // height minus the status bar.
        screenHeight = dm.heightPixels - getStatusBarHeight();
    }

    public YZXDragLinearLayout(Context context, AttributeSet atts) {
        super(context, atts);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels - getStatusBarHeight();

    }

    /**
     * Looks up the system dimen "status_bar_height" by name; getIdentifier returns 0 when it is
     * missing, and the result then stays 0.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        // Masking removes the pointer-index bits, so a down from a second finger does not match
        // ACTION_DOWN here.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                int index = MotionEventCompat.getActionIndex(ev);
                activePointerId = MotionEventCompat.getPointerId(ev, index);
                float x = MotionEventCompat.getX(ev, index);
                float y = MotionEventCompat.getY(ev, index);
                // 记录触摸点坐标
                downX = x;
                // Recorded here rather than in onTouchEvent because the down reaches this method
                // even when a child goes on to handle it.
                downY = y;

                activePointerId = MotionEventCompat.getPointerId(ev, 0);
                activePointerId = MotionEventCompat.getPointerId(ev, 0);
                break;

            // 抬起和移动事件由本控件自己处理
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                // Returning true takes the gesture from the children, and the following events go
                // to onTouchEvent.
                return true;
        }
        return false;
    }

    int screenWidth, screenHeight;//屏幕宽、高

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int action = MotionEventCompat.getActionMasked(ev);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // Find the index of the active pointer and fetch its position
                final int pointerIndex =
                        MotionEventCompat.findPointerIndex(ev, activePointerId);

                // Coordinates are relative to this view, which moves with the finger, so x - downX
                // is the finger's drift since the last relayout.
                final float x = MotionEventCompat.getX(ev, pointerIndex);
                final float y = MotionEventCompat.getY(ev, pointerIndex);

                // Calculate the distance moved
                final float dx = x - downX;
                final float dy = y - downY;

                // Example: left 100 and dx 15.6 give left 115, because the cast to int truncates.
                int left = (int) (getLeft() + dx);
                int top = (int) (getTop() + dy);
                int right = (int) (getRight() + dx);
                int bottom = (int) (getBottom() + dy);
                // 限制控件不超出屏幕范围
                if (left < 0) {
                    // Clamp example with screenWidth 1080 and width 300: left -20 becomes 0 and
                    // right becomes 300. If right comes out at 1100, it becomes 1080 and left
                    // becomes 780.
                    left = 0;
                    right = left + getWidth();
                }
                if (right > screenWidth) {
                    right = screenWidth;
                    left = right - getWidth();
                }
                if (top < 0) {
                    top = 0;
                    bottom = top + getHeight();
                }
                if (bottom > screenHeight) {
                    bottom = screenHeight;
                    top = bottom - getHeight();
                }
                //根据控件左边距离父布局左边的左边确定控件的左边距
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
                //父窗体是相对布局时，去掉靠右和垂直居中的位置规则
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                // Both rules are cleared so that only the margins set below place the view.
                params.addRule(RelativeLayout.CENTER_VERTICAL, 0);
                //根据控件的左边和上边距离父窗体的左边和上边的距离设置控件的左边和上边距
                params.leftMargin = left;
                params.topMargin = top;
                setLayoutParams(params);
                invalidate();

                break;

            case MotionEvent.ACTION_UP:
                // A quick release is treated as a tap rather than the end of a drag, and it
                // returns before the pointer id is reset.
                if (System.currentTimeMillis() - downTime < 200) {
                    notifySingleTouch();
                    return true;
                }
                activePointerId = invalidPointerId;
                break;

            case MotionEvent.ACTION_CANCEL:
                activePointerId = invalidPointerId;
                break;

            case MotionEvent.ACTION_POINTER_UP:

                // This value is the action index, not a pointer id; the next line turns it into
                // the id.
                final int pointerId = MotionEventCompat.getActionIndex(ev);
                final int pointerIdNew = MotionEventCompat.getPointerId(ev, pointerId);
                if (pointerIdNew == activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex = pointerId == 0 ? 1 : 0;
                    // The down point is rebased to the remaining finger so that the next move does
                    // not jump by the gap between the two fingers.
                    downX = MotionEventCompat.getX(ev, newPointerIndex);
                    downY = MotionEventCompat.getY(ev, newPointerIndex);
                    activePointerId = MotionEventCompat.getPointerId(ev, newPointerIndex);
                }
                break;
            default:
                break;
        }
        // Returning true for every action keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * Calls onReady on the listener when one has been set, and does nothing otherwise.
     */
    public void notifySingleTouch() {
        if (listener != null) {
            listener.onReady();
        }
    }

    public void setOnSingleTouchListener(VideoCallback listener) {
        this.listener = listener;
    }
}

// Stand-in for the BadgeView library (com.allenliu.badgeview), written for this project from its callers.
package com.allenliu.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A small coloured mark showing a count over a corner of another view. {@link #bind(View)} puts the
 * target into a frame (in the target's old place in its parent) and lays the badge over it;
 * {@link #unbind()} takes the badge away again, leaving the target where it is.
 */
public class BadgeView extends View {

    /** Shape value for a round badge; every other value draws a rounded rectangle. */
    private static final int SHAPE_CIRCLE = 1;

    private int widthDp = 16;
    private int heightDp = 16;
    private int badgeColor = 0xFFFF0000;
    private int shape = SHAPE_CIRCLE;
    private int badgeGravity = Gravity.RIGHT | Gravity.TOP;
    private int spaceXDp;
    private int spaceYDp;
    private String text = "";
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public BadgeView(Context context) {
        super(context);
        backgroundPaint.setColor(badgeColor);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(10);
    }

    public BadgeView setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
        return this;
    }

    /** Width and height in dp. */
    public BadgeView setWidthAndHeight(int width, int height) {
        widthDp = width;
        heightDp = height;
        applyLayout();
        return this;
    }

    public BadgeView setBadgeBackground(int color) {
        badgeColor = color;
        backgroundPaint.setColor(color);
        invalidate();
        return this;
    }

    /** Text size in sp. */
    public BadgeView setTextSize(int size) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        invalidate();
        return this;
    }

    /** Corner of the target the badge sits in, as {@link Gravity} flags. */
    public BadgeView setBadgeGravity(int gravity) {
        badgeGravity = gravity;
        applyLayout();
        return this;
    }

    /** Shows the count; counts above 99 show as "99+". */
    public BadgeView setBadgeCount(int count) {
        text = count > 99 ? "99+" : String.valueOf(count);
        invalidate();
        return this;
    }

    public BadgeView setShape(int shape) {
        this.shape = shape;
        invalidate();
        return this;
    }

    /** Distance in dp by which the badge is pushed out past the target's edges. */
    public BadgeView setSpace(int x, int y) {
        spaceXDp = x;
        spaceYDp = y;
        applyLayout();
        return this;
    }

    /** Shows this badge over the target, moving it there from any view it was bound to before. */
    public BadgeView bind(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent == null) {
            throw new IllegalStateException("The badge's target must be in a view hierarchy");
        }
        Frame frame;
        if (parent instanceof Frame) {
            frame = (Frame) parent;
        } else {
            // The frame takes the target's place and layout in its parent.
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            frame = new Frame(getContext());
            frame.setClipChildren(false);
            frame.setClipToPadding(false);
            frame.setId(View.NO_ID);
            parent.addView(frame, index, params);
            frame.addView(target, new FrameLayout.LayoutParams(params.width < 0 ? params.width : ViewGroup.LayoutParams.MATCH_PARENT,
                    params.height < 0 ? params.height : ViewGroup.LayoutParams.MATCH_PARENT));
            parent.setClipChildren(false);
        }
        unbind();
        frame.addView(this);
        applyLayout();
        return this;
    }

    /** Removes the badge from the view it was shown over. */
    public void unbind() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    private int px(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void applyLayout() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(px(widthDp), px(heightDp), badgeGravity);
        // Pushed outward from the corner it sits in, so the badge overlaps the target's edge.
        int dx = -px(spaceXDp) / 2;
        int dy = -px(spaceYDp) / 2;
        params.setMargins(dx, dy, dx, dy);
        setLayoutParams(params);
    }

    /** The text shown, e.g. "3" or "99+". */
    public String getBadgeText() {
        return text;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        // Only the circle value is told apart. Any other shape value the library offers draws this
        // same fully rounded rectangle here, whereas the library draws a distinct shape for each.
        if (shape == SHAPE_CIRCLE) {
            canvas.drawOval(bounds, backgroundPaint);
        } else {
            float radius = Math.min(getWidth(), getHeight()) / 2f;
            canvas.drawRoundRect(bounds, radius, radius, backgroundPaint);
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(text, getWidth() / 2f, baseline, textPaint);
    }

    /** The frame that holds a badge's target and the badge. */
    private static class Frame extends FrameLayout {
        Frame(Context context) {
            super(context);
        }
    }
}

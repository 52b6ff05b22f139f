/*
 * A GridLayoutManager that sizes the RecyclerView to its content. onMeasure binds and measures
 * every item through the recycler, adds one cell per row (or per column when horizontal), and
 * reports that total as the measured size unless the parent fixed a dimension exactly.
 * measureChild writes each result into the shared childSize array, which onMeasure reads right
 * after each call.
 */
package com.ralmetia.commmodule.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 根据子项的测量结果计算宽高，而不是填充父布局
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    /**
     * Reused across items and measure passes. If a measurement fails, the array keeps the previous
     * item's size.
     */
    private final int[] childSize = new int[2];

    /**
     * Instantiates a new Fully grid layout manager.
     *
     * @param context the context
     * @param span the span
     */
    public FullyGridLayoutManager(Context context, int span) {
        super(context, span);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state,
                          int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int count = getItemCount();
        int childViewWidth = 0;
        int childViewHeight = 0;
        int span = getSpanCount();
        // 通过测量View，计算出宽高
        for (int i = 0; i < count; i++) {
            measureChild(recycler, i,
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    childSize);
            if (getOrientation() == RecyclerView.HORIZONTAL) {
                // Horizontally, the first item of each span group adds its width, and the height
                // comes from item 0 alone.
                if (i % span == 0) {
                    childViewWidth += childSize[0];
                }
                if (i == 0) {
                    childViewHeight = childSize[1];
                }
            } else {
                // Example: with span 3 and 7 items laid out vertically, items 0, 3 and 6 add their
                // heights, giving three rows; the width is taken from item 0 only.
                if (i % span == 0) {
                    childViewHeight += childSize[1];
                }
                if (i == 0) {
                    childViewWidth = childSize[0];
                }
            }
        }
        // An EXACTLY spec from the parent overrides the content size; an AT_MOST limit is not
        // applied.
        if (widthMode == View.MeasureSpec.EXACTLY) {
            childViewWidth = widthSize;
        }
        if (heightMode == View.MeasureSpec.EXACTLY) {
            childViewHeight = heightSize;
        }
        // 计算好宽高设置，一定别忘了
        setMeasuredDimension(childViewWidth, childViewHeight);
    }

    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredDimension) {
        // With no items nothing is measured, and childSize keeps its old values.
        if (getItemCount() == 0) {
            return;
        }
        if (position < getItemCount()) {
            try {
                View view = recycler.getViewForPosition(position);
                if (view != null) {
                    RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                    int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                            getPaddingLeft() + getPaddingRight(), p.width);
                    int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                            getPaddingTop() + getPaddingBottom(), p.height);
                    view.measure(childWidthSpec, childHeightSpec);
                    // Margins are added so the space between neighbouring cells is included in the
                    // total.
                    measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                    measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                    // The view goes back to the recycler after measuring, so layout can reuse it.
                    recycler.recycleView(view);
                }
            } catch (Exception e) {
            }
        }
    }
}

// Stand-in for the ViewPagerIndicator library (com.shizhefei.view.indicator), written for this project from its callers.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * An {@link Indicator} laying its tabs out side by side in one row. The selected tab is marked with
 * {@link View#setSelected(boolean)}, so a tab's look can follow a selector drawable or colour list.
 */
public class FixedIndicatorView extends LinearLayout implements Indicator {

    private IndicatorAdapter adapter;
    private OnItemSelectedListener listener;
    private int currentItem;

    public FixedIndicatorView(Context context) {
        this(context, null);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            View tab = adapter.getView(i, null, this);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a listener, the listener decides (and marks) the selection.
                    if (listener != null) {
                        listener.onItemSelected(v, position, currentItem);
                    } else {
                        setCurrentItem(position);
                    }
                }
            });
            addView(tab);
        }
        setCurrentItem(count == 0 ? 0 : Math.min(currentItem, count - 1));
    }

    @Override
    public void setCurrentItem(int item) {
        currentItem = item;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == item);
        }
    }

    @Override
    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}

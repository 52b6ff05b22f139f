// Stand-in for the ViewPagerIndicator library (com.shizhefei.view.indicator), written for this project from its callers.
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

/**
 * A row of tabs, one per page, with one of them selected. {@link IndicatorViewPager} fills it and
 * keeps its selection in step with a ViewPager.
 */
public interface Indicator {

    /** Sets the tabs' source and rebuilds the tabs. */
    void setAdapter(IndicatorAdapter adapter);

    /** Marks the tab at this position as the selected one (no listener is told). */
    void setCurrentItem(int item);

    int getCurrentItem();

    /** Told when the user taps a tab; it then selects the tab itself. */
    void setOnItemSelectListener(OnItemSelectedListener listener);

    /** Supplies the tabs. */
    interface IndicatorAdapter {
        int getCount();

        View getView(int position, View convertView, ViewGroup parent);
    }

    interface OnItemSelectedListener {
        void onItemSelected(View selectItemView, int select, int preSelect);
    }
}

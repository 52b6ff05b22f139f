// Stand-in for the ViewPagerIndicator library (com.shizhefei.view.indicator), written for this project from its callers.
package com.shizhefei.view.indicator;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins an {@link Indicator} and a ViewPager: the pages and the tabs come from one
 * {@link IndicatorViewPagerAdapter}, swiping a page selects its tab, tapping a tab shows its page,
 * and every change of page is reported to the {@link OnIndicatorPageChangeListener}.
 */
public class IndicatorViewPager {

    private final Indicator indicator;
    private final ViewPager viewPager;
    private IndicatorPagerAdapter adapter;
    private OnIndicatorPageChangeListener pageChangeListener;

    public IndicatorViewPager(Indicator indicator, ViewPager viewPager) {
        this.indicator = indicator;
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int pre = IndicatorViewPager.this.indicator.getCurrentItem();
                IndicatorViewPager.this.indicator.setCurrentItem(position);
                if (pageChangeListener != null) {
                    pageChangeListener.onIndicatorPageChange(pre, position);
                }
            }
        });
        indicator.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int preSelect) {
                // Moving the pager selects the tab and reports the change in onPageSelected above.
                IndicatorViewPager.this.viewPager.setCurrentItem(select);
            }
        });
    }

    public void setAdapter(IndicatorPagerAdapter adapter) {
        this.adapter = adapter;
        final IndicatorViewPagerAdapter source = (IndicatorViewPagerAdapter) adapter;
        indicator.setAdapter(new Indicator.IndicatorAdapter() {
            @Override
            public int getCount() {
                return source.getCount();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return source.getViewForTab(position, convertView, parent);
            }
        });
        viewPager.setAdapter(source.pagerAdapter);
        indicator.setCurrentItem(viewPager.getCurrentItem());
    }

    /**
     * Sets the listener and, when pages are already set, tells it at once which page shows
     * (with -1 as the previous page), so its view state matches the first page too.
     */
    public void setOnIndicatorPageChangeListener(OnIndicatorPageChangeListener listener) {
        this.pageChangeListener = listener;
        if (listener != null && adapter != null && ((IndicatorViewPagerAdapter) adapter).getCount() > 0) {
            listener.onIndicatorPageChange(-1, viewPager.getCurrentItem());
        }
    }

    /** What an {@link IndicatorViewPager} shows. */
    public interface IndicatorPagerAdapter {
    }

    /** Supplies the page views and the tab views, one of each per position. */
    public abstract static class IndicatorViewPagerAdapter implements IndicatorPagerAdapter {

        /** Page views removed from the pager, handed back as convertView for later pages. */
        private final List<View> recycled = new ArrayList<View>();

        final PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return IndicatorViewPagerAdapter.this.getCount();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View convertView = recycled.isEmpty() ? null : recycled.remove(recycled.size() - 1);
                View page = getViewForPage(position, convertView, container);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
                recycled.add((View) object);
            }
        };

        public abstract int getCount();

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public abstract View getViewForPage(int position, View convertView, ViewGroup container);
    }

    /** Told each time another page is selected. */
    public interface OnIndicatorPageChangeListener {
        void onIndicatorPageChange(int preItem, int currentItem);
    }
}

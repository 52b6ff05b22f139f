package cn.ralmetia.lizeapp.widgets;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.ralmetia.lizeapp.widgets.glide.GlideImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Advertisement carousel: one GlideImageView page per data item, filled by the ItemBinder, moving
 * on by itself every few seconds while attached and not touched.
 */
public class MyImgScroll extends ViewPager {

    public interface ItemBinder {
        void bindView(MyImgScroll myImgScroll, View itemView, int position);
    }

    public interface ItemClickListener {
        void onItemClick(MyImgScroll myImgScroll, int position);
    }

    private static final long SCROLL_INTERVAL = 4000;

    private final List<Object> datas = new ArrayList<>();
    private ItemBinder binder;
    private ItemClickListener itemClickListener;
    private boolean attached;

    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            int count = datas.size();
            if (count > 1) {
                setCurrentItem((getCurrentItem() + 1) % count, true);
            }
            scheduleScroll();
        }
    };

    public MyImgScroll(Context context) {
        super(context);
        setAdapter(new ImagePagerAdapter());
    }

    public MyImgScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new ImagePagerAdapter());
    }

    /**
     * Replaces the items and starts again from the first one.
     */
    public void setData(List<?> data) {
        datas.clear();
        if (data != null) {
            datas.addAll(data);
        }
        getAdapter().notifyDataSetChanged();
        setCurrentItem(0, false);
        scheduleScroll();
    }

    public List<Object> getDatas() {
        return datas;
    }

    public void setmAdapter(ItemBinder binder) {
        this.binder = binder;
        getAdapter().notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    private void scheduleScroll() {
        removeCallbacks(autoScroll);
        if (attached && datas.size() > 1) {
            postDelayed(autoScroll, SCROLL_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        scheduleScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        removeCallbacks(autoScroll);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(autoScroll);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            scheduleScroll();
        }
        return super.dispatchTouchEvent(ev);
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            GlideImageView imageView = new GlideImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(MyImgScroll.this, position);
                    }
                }
            });
            container.addView(imageView, new LayoutParams());
            if (binder != null) {
                binder.bindView(MyImgScroll.this, imageView, position);
            }
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are rebuilt on every data change.
            return POSITION_NONE;
        }
    }
}

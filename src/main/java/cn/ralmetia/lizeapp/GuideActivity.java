/*
 * Shows a three-page, full-screen onboarding pager and marks first launch as done as soon as it
 * opens. An IndicatorViewPager links the indicator and the ViewPager to an adapter. The adapter's
 * pages are images loaded with Glide, and its tabs are inflated from tab_guide. The button that
 * leads to login is visible only on the third page, index 2.
 */
package cn.ralmetia.lizeapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import cn.ralmetia.lizeapp.ui.login.LoginActivity;

import com.bumptech.glide.Glide;
import com.ralmetia.commmodule.utils.SessionUtils;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.IndicatorViewPager;

public class GuideActivity extends FragmentActivity {

    private IndicatorViewPager indicatorPager;
    private LayoutInflater inflater;

    public static void start(Context context) {
        // Clears the existing task, so the guide becomes the only activity and pressing back
        // leaves the app.
        context.startActivity(new Intent(context, GuideActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_guide);

        Button button = findViewById(R.id.btn);
        // Cleared when the guide opens, not when it finishes, so leaving without tapping the
        // button still counts as seen.
        SessionUtils.setFirstLaunch(false);

        button.setOnClickListener(view -> {
            LoginActivity.start(GuideActivity.this);
            // Finishing removes the guide, so pressing back from login does not return to it.
            finish();
        });


        ViewPager viewPager = (ViewPager) findViewById(R.id.guide_viewPager);
        Indicator indicator = (Indicator) findViewById(R.id.guide_indicator);
        indicatorPager = new IndicatorViewPager(indicator, viewPager);
        // Set before the adapter is attached, because the adapter inflates the tab views with it.
        inflater = LayoutInflater.from(getApplicationContext());

        indicatorPager.setAdapter(pagerAdapter);
        indicatorPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {

                // Index 2 is the last of the three images, so the button shows only while that
                // page is on screen.
                if (currentItem == 2) {
                    button.setVisibility(View.VISIBLE);
                } else {
                    button.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Built when the activity object is constructed, before onCreate attaches it to the pager.
     */
    private IndicatorViewPager.IndicatorPagerAdapter pagerAdapter = new IndicatorViewPager.IndicatorViewPagerAdapter() {

        @Override
        public int getCount() {
            return pageImages.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.tab_guide, container, false);
            }
            return convertView;
        }

        @Override
        public View getViewForPage(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                // Pages are ImageViews created in code and stretched with FIT_XY to fill the page;
                // a recycled view is reused and only gets a new image.
                convertView = new ImageView(getApplicationContext());
                convertView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                ((ImageView) convertView).setScaleType(ImageView.ScaleType.FIT_XY);
            }
            // glide 加载图片简单用法
            Glide.with(GuideActivity.this).load(pageImages[position]).into((ImageView) convertView);
            return convertView;
        }

        // Page order and page count come from this array; getCount returns its length, 3.
        private int[] pageImages = new int[]{
                R.drawable.p1,
                R.drawable.p2,
                R.drawable.p3
        };
    };




}

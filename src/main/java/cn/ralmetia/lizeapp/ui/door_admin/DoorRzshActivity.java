/*
 * Hosts two DoorRzshFragment pages in a ViewPager linked to a TabLayout whose titles come from
 * tabTitles. Position 0 is the unreviewed list and position 1 the reviewed list, and each fragment
 * gets its position as the "tag" argument. The adapter keeps unreviewedFragment and
 * reviewedFragment pointing at the live instances. Selecting a page or resuming the activity then
 * calls refreshData on the fragment that is showing. Tab spacing is adjusted after layout by
 * initTabPadding.
 */
package cn.ralmetia.lizeapp.ui.door_admin;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.databinding.ActivityDoorRzshBinding;
import cn.ralmetia.lizeapp.widgets.ad.DensityUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class DoorRzshActivity extends BaseActivity<ActivityDoorRzshBinding, ResidentAuditViewModel> {

    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Only the adapter assigns these fields, so they stay null until the pager creates the pages;
     * onResume checks for null for that reason.
     */
    private DoorRzshFragment unreviewedFragment, reviewedFragment;
    /**
     * Its size drives both getCount and the offscreen page limit, so both pages are kept alive at
     * once.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();

    @Override
    protected ResidentAuditViewModel createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setViewModel(presenter);
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewpager);

        tabTitles.add("未审核");
        tabTitles.add("已审核");


        tabLayout.setTabTextColors(
                ContextCompat.getColor(this, R.color.txt1),
                ContextCompat.getColor(this, R.color.color_blue_3a9efb));

        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.color_blue_3a9efb));
        // Posting delays the spacing change until the tabs have been laid out, when text widths
        // can be read.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                initTabPadding();
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // This listener keeps the tab indicator in step with swipes, and the second listener
        // refreshes the newly selected page.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if(position == 0){
                    unreviewedFragment.refreshData();
                }else if(position == 1){
                    reviewedFragment.refreshData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {

            }

        });
        // FragmentPagerAdapter calls getItem only when no fragment exists yet for a position.
        // After a restore, the fragment manager reuses existing fragments, so instantiateItem also
        // copies those instances into the fields.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Bundle bundle = new Bundle();
                // The position becomes the fragment's mode, which chooses the list it loads.
                bundle.putInt("tag", position);
                if (position == 0) {
                    unreviewedFragment = DoorRzshFragment.newInstance(bundle);
                    return unreviewedFragment;
                } else if (position == 1) {
                    reviewedFragment = DoorRzshFragment.newInstance(bundle);
                    return reviewedFragment;
                }
                return reviewedFragment;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Object item = super.instantiateItem(container, position);
                if (position == 0) {
                    unreviewedFragment = (DoorRzshFragment) item;
                } else if (position == 1) {
                    reviewedFragment = (DoorRzshFragment) item;
                }
                return item;
            }

            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        });
        // setupWithViewPager rebuilds the tabs from getPageTitle, so tabTitles must be filled
        // before this call.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setOffscreenPageLimit(tabTitles.size());

        presenter.showSuccess();
    }

    @NonNull
    protected ResidentAuditViewModel newPresenter() {
        return new ResidentAuditViewModel(this);
    }

    @Override
    protected void onResume() {
        // Refreshes the page that is showing whenever the activity returns. The null checks cover
        // a resume that runs before the adapter has created the fragments.
        super.onResume();
        if(viewPager.getCurrentItem() == 0 && unreviewedFragment != null){
            unreviewedFragment.refreshData();
        }else if(1 == viewPager.getCurrentItem() && reviewedFragment != null){
            reviewedFragment.refreshData();
        }
    }

    /**
     * 设置tabLayout 标签的左右间距
     */
    public void initTabPadding() {
        // Reads each tab view's private textView field by reflection. It clears the tab's padding,
        // sets the tab width to the text width and adds 10 dp margins on both sides. A missing or
        // inaccessible field stops the loop and is only logged.
        try {
            // Assumes the TabLayout's first child is the strip that holds the tab views.
            LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
            int dp10 = DensityUtils.dpToPx(tabLayout.getContext(), 10.0F);
            for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                View tabView = mTabStrip.getChildAt(i);
                Field mTextViewField = tabView.getClass().getDeclaredField("textView");
                mTextViewField.setAccessible(true);
                TextView mTextView = (TextView) mTextViewField.get(tabView);
                tabView.setPadding(0, 0, 0, 0);
                int width = mTextView.getWidth();
                if (width == 0) {
                    // measure(0, 0) passes UNSPECIFIED specs, so the text reports its natural
                    // width while it is not yet laid out.
                    mTextView.measure(0, 0);
                    width = mTextView.getMeasuredWidth();
                }
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                params.width = width;
                params.leftMargin = dp10;
                params.rightMargin = dp10;
                tabView.setLayoutParams(params);
                tabView.invalidate();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_door_rzsh;
    }
}

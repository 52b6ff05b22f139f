/*
 * Shows door-opening records in five tabs, each a DoorRecordFragment that gets its tab position as
 * the tag argument. Tabs and pager are linked both ways: picking a tab moves the pager, and
 * swiping moves the tab. After layout, a posted task sizes each tab to its text width with fixed
 * side margins, reading the tab's internal text view by reflection.
 */
package cn.ralmetia.lizeapp.ui.door;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.databinding.ActivityDoorRecordBinding;
import cn.ralmetia.lizeapp.widgets.ad.DensityUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class DoorRecordActivity extends BaseActivity {
	private TabLayout tabLayout;
	private ViewPager viewPager;
	/**
	 * The order of the titles gives the position passed to each fragment; the adapter, the
	 * offscreen limit and the tabs all take their size from this list.
	 */
	private ArrayList<String> tabTitles = new ArrayList<>();
	/**
	 * Reassigned on every getItem call, so it refers to the most recently created page rather than
	 * the one on screen.
	 */
	DoorRecordFragment currentFragment;

	@Override
	protected BasePresenter createPresenter() {
		return createRecordPresenter();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((ActivityDoorRecordBinding) binding).setViewModel((DoorRecordViewModel) presenter);
		tabLayout = (TabLayout) findViewById(R.id.tablayout);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		tabTitles.add("全部记录");
		tabTitles.add("远程开门");
		tabTitles.add("蓝牙开门");
		tabTitles.add("密码开门");
		tabTitles.add("视频开门");
		tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.txt1), ContextCompat.getColor(this, R.color.color_blue_3a9efb));
		tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.color_blue_3a9efb));
		// Posted so it runs after onCreate returns, once setupWithViewPager has built the tabs.
		tabLayout.post(new Runnable() {
			@Override
			public void run() {
				adjustTabPadding();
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
		viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
		viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

			@Override
			public CharSequence getPageTitle(int position) {
				return tabTitles.get(position);
			}

			@Override
			public Fragment getItem(int position) {
				Bundle bundle = new Bundle();
				bundle.putInt("tag", position);
				// The position is stored under tag, which DoorRecordFragment copies into its view
				// model's tabIndex.
				currentFragment = DoorRecordFragment.newInstance(bundle);
				return currentFragment;
			}

			@Override
			public int getCount() {
				return tabTitles.size();
			}
		});
		// Builds the tabs from the adapter's page titles.
		tabLayout.setupWithViewPager(viewPager);
		// A limit equal to the page count keeps all five fragments alive once created.
		viewPager.setOffscreenPageLimit(tabTitles.size());
		((DoorRecordViewModel) presenter).initialize();
	}

	public void adjustTabPadding() {
		try {
			// Expects TabLayout's first child to be the strip holding one view per tab.
			LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
			int marginDp = DensityUtils.dp2px(tabLayout.getContext(), 10.0F);

			for (int i = 0; i < tabStrip.getChildCount(); i++) {
				View tabView = tabStrip.getChildAt(i);

				// 反射获取 TabView 内部的 TextView
				Field textViewField = tabView.getClass().getDeclaredField("textView");
				textViewField.setAccessible(true);

				TextView textView = (TextView) textViewField.get(tabView);

				// 计算文字宽度
				tabView.setPadding(0, 0, 0, 0);
				int textWidth = textView.getWidth();
				if (textWidth == 0) {
					// Zero width means the text has not been laid out yet; measuring with zero
					// specs, which are unspecified mode, gives its natural width.
					textView.measure(0, 0);
					textWidth = textView.getMeasuredWidth();
				}

				// 设置 tabView 宽度为文字宽度，左右留出 margin
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
				// E.g. 48px of text with 10dp margins gives a tab 48px wide with 10dp on each
				// side, since the padding was cleared above.
				params.width = textWidth;
				params.leftMargin = marginDp;
				params.rightMargin = marginDp;

				tabView.setLayoutParams(params);
				tabView.invalidate();
			}
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}

	protected DoorRecordViewModel createRecordPresenter() {
		return new DoorRecordViewModel(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_door_record;
	}
}

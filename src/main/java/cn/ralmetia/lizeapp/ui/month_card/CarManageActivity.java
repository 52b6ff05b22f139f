/*
 * Shows the user's cars in a ViewPager with one indicator dot per page, or an empty view when
 * there are none. The view model reloads the list on every resume. The result arrives through the
 * event bus under the all-car tag and refreshes the pager and the dots. A toolbar menu item opens
 * the add-car flow through the view model.
 */
package cn.ralmetia.lizeapp.ui.month_card;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.adapter.CarInfoPagerAdapter;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.databinding.ActivityCarManageBinding;
import com.ralmetia.commmodule.utils.DensityUtils;

import com.ralmetia.commmodule.bean.CarInfo;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 车辆管理
 */
public class CarManageActivity extends BaseActivity {

    private CarInfoPagerAdapter adapter;
    private MenuItem addMenuItem;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ActivityCarManageBinding) this.binding).setViewModel((CarManageViewModel) this.presenter);
        // Registered in onCreate and unregistered in onDestroy, so the list results posted by each
        // resume reload reach this activity.
        EventBus.getDefault().register(this);
        this.initPager();
    }

    /**
     * Reloading on every resume refreshes the list after returning from adding a car.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((CarManageViewModel) this.presenter).initialize();
    }

    protected CarManageViewModel newPresenter() {
        return new CarManageViewModel(this);
    }

    /**
     * 初始化菜单
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the menu_video menu and retitles its nav_home item as the add button.
        this.getMenuInflater().inflate(R.menu.menu_video, menu);
        this.addMenuItem = menu.findItem(R.id.nav_home);
        this.addMenuItem.setTitle("添加");
        return true;
    }

    /**
     * 处理菜单项点击事件
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Every menu item is reported as handled, but only nav_home triggers an action.
        if (id == R.id.nav_home) {
            ((CarManageViewModel) this.presenter).openAddCar();
        }
        return true;
    }

    private void initPager() {
        adapter = new CarInfoPagerAdapter(this);
        ((ActivityCarManageBinding) this.binding).viewPager.setAdapter(adapter);
        ((ActivityCarManageBinding) this.binding).viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the highlighted dot in step with the visible page.
                selectDot(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Subscriber(tag = "tag_event_bus_all_car")
    public void onGetCarsSuccess(List<CarInfo> list) {
        if (list != null && list.size() > 0) {
            ((ActivityCarManageBinding) this.binding).carsContainer.setVisibility(View.VISIBLE);
            ((ActivityCarManageBinding) this.binding).emptyView.setVisibility(View.GONE);
            // A non-empty list rebuilds the dots to match the new count and highlights the first,
            // since the pager's selection is not relied on here.
            adapter.setData(list, false);
            updateDots(list.size());
            selectDot(0);
        } else {
            ((ActivityCarManageBinding) this.binding).carsContainer.setVisibility(View.GONE);
            ((ActivityCarManageBinding) this.binding).emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void updateDots(int count) {
        // The old dots are only cleared when there is at least one new dot to add.
        if (count == 0) return;
        ((ActivityCarManageBinding) this.binding).dotsContainer.removeAllViews();
        // A 2dp margin on every side of each dot puts 4dp between neighbouring dots.
        int d = DensityUtils.dpToPx(2.0F);
        DensityUtils.dpToPx(5.0F);
        for (int i = 0; i < count; i++) {
            ImageView point = new ImageView(this);
            point.setImageResource(R.drawable.selector_dot);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(d, d, d, d);
            point.setLayoutParams(params);
            ((ActivityCarManageBinding) this.binding).dotsContainer.addView(point);
        }
    }

    private void selectDot(int index) {
        int count = ((ActivityCarManageBinding) this.binding).dotsContainer.getChildCount();
        // An index with no matching dot is ignored, for example page 3 when only 3 dots (0–2)
        // exist.
        if (index >= count) return;
        for (int i = 0; i < count; i++) {
            View v = ((ActivityCarManageBinding) this.binding).dotsContainer.getChildAt(i);
            // The selected state drives the selector_dot drawable, so exactly one dot is
            // highlighted.
            if (index == i) {
                v.setSelected(true);
            } else {
                v.setSelected(false);
            }
            v.requestLayout();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_manage;
    }
}

/*
 * Shows the user's records in two tabs, purchases and charges. Each tab is a
 * PurchaseRecordFragment whose "argument_tag" names the EventBus tag it uses. onCreate builds the
 * tabs and pager, then loads the user's bound cars. When the list arrives, the first plate (or the
 * "other" label) becomes the filter of both fragments, which then reload. The toolbar item opens a
 * popup of all plates plus "other" to change that filter.
 */
package cn.ralmetia.lizeapp.ui.month_card;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralmetia.lizeapp.App;
import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.databinding.ActivityPurchaseRecordBinding;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.presenter.BindCarView;
import cn.ralmetia.lizeapp.presenter.GetAllBindCarPresenter;
import cn.ralmetia.lizeapp.ui.month_card.fragment.PurchaseRecordFragment;
import cn.ralmetia.lizeapp.ui.month_card.fragment.PurchaseRecordPresenter;
import cn.ralmetia.lizeapp.utils.DialogUtil;
import cn.ralmetia.lizeapp.widgets.ListPopupDialog;
import cn.ralmetia.lizeapp.widgets.ad.DensityUtils;

import com.ralmetia.commmodule.api.ManageAppApi;
import com.ralmetia.commmodule.bean.CarInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class PurchaseRecordActivity extends BaseActivity implements BindCarView {

    private Activity activity;

    private DialogUtil loadingDialog;
    private List<CarInfo> carInfos;

    private TabLayout tabLayout;
    private ViewPager viewPager;

    private ArrayList<String> tabTitles = new ArrayList<>();

    /**
     * Both are assigned when the pager adapter creates its pages. selectPlate calls into both of
     * them.
     */
    private PurchaseRecordFragment recordFragment;
    private PurchaseRecordFragment agencyFragment;

    /**
     * Shown as the preselected entry the next time the plate popup opens.
     */
    private String selectedPlate;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((ActivityPurchaseRecordBinding) binding).setModel((PurchaseRecordPresenter) presenter);
        activity = this;

        initTabs();

        loadCarInfos();
    }

    protected PurchaseRecordPresenter newPresenter() {
        return new PurchaseRecordPresenter(this);
    }


    private void initTabs() {
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        tabTitles.add(getResources().getString(R.string.purchase_record));
        tabTitles.add(getResources().getString(R.string.charge_record));

        tabLayout.setTabTextColors(
                ContextCompat.getColor(this, R.color.txt1),
                ContextCompat.getColor(this, R.color.color_blue_3a9efb));

        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.color_blue_3a9efb));

        // Posted so it runs after the TabLayout has been laid out, when the tab views exist and
        // usually have widths.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                addTabPadding();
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

        // Keeps the tab indicator in step with swiping. The second listener below reacts to
        // nothing.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }

            @Override
            public Fragment getItem(int position) {
                Bundle bundle = new Bundle();

                // Position 0 gets the purchase tag and 1 the agency tag. The fallback below
                // repeats position 0, and getCount never asks for more than the two titles.
                if (position == 0) {
                    bundle.putString("argument_tag", "tag_event_bus_purchase_info_bean_purchase");
                    recordFragment = PurchaseRecordFragment.newInstance(bundle);
                    return recordFragment;
                } else if (position == 1) {
                    bundle.putString("argument_tag", "tag_event_bus_purchase_info_bean_agency");
                    agencyFragment = PurchaseRecordFragment.newInstance(bundle);
                    return agencyFragment;
                }

                bundle.putString("argument_tag", "tag_event_bus_purchase_info_bean_purchase");
                recordFragment = PurchaseRecordFragment.newInstance(bundle);
                return recordFragment;
            }

            @Override
            public int getCount() {
                return tabTitles.size();
            }
        });

        // Builds the tabs from getPageTitle, so the titles come from tabTitles.
        tabLayout.setupWithViewPager(viewPager);
        // The limit equals the tab count, two, so the pager keeps both fragments alive while
        // swiping.
        viewPager.setOffscreenPageLimit(tabTitles.size());
    }


    // 通过反射取得每个标签的文字控件，使标签宽度与文字一致并设置左右间距
    public void addTabPadding() {
        try {
            // The TabLayout's first child is the strip of tab views. Each tab's private "textView"
            // field is read by reflection. If the field is missing, the exception ends the loop
            // and the remaining tabs keep their default layout.
            LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
            int margin = DensityUtils.dp2px(tabLayout.getContext(), 10.0F);
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                View tabView = tabStrip.getChildAt(i);

                Field mTextViewField = tabView.getClass().getDeclaredField("textView");

                mTextViewField.setAccessible(true);

                TextView mTextView = (TextView) mTextViewField.get(tabView);

                tabView.setPadding(0, 0, 0, 0);

                // The width is 0 before layout. measure(0, 0) passes unspecified specs, so the
                // text's natural width is used.
                int width = mTextView.getWidth();
                if (width == 0) {
                    mTextView.measure(0, 0);
                    width = mTextView.getMeasuredWidth();
                }

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                // Each tab becomes as wide as its text, with 10 dp on each side. At density 3, a
                // 90 px title takes 30 + 90 + 30 = 150 px.
                params.width = width;
                params.leftMargin = margin;
                params.rightMargin = margin;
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
        return R.layout.activity_purchase_record;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_video, menu);
        // The same shared menu item is shown here as a selection icon that opens the plate filter.
        menu.findItem(R.id.nav_home).setIcon(R.mipmap.select);
        return true;
    }

    /**
     * Stores the plate for the popup, pushes it into both fragments as the filter and makes each
     * reload.
     */
    private void selectPlate(String plate) {
        this.selectedPlate = plate;
        recordFragment.setFilter(plate);
        agencyFragment.setFilter(plate);
        recordFragment.onLazyLoad();
        agencyFragment.onLazyLoad();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        if (id == R.id.nav_home) {

            ListPopupDialog popupDialog = new ListPopupDialog(activity);
            List<String> plates = new ArrayList<>();

            // Plates are listed in the order the cars arrived. The "other" label is always added
            // last, so the list is never empty.
            if (carInfos != null && carInfos.size() > 0) {
                for (CarInfo carInfo : carInfos) {
                    plates.add(carInfo.getPlate());
                }
            }
            plates.add(getResources().getString(R.string.other));
            popupDialog.setSelectedItem(selectedPlate);
            popupDialog.setItems(plates, false);
            popupDialog.setOnItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only TextView rows count, and the plate is taken from the row's displayed
                    // text, "other" included.
                    if (v instanceof TextView) {
                        String plate = ((TextView) v).getText().toString();
                        selectPlate(plate);
                    }
                }
            });
            // The popup is anchored below the toolbar.
            popupDialog.show(((ActivityPurchaseRecordBinding) binding).toolbarBinding.toolbar);
        }
        return true;
    }

    private void loadCarInfos() {
        ManageAppApi manageAppApi = App.getInstance2().getAppComponent().getManageAppApi();
        if (loadingDialog == null) {
            loadingDialog = new DialogUtil(activity);
        }
        // Non-cancelable. It is closed only by showBindCars or showBindCarError.
        loadingDialog.showLoadingCancelable(false);
        new GetAllBindCarPresenter(activity, this).getBindCar2(manageAppApi);

    }

    @Override
    public List<CarInfo> showBindCars(List<CarInfo> data) {
        carInfos = data;
        loadingDialog.dismissLoading();
        // A null or empty car list selects the "other" label. Otherwise the first car's plate is
        // selected.
        selectPlate(data != null && data.size() > 0 ? data.get(0).getPlate() : activity.getResources().getString(R.string.other));
        return data;
    }

    @Override
    public void showBindCarError() {
        // On error no plate is selected, so the fragments receive no filter from here.
        loadingDialog.dismissLoading();
    }
}

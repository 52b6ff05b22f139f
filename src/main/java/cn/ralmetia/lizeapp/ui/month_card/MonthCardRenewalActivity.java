/*
 * Lets the user renew a monthly card. The user's cards are shown in a ViewPager, with a grid of
 * renewal options below whose price depends on the selected card's type. Card lists and prices
 * arrive through the event bus under two tags. Choosing an option passes the card and the amount
 * to SelectPayTypeActivity and closes this screen.
 */
package cn.ralmetia.lizeapp.ui.month_card;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.adapter.MonthCardPagerAdapter;
import cn.ralmetia.lizeapp.adapter.MonthCardRenewalAdapter;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.databinding.ActivityMonthCardRenewalBinding;

import com.ralmetia.commmodule.bean.MonthCardInfo;
import com.ralmetia.commmodule.utils.ActivityNavigator;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 月卡续费
 */
public class MonthCardRenewalActivity extends BaseActivity {

    private Activity activity;
    private MonthCardPagerAdapter pagerAdapter;
    private MonthCardRenewalAdapter gridAdapter;
    private MonthCardInfo selectedCard;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化viewModel
        ((ActivityMonthCardRenewalBinding) this.binding).setViewModel((RenewalFeeViewModel) this.presenter);
        activity = this;
        // Registered before initialize so that the card list and price events posted while loading
        // are received.
        EventBus.getDefault().register(this);
        //初始化页面控件
        initViews();
        ((RenewalFeeViewModel) this.presenter).initialize();
    }

    protected RenewalFeeViewModel newPresenter() {
        return new RenewalFeeViewModel(this);
    }

    public void initViews() {
        pagerAdapter = new MonthCardPagerAdapter(this);
        ((ActivityMonthCardRenewalBinding) this.binding).viewPager.setAdapter(pagerAdapter);
        gridAdapter = new MonthCardRenewalAdapter(this);
        gridAdapter.setListener(new MonthCardRenewalAdapter.OnRenewalSelectedListener() {
            @Override
            public void onRenewalSelected(String cardNo, String monthCardType, String monthCardId, int monthCount, float payAmount) {
                Bundle bundle = new Bundle();
                bundle.putString("key_car_no", cardNo);
                bundle.putString("month_card_type", monthCardType);
                bundle.putString("key_month_card_id", monthCardId);
                // The month count travels as a string, while the amount stays a float.
                bundle.putString("key_month_count", String.valueOf(monthCount));
                bundle.putFloat("key_pay_amount", payAmount);
                ActivityNavigator.startActivity(activity, SelectPayTypeActivity.class, bundle);
                finish();
            }
        });
        // Three columns of renewal options.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        ((ActivityMonthCardRenewalBinding) this.binding).recyclerView.setLayoutManager(layoutManager);
        ((ActivityMonthCardRenewalBinding) this.binding).recyclerView.setHasFixedSize(true);
        ((ActivityMonthCardRenewalBinding) this.binding).recyclerView.setAdapter(gridAdapter);
        ((ActivityMonthCardRenewalBinding) this.binding).viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectCard(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ((ActivityMonthCardRenewalBinding) this.binding).changeMonthCardIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps to the next card with animation; from the last card it jumps back to the
                // first without animation. Example: with 3 cards, position 2 goes to 0.
                int position = ((ActivityMonthCardRenewalBinding) binding).viewPager.getCurrentItem();
                if (position < ((ActivityMonthCardRenewalBinding) binding).viewPager.getAdapter().getCount() - 1) {
                    ((ActivityMonthCardRenewalBinding) binding).viewPager.setCurrentItem(position + 1, true);
                } else {
                    ((ActivityMonthCardRenewalBinding) binding).viewPager.setCurrentItem(0, false);
                }
            }
        });


    }

    private void selectCard(int index) {
        // Type "2" asks the view model to renew using getCardType's value, with the price coming
        // later by event. Type "1" uses a fixed 150. Type "3" sets 0 and shows the free-card
        // notice. Any other type keeps the grid's previous price, and the grid always receives the
        // selected card.
        selectedCard = pagerAdapter.getCards().get(index);
        String carPlate = selectedCard.getCardType();
        String cardType = selectedCard.getiCardType();
        if (TextUtils.equals(cardType, "2")) {
            ((RenewalFeeViewModel) this.presenter).renewCard(carPlate);
        } else if (TextUtils.equals(cardType, "1")) {
            gridAdapter.setPrice(150.0F);
        } else if(TextUtils.equals(cardType, "3")){
            gridAdapter.setPrice(0f);
            requestPriceUpdate();
        }
        gridAdapter.setCardInfo(selectedCard);
    }

    @Subscriber(tag = "tag_event_bus_month_card")
    public void onGetCarsSuccess(List<MonthCardInfo> list) {
        if (list != null && list.size() > 0) {
            ((ActivityMonthCardRenewalBinding) this.binding).contentContainer.setVisibility(View.VISIBLE);
            ((ActivityMonthCardRenewalBinding) this.binding).relativeLayout.setVisibility(View.GONE);
            pagerAdapter.setData(list, false);
            // The first card is selected here instead of waiting for a page change, so the grid is
            // filled as soon as data arrives.
            selectCard(0);
        } else {
            ((ActivityMonthCardRenewalBinding) this.binding).contentContainer.setVisibility(View.GONE);
            ((ActivityMonthCardRenewalBinding) this.binding).relativeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Subscriber(tag = "tag_event_bus_month_card_price")
    public void onGetMonthCardPriceSuccess(float price) {
        // A price of 0 is ignored, leaving the grid's current price in place.
        if(price != 0){
            gridAdapter.setPrice(price);
        }
    }

    private void requestPriceUpdate() {
        ((RenewalFeeViewModel) this.presenter).showFreeCardNotice();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus events from touching this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_month_card_renewal;
    }
}

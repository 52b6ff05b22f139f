/*
 * Pages through month cards in a ViewPager, with each page showing the plate and a card-type
 * label. setData replaces or extends the adapter's own list. getCards returns that live list so
 * callers can map the current pager index back to a card.
 */
package cn.ralmetia.lizeapp.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ralmetia.lizeapp.R;

import com.ralmetia.commmodule.bean.MonthCardInfo;

import java.util.ArrayList;
import java.util.List;

public class MonthCardPagerAdapter extends PagerAdapter {
    private Activity activity;
    private List<MonthCardInfo> cards;

    public MonthCardPagerAdapter(Activity activity) {
        this.activity = activity;
        cards = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager discard and recreate every page after
        // notifyDataSetChanged, so changed card data always reaches the screen.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View convertView = View.inflate(activity, R.layout.item_car_month_car_type_view_pager, null);
        container.addView(convertView);

        TextView carNoText = (TextView) convertView.findViewById(R.id.car_no);
        TextView cardTypeText = (TextView) convertView.findViewById(R.id.car_month_card_type);
        carNoText.setText(cards.get(position).getPlate());
        // The label follows the iCardType code: "1" is a stored-value card, "2" a monthly card and
        // "3" a free card. Any other code leaves the label empty.
        String cardType = "";
        if (TextUtils.equals(cards.get(position).getiCardType(), "1")) {
            cardType = "储值卡";

        } else if (TextUtils.equals(cards.get(position).getiCardType(), "2")) {
            cardType = "月卡";
        } else if (TextUtils.equals(cards.get(position).getiCardType(), "3")) {
            cardType = "免费卡";
        }
        // The label is joined with the package value from getCardType, so label "月卡" with package
        // "A" gives "月卡(套餐A)".
        cardTypeText.setText(cardType+"(套餐"+cards.get(position).getCardType()+")");
        return convertView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if(object instanceof View){
            container.removeView((View)object);
        }
    }

    /**
     * Returns the adapter's own list, not a copy; edits to it show only after
     * notifyDataSetChanged.
     */
    public List<MonthCardInfo> getCards() {
        return cards;
    }

    public void setData(List<MonthCardInfo> items, boolean isAppend){
        if (!isAppend) {
            cards.clear();
        }
        cards.addAll(items);
        notifyDataSetChanged();
    }
}

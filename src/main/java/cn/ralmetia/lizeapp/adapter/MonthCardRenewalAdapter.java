/*
 * Offers renewal options for one card in a RecyclerView, and the card type sets how many rows
 * there are and what each row means. setCardInfo sets the type and row count, and setPrice sets
 * the unit price; each call redraws the list, and price starts at 0 until setPrice runs. Tapping a
 * row sends the plate, type, card id, months and rounded total to the OnRenewalSelectedListener. A
 * free card gets a single row whose tip text only shows a toast.
 */
package cn.ralmetia.lizeapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ralmetia.lizeapp.R;

import com.blankj.utilcode.util.ToastUtils;
import com.ralmetia.commmodule.bean.MonthCardInfo;

import java.math.BigDecimal;

public class MonthCardRenewalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    MonthCardInfo cardInfo;
    String cardType;
    float price;
    Activity activity;
    /**
     * Row count, which starts at 7; setCardInfo resets it to 1, 7 or 0 depending on the card type.
     */
    private int count = 7;
    private OnRenewalSelectedListener listener;

    public MonthCardRenewalAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_card_monty_renewal, parent, false);
        return new RenewalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (TextUtils.equals(cardType, "1")) {// 储值卡续费
            // For stored-value cards, row n (counting from 0) offers n+1 times the price, so at a
            // price of 12.5 the third row totals 37.5.
            float v = price * (position + 1);
            // new BigDecimal(float) keeps the float's exact binary value, and rounding half-up to
            // two places gives the amount that is shown and sent; 3 × 0.1f becomes 0.3.
            BigDecimal p = new BigDecimal(v);
            final float v1 = p.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();

            String purchase = v1 + activity.getResources().getString(R.string.yuan);
            String card_renewal_purchase = "售价:" + purchase;
            String sell_price = String.format(activity.getResources().getString(R.string.sell_price), "" + v1);
            RenewalViewHolder viewHolder = (RenewalViewHolder) holder;
            viewHolder.valueText.setText(purchase);
            viewHolder.tipText.setText(sell_price);
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        // Stored-value renewals always report 0 months.
                        listener.onRenewalSelected(cardInfo.getPlate(), cardType, cardInfo.getId(),0, v1);
                    }
                }
            });
        } else if (TextUtils.equals(cardType, "2")) {// 月卡续费
            // With a price of 0 no month count is picked, so every row shows 0 months and a total
            // of 0.
            int month = 0;
            // the position selects the number of months
            if (price != 0) {
                // Rows 0 to 6 map to 1, 3, 6, 9, 12, 18 and 24 months; row 2 at a price of 100
                // gives 6 months and a total of 600.0.
                switch (position) {
                    case 0:
                        month = 1;
                        break;
                    case 1:
                        month = 3;
                        break;
                    case 2:
                        month = 6;
                        break;
                    case 3:
                        month = 9;
                        break;
                    case 4:
                        month = 12;
                        break;
                    case 5:
                        month = 18;
                        break;
                    case 6:
                        month = 24;
                        break;
                }
            }

            float v = price * month;
            BigDecimal p = new BigDecimal(v);
            final float v1 = p.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            String purchase = v1 + "元";
            String tip = String.format(activity.getResources().getString(R.string.card_renewal_month), month);
            RenewalViewHolder viewHolder = (RenewalViewHolder) holder;
            viewHolder.valueText.setText(purchase);
            viewHolder.tipText.setText(tip);
            // A final copy is needed so the anonymous listener can capture the month count.
            final int finalMonth = month;
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        listener.onRenewalSelected(cardInfo.getPlate(), cardType, cardInfo.getId(), finalMonth, v1);
                    }
                }
            });
        } else if (TextUtils.equals(cardType, "3")) {// 免费卡续费
            // This writes 0 into the shared price field, so later binds read 0 until setPrice is
            // called again.
            price = 0;
            String purchase = price + activity.getResources().getString(R.string.yuan);
            final String tip = activity.getResources().getString(R.string.free_card_not_support_charge);
            RenewalViewHolder viewHolder = (RenewalViewHolder) holder;
            viewHolder.valueText.setText(purchase);
            viewHolder.tipText.setText(tip);
            // The row's click is cleared so a recycled holder keeps no renewal listener; only the
            // tip text reacts, by showing the tip as a toast.
            viewHolder.rootView.setOnClickListener(null);
            viewHolder.tipText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.showShort(tip);
                }
            });
        }
    }

    public class RenewalViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        public TextView valueText;
        public TextView tipText;

        public RenewalViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            valueText = (TextView) itemView.findViewById(R.id.value);
            tipText = (TextView) itemView.findViewById(R.id.tip);
        }
    }

    ;

    @Override
    public int getItemCount() {
        return count;
    }

    @Override
    public void onClick(View view) {

    }

    public void setListener(OnRenewalSelectedListener listener){
        this.listener = listener;
    }

    public interface OnRenewalSelectedListener {
        void onRenewalSelected(String plate, String cardType, String cardId, int months, float price);
    }

    /**
     * The card must not be null. Type "3" gives one row, types "2" and "1" give seven rows, and
     * any other type gives none.
     */
    public void setCardInfo(MonthCardInfo cardInfo) {
        this.cardType = cardInfo.getiCardType();
        this.cardInfo = cardInfo;
        if (TextUtils.equals(cardType, "3")) {// 免费卡续费
            count = 1;
        } else if (TextUtils.equals(cardType, "2")) {// 月卡续费
            count = 7;
        } else if (TextUtils.equals(cardType, "1")) {// 储值卡续费
            count = 7;
        }else{
            count = 0;
        }
        notifyDataSetChanged();
    }

    /**
     * The unit price is per step for stored-value cards and per month for monthly cards; the rows
     * are redrawn with it.
     */
    public void setPrice(float price) {
        this.price = price;
        notifyDataSetChanged();
    }
}

/*
 * Lists either purchase records or charge records in a RecyclerView, using one row layout with
 * amount, remark and time columns. T is left open, and each row picks its fields by checking
 * whether the item is a PurchaseInfoBean or a ChargeInfoBean, so one adapter serves both kinds of
 * list. setData replaces or extends the adapter's own list and clear empties it; both redraw every
 * row.
 */
package cn.ralmetia.lizeapp.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ralmetia.lizeapp.R;

import com.ralmetia.commmodule.bean.ChargeInfoBean;
import com.ralmetia.commmodule.bean.PurchaseInfoBean;

import java.util.ArrayList;
import java.util.List;

public class PurchaseRecordAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private List<T> items;

    public PurchaseRecordAdapter(Activity activity) {
        this.activity = activity;
        items = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = activity.getLayoutInflater().inflate(R.layout.item_purchase_recycler_view, parent, false);
        return new PurchaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A purchase record shows its charge as the amount, its card type as the remark and its
        // timeout as the time.
        if (items.get(position) instanceof PurchaseInfoBean) {
            PurchaseInfoBean record = (PurchaseInfoBean)items.get(position);
            PurchaseViewHolder viewHolder = (PurchaseViewHolder) holder;
            viewHolder.amountText.setText(String.valueOf(record.getCharge()));
            viewHolder.remarkText.setText(String.valueOf(record.getCardType()));
            viewHolder.payTimeText.setText(String.valueOf(record.getTimeOut()));

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        } else if(items.get(position) instanceof ChargeInfoBean) {
            ChargeInfoBean record = (ChargeInfoBean) items.get(position);
            PurchaseViewHolder viewHolder = (PurchaseViewHolder) holder;
            viewHolder.amountText.setText(String.valueOf(record.getAmount()));
            viewHolder.remarkText.setText(String.valueOf(record.getRemark()));
            viewHolder.payTimeText.setText(String.valueOf(record.getPayTime()));
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Drops all rows and redraws, which leaves an empty list.
     */
    public void clear(){
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * With isAppend false the old rows are dropped first, so 10 rows followed by a 10-item append
     * gives 20, while a replace gives 10.
     */
    public void setData(List<T> items, boolean isAppend){
        if (!isAppend) {
            this.items.clear();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public class PurchaseViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        public TextView remarkText;
        public TextView payTimeText;
        public TextView amountText;

        public PurchaseViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            remarkText = (TextView) itemView.findViewById(R.id.remark_tv);
            payTimeText = (TextView) itemView.findViewById(R.id.pay_time_tv);
            amountText = (TextView) itemView.findViewById(R.id.amount_tv);
        }

        ;
    }
}

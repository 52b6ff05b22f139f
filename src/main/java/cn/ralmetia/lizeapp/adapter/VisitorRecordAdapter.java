/*
 * Lists visitor records in a RecyclerView, showing name, formatted creation time and visit cause.
 * Tapping a row opens VisitorDetailActivity with that record in a Bundle under
 * "VisitorRecordBean". The class is generic, but every item is cast to VisitorRecordBean when it
 * is bound, so T must be that type or a subtype. setData replaces or extends the adapter's own
 * list and redraws every row.
 */
package cn.ralmetia.lizeapp.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.ui.visitor.VisitorDetailActivity;

import com.ralmetia.commmodule.bean.VisitorRecordBean;
import com.ralmetia.commmodule.utils.ActivityNavigator;
import com.ralmetia.commmodule.utils.DateTimeUtils;

import java.util.ArrayList;
import java.util.List;

public class VisitorRecordAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private List<T> items;

    public VisitorRecordAdapter(Activity activity) {
        this.activity = activity;
        items = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = activity.getLayoutInflater().inflate(R.layout.item_visitor_record, parent, false);
        return new VisitorRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The record is final so the click listener below captures this row's record.
        final VisitorRecordBean record = (VisitorRecordBean) items.get(position);
        VisitorRecordViewHolder viewHolder = (VisitorRecordViewHolder) holder;
        viewHolder.nameText.setText(record.getName());
        String realTime = "";
        // createTime is a numeric string that is parsed to a long and formatted by DateTimeUtils.
        // Any exception, such as NumberFormatException for a null or non-numeric value, leaves the
        // time blank.
        try {
            realTime = DateTimeUtils.format(Long.parseLong(record.getCreateTime()));
        } catch (Exception e) {
        }
        viewHolder.timeText.setText(realTime);
        viewHolder.causeText.setText(record.getCause());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("VisitorRecordBean", record);
                // The hosting activity stays open, so Back from the detail screen returns to this
                // list.
                ActivityNavigator.navigate(activity, VisitorDetailActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * With isAppend false the old rows are dropped first; with true the new items go after them.
     * The list passed in must not be null.
     */
    public void setData(List<T> items, boolean isAppend) {
        if (!isAppend) {
            this.items.clear();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public class VisitorRecordViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        public TextView nameText;
        public TextView timeText;
        public TextView causeText;
        public TextView detailText;

        public VisitorRecordViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            nameText = (TextView) itemView.findViewById(R.id.visitor_name_tv);
            timeText = (TextView) itemView.findViewById(R.id.visitor_time_tv);
            causeText = (TextView) itemView.findViewById(R.id.visitor_reason_tv);
            detailText = (TextView) itemView.findViewById(R.id.visitor_detail_tv);
        }
    }
}

/*
 * Shows agency-charge car records in a RecyclerView, with one row per record showing plate, name
 * and phone. Callers fill the list through setData, which either replaces or extends the adapter's
 * own list and then redraws every row. Tapping a row puts that record in a Bundle under
 * "key_data", opens AgencyChargeOrderActivity with it and closes the hosting activity.
 */
package cn.ralmetia.lizeapp.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.ui.month_card.AgencyChargeOrderActivity;

import com.ralmetia.commmodule.bean.AgencyChargeCarInfo;
import com.ralmetia.commmodule.utils.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

public class AgencyChargeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Activity activity;
    private List<AgencyChargeCarInfo> data;

    public AgencyChargeAdapter(Activity activity) {
        this.activity = activity;
        // The adapter owns this list and it starts empty, so getItemCount returns 0 until setData
        // is called.
        data = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_agency_charge_receycler_view, parent, false);
        return new AgencyChargeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // carInfo is final so that the click listener created below captures the record bound at
        // this position.
        final AgencyChargeCarInfo carInfo = data.get(position);
        AgencyChargeViewHolder viewHolder = (AgencyChargeViewHolder) holder;
        viewHolder.plateText.setText(carInfo.getPlate());
        viewHolder.nameText.setText(carInfo.getName());
        viewHolder.phoneText.setText(carInfo.getPhone());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("key_data", carInfo);
                ActivityNavigator.navigate(activity, AgencyChargeOrderActivity.class, bundle);
                // The hosting activity is finished after the order screen starts, so Back from
                // there does not return to this list.
                activity.finish();
            }
        });
    }

    public class AgencyChargeViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        public TextView nameText;
        public TextView plateText;
        public TextView phoneText;

        public AgencyChargeViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            nameText = (TextView) itemView.findViewById(R.id.name_tv);
            plateText = (TextView) itemView.findViewById(R.id.car_no_tv);
            phoneText = (TextView) itemView.findViewById(R.id.phone_no_tv);
        };
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * With isAppend false the old rows are dropped first; with true the new items go after the
     * existing ones, so 5 rows plus a 3-item append gives 8. The list passed in must not be null,
     * because addAll reads it.
     */
    public void setData(List<AgencyChargeCarInfo> list, boolean isAppend){
        if (!isAppend){
            data.clear();
        };
        data.addAll(list);
        notifyDataSetChanged();
    }
}

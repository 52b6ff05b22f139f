/*
 * Pages through cars in a ViewPager, with one page per car showing its plate. setData replaces or
 * extends the adapter's own list and then asks the pager to rebuild its pages.
 */
package cn.ralmetia.lizeapp.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ralmetia.lizeapp.R;

import com.ralmetia.commmodule.bean.CarInfo;

import java.util.ArrayList;
import java.util.List;

public class CarInfoPagerAdapter extends PagerAdapter {
    private Activity activity;
    private List<CarInfo> carInfos;
    public CarInfoPagerAdapter(Activity activity) {
        this.activity = activity;
        carInfos = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return carInfos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The adapter inflates and attaches each page itself, and the returned view also serves as
        // the page key, which is why isViewFromObject compares by identity.
        View convertView = View.inflate(activity, R.layout.item_car_info_view_pager, null);
        container.addView(convertView);

        TextView carNoText = (TextView) convertView.findViewById(R.id.car_no);
        carNoText.setText(carInfos.get(position).getPlate());
        return convertView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This removes the same view that instantiateItem added and returned as the key.
        if(object instanceof View){
            container.removeView((View)object);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public void setData(List<CarInfo> items, boolean isAppend){
        if (!isAppend) {
            carInfos.clear();
        }
        carInfos.addAll(items);
        // getItemPosition returns POSITION_NONE, so pages already built are recreated with the
        // current plate after this call.
        notifyDataSetChanged();
    }
}

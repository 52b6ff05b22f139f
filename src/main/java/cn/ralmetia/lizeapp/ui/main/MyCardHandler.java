/*
 * Renders each KeyDevice as a key card view for the lock card widget and opens KeyCardDialog when
 * the card is tapped.
 */
package cn.ralmetia.lizeapp.ui.main;

import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.widgets.lock.CardHandler;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralmetia.commmodule.bean.KeyDevice;

public class MyCardHandler implements CardHandler<KeyDevice> {

    @Override
    public View onBind(AppCompatActivity activity, KeyDevice data, int topscrollY, int distance) {
        // A new view is inflated on every bind; nothing is recycled here.
        View view = View.inflate(activity, R.layout.item_home_key, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        TextView nametv = (TextView) view.findViewById(R.id.tv);
        nametv.setText(data.getMennane());
        // topscrollY 0 picks the full-size key icon, any other value the small one; dontAnimate
        // stops Glide's default transition when the image is set.
        if (topscrollY == 0) {
            Glide.with(activity)
                    .load(Integer.valueOf(R.mipmap.home_icon_key_nor))
                    .apply(new RequestOptions().dontAnimate())
                    .into(imageView);
        } else {
            Glide.with(activity)
                    .load(Integer.valueOf(R.mipmap.home_icon_small_key_nor))
                    .apply(new RequestOptions().dontAnimate())
                    .into(imageView);
        }
        Log.d("MyCardHandler", "onBind: 当前position:" + topscrollY);
        // The tapped card's own device goes to the dialog, which posts it for remote opening when
        // slid to the end.
        view.setOnClickListener(v -> {
            KeyCardDialog.show(data, activity.getSupportFragmentManager());
        });
        return view;
    }
}

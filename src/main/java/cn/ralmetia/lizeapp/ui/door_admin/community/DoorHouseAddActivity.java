/*
 * Shows the users of one house through HouseUserListViewModel. onCreate injects the house, titles
 * the toolbar with its house number and stores the house on the view model. onResume then reloads
 * the user list for that house.
 */
package cn.ralmetia.lizeapp.ui.door_admin.community;

import android.os.Bundle;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.databinding.ActivityDoorHouseAddBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralmetia.commmodule.bean.House;

public class DoorHouseAddActivity extends BaseActivity {

    public House house;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_door_house_add;
    }

    @Override
    protected BasePresenter createPresenter() {
        return createHouseAddViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before house is read for the title and handed to the view model.
        ARouter.getInstance().inject(this);
        ((ActivityDoorHouseAddBinding) binding).setViewModel((HouseUserListViewModel) presenter);
        ((HouseUserListViewModel) presenter).model.title.set(house.getHouse_no());
        ((HouseUserListViewModel) presenter).house.set(house);
    }

    protected HouseUserListViewModel createHouseAddViewModel() {
        return new HouseUserListViewModel(this);
    }

    @Override
    protected void onResume() {
        // Loading here rather than in onCreate refreshes the list each time the screen returns to
        // the foreground, for instance after a screen opened on top of it closes.
        super.onResume();
        ((HouseUserListViewModel) presenter).loadUsers(
                house
        );
    }
}

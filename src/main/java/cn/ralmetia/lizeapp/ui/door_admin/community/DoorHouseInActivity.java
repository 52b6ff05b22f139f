/*
 * Shows one resident of a house through DoorCardViewModel. onCreate injects the house and the
 * resident and stores both on the view model. It then titles the screen with the resident's name
 * and labels the card button with the resident's door card number. onResume asks the view model to
 * load the resident's details.
 */
package cn.ralmetia.lizeapp.ui.door_admin.community;

import android.os.Bundle;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.databinding.ActivityDoorHouseInBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralmetia.commmodule.bean.House;
import com.ralmetia.commmodule.bean.HouseInUser;

public class DoorHouseInActivity extends BaseActivity {

    public HouseInUser houseInUser;

    public House house;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_door_house_in;
    }

    @Override
    protected BasePresenter createPresenter() {
        return createHouseInViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before house and houseInUser are handed to the view model.
        ARouter.getInstance().inject(this);
        ((ActivityDoorHouseInBinding) binding).setViewModel((DoorCardViewModel) presenter);
        ((DoorCardViewModel) presenter).house.set(house);
        ((DoorCardViewModel) presenter).houseInUser.set(houseInUser);
        ((DoorCardViewModel) presenter).model.title.set(houseInUser.getName());
        // For example, a door card number of 1234 gives the label 更换卡(1234).
        if (houseInUser != null) {
            ((ActivityDoorHouseInBinding) binding).cardNoText.setText("更换卡(" + houseInUser.getDoor_card_no() + ")");
        }

    }

    @Override
    protected void onResume() {
        // The Android lifecycle runs onCreate before onResume, so house and houseInUser are
        // already on the view model when the details load. The load also repeats each time the
        // screen returns to the foreground.
        super.onResume();
        ((DoorCardViewModel) presenter).loadHouseUserDetail();
    }

    protected DoorCardViewModel createHouseInViewModel() {
        return new DoorCardViewModel(this);
    }
}

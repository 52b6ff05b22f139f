/*
 * Hosts the building-selection screen. onCreate injects the community from the intent, binds
 * ChooseBuildingViewModel, hands it the community and starts loading that community's buildings.
 * The activity also listens on the default EventBus for the "set_unit" tag and closes itself when
 * that arrives. It registers in onCreate and unregisters in onDestroy.
 */
package cn.ralmetia.lizeapp.ui.door_admin.community;

import android.os.Bundle;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.databinding.ActivityDoorBuildingBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralmetia.commmodule.bean.Community;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class DoorBuildingActivity extends BaseActivity {

    public Community community;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_door_building;
    }

    @Override
    protected BasePresenter createPresenter() {
        return createBuildingViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before community is read below, otherwise community is still null.
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);
        ((ActivityDoorBuildingBinding) binding).setViewModel((ChooseBuildingViewModel) presenter);
        ((ChooseBuildingViewModel) presenter).community.set(community);
        ((ChooseBuildingViewModel) presenter).loadBuildings(community);
    }

    /**
     * Any String posted under "set_unit" closes this screen, and the value itself is not used.
     */
    @Subscriber(tag = "set_unit")
    public void set_unit(String value) {
        finish();
    }

    protected ChooseBuildingViewModel createBuildingViewModel() {
        return new ChooseBuildingViewModel(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in onCreate so the bus stops holding this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Hosts the unit-selection screen. onCreate injects the community and building and binds
 * ChooseUnitViewModel. When both are present, it loads their units and shows their names.
 */
package cn.ralmetia.lizeapp.ui.door_admin.community;

import android.os.Bundle;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.databinding.ActivityDoorUnitBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralmetia.commmodule.bean.Building;
import com.ralmetia.commmodule.bean.Community;

public class DoorUnitActivity extends BaseActivity {

    public Community community;

    public Building building;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_door_unit;
    }

    @Override
    protected BasePresenter createPresenter() {
        return createUnitViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        ((ActivityDoorUnitBinding) binding).setViewModel((ChooseUnitViewModel) presenter);

        // If either object failed to arrive, nothing is loaded or named, and the screen stays
        // empty.
        if(community != null && building != null) {
            ((ChooseUnitViewModel) presenter).loadUnits(community, building);
            ((ChooseUnitViewModel) presenter).communityName.set(community.getName());
            ((ChooseUnitViewModel) presenter).buildingName.set(building.getName());
        }
    }

    protected ChooseUnitViewModel createUnitViewModel() {
        return new ChooseUnitViewModel(this);
    }
}

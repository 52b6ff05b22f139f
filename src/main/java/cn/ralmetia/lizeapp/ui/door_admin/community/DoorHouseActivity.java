/*
 * Hosts the house-selection screen. After injecting unit, unitId and village from the intent, it
 * binds ChooseHouseViewModel. It shows unit through the view model's selected field and loads
 * houses for unitId and the village's dbcode.
 */
package cn.ralmetia.lizeapp.ui.door_admin.community;

import android.os.Bundle;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.databinding.ActivityDoorHouseBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.ralmetia.commmodule.bean.Village;

public class DoorHouseActivity extends BaseActivity {

    public String unitId;

    public String unit;

    public Village village;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_door_house;
    }

    @Override
    protected BasePresenter createPresenter() {
        return createHouseViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before unit, unitId and village are used below.
        ARouter.getInstance().inject(this);

        ((ActivityDoorHouseBinding) binding).setViewModel((ChooseHouseViewModel) presenter);
        // Logs, under the tag field from the base class, what the screen was opened with.
        LogUtils.dTag(tag,"unit = " +unit + ",village = " + village);
        ((ChooseHouseViewModel) presenter).selected.set(unit);
        ((ChooseHouseViewModel) presenter).loadHouses(unitId,village.getDbcode());
    }

    protected ChooseHouseViewModel createHouseViewModel() {
        return  new ChooseHouseViewModel(this);
    }
}

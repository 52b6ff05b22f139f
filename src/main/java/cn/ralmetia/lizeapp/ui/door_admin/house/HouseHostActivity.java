/*
 * Lists the houses of one unit. After injection fills unit, community and building, it binds a
 * HouseSelectViewModel, starts loading houses for the unit's id, and then copies the three values
 * into the view model's observable fields for the layout. unit.getId() is called without a check,
 * so the launching intent must carry a parseable "item" extra.
 */
package cn.ralmetia.lizeapp.ui.door_admin.house;

import android.os.Bundle;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.databinding.ActivityHouseHostBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralmetia.commmodule.bean.Unit;

public class HouseHostActivity extends BaseActivity {

    /**
     * All three are written only by the ARouter injector during onCreate.
     */
    public Unit unit;
    public String community;
    public String building;

    @Override
    protected BasePresenter createPresenter() {
        return newViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_host;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        ((ActivityHouseHostBinding) binding).setViewModel((HouseSelectViewModel) presenter);

        ((HouseSelectViewModel) presenter).loadHouses(unit.getId());
        ((HouseSelectViewModel) presenter).community.set(community);
        ((HouseSelectViewModel) presenter).building.set(building);
        ((HouseSelectViewModel) presenter).unit.set(unit);
    }

    protected HouseSelectViewModel newViewModel() {
        return new HouseSelectViewModel(this);
    }
}

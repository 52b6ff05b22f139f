/*
 * A screen for changing a resident's house. After ARouter injection fills houseDetail from the
 * "item" extra, it binds a ChangeHouseViewModel to the layout, hands it houseDetail and then calls
 * initialize, in that order, so the view model already holds the detail when initialize runs.
 */
package cn.ralmetia.lizeapp.ui.door_admin.house;

import android.os.Bundle;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.databinding.ActivityHouseChangeBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralmetia.commmodule.bean.HouseInUserDetail;

public class HouseChangeActivity extends BaseActivity {

    /**
     * Set by the injector and passed on unchanged. It is null when the extra is missing or no
     * SerializationService exists.
     */
    public HouseInUserDetail houseDetail;

    @Override
    protected BasePresenter createPresenter() {
        return newViewModel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_change;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        ((ActivityHouseChangeBinding) binding).setViewModel((ChangeHouseViewModel) presenter);
        ((ChangeHouseViewModel) presenter).houseDetail.set(houseDetail);
        ((ChangeHouseViewModel) presenter).initialize();
    }

    protected ChangeHouseViewModel newViewModel() {
        return new ChangeHouseViewModel(this);
    }
}

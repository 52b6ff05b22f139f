/*
 * Shows one resident's house proof for review. It injects the launch extras, gives the presenter
 * to the layout together with the display modes isSh and state, and asks the presenter to load the
 * proof for item.
 */
package cn.ralmetia.lizeapp.ui.door_admin.sh;

import android.os.Bundle;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.databinding.ActivityDoorShBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralmetia.commmodule.entity.UserHasHouse;

public class DoorShActivity extends BaseActivity<ActivityDoorShBinding, DoorShPresenter> {

    public UserHasHouse item;

    public int isSh;

    public int state;

    @Override
    protected DoorShPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before the fields are read below; otherwise item is null, so nothing
        // loads, and both modes keep Java's default of 0.
        ARouter.getInstance().inject(this);
        binding.setPresenter(presenter);
        binding.setShowMode(isSh);
        presenter.loadHouseProve(item);
        binding.setMode(state);
    }

    protected DoorShPresenter buildPresenter() {
        return new DoorShPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_door_sh;
    }
}

/*
 * Hosts the user-type picker: it creates a DoorUserTypePresenter and binds it as the layout's view
 * model, so the layout can reach its choose methods.
 */
package cn.ralmetia.lizeapp.ui.door_admin.type;

import android.os.Bundle;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.databinding.ActivityDoorUserTypeBinding;

public class DoorUserTypeActivity extends BaseActivity<ActivityDoorUserTypeBinding, DoorUserTypePresenter> {

    @Override
    protected DoorUserTypePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setViewModel(presenter);
    }

    /**
     * Separate from createPresenter so a subclass can substitute its own presenter.
     */
    protected DoorUserTypePresenter buildPresenter() {
        return new DoorUserTypePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_door_user_type;
    }
}

/*
 * Shows the activity_door_admin layout with a DoorAdminViewModel bound to it. The base activity
 * gets the view model through createPresenter, which delegates to newPresenter, and onCreate
 * passes it to the binding after super.onCreate has created the binding.
 */
package cn.ralmetia.lizeapp.ui.door_admin;

import android.os.Bundle;
import android.support.annotation.NonNull;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.databinding.ActivityDoorAdminBinding;

public class DoorAdminActivity extends BaseActivity<ActivityDoorAdminBinding, DoorAdminViewModel> {

    @Override
    protected DoorAdminViewModel createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setViewModel(presenter);
    }

    @NonNull
    protected DoorAdminViewModel newPresenter() {
        return new DoorAdminViewModel(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_door_admin;
    }

}

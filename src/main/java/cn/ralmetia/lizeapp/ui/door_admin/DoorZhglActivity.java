/*
 * Displays the activity_door_zhgl layout bound to a ChooseBuildingViewModel. onCreate calls
 * initialize on it once, after the binding has received it. The base class gets the view model
 * through createPresenter, which delegates to newPresenter.
 */
package cn.ralmetia.lizeapp.ui.door_admin;

import android.os.Bundle;
import android.support.annotation.NonNull;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.databinding.ActivityDoorZhglBinding;

public class DoorZhglActivity extends BaseActivity<ActivityDoorZhglBinding, ChooseBuildingViewModel> {

    @Override
    protected ChooseBuildingViewModel createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setViewModel(presenter);
        presenter.initialize();
    }

    @NonNull
    protected ChooseBuildingViewModel newPresenter() {
        return new ChooseBuildingViewModel(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_door_zhgl;
    }

}

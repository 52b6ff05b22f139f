/*
 * Hosts the sex-selection screen: it builds a SexPresenter and binds it as the layout's view
 * model, so the layout can reach the presenter's state and choose methods.
 */
package cn.ralmetia.lizeapp.ui.door_admin.sex;

import android.os.Bundle;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.databinding.ActivitySexBinding;

public class SexActivity extends BaseActivity<ActivitySexBinding, SexPresenter> {

    @Override
    protected SexPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setViewModel(presenter);
    }

    /**
     * Kept apart from createPresenter so a subclass can override it to supply another presenter.
     */
    protected SexPresenter buildPresenter() {
        return new SexPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sex;
    }
}

/*
 * Add-car screen that binds its layout to a CarBindViewModel.
 */
package cn.ralmetia.lizeapp.ui.month_card;

import android.os.Bundle;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.databinding.ActivityAddCarBinding;

/**
 * 添加车辆
 */
public class AddCarActivity extends BaseActivity {

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ActivityAddCarBinding) this.binding).setViewModel((CarBindViewModel) this.presenter);
    }

    /**
     * The view model returned here becomes this.presenter, which onCreate casts back to
     * CarBindViewModel. Any override must return that type.
     */
    protected CarBindViewModel newPresenter() {
        return new CarBindViewModel(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_car;
    }
}

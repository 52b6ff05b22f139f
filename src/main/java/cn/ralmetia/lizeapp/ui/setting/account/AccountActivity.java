/*
 * Account security screen: it gives BaseActivity the activity_account layout id and an
 * AccountPresenter, and after super.onCreate it binds that presenter to the layout as its view
 * model.
 */
package cn.ralmetia.lizeapp.ui.setting.account;

import android.os.Bundle;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.databinding.ActivityAccountBinding;

public class AccountActivity extends BaseActivity {
    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ActivityAccountBinding) binding).setViewModel((AccountPresenter) presenter);
    }
    /**
     * Subclasses may override this, but the result must stay an AccountPresenter or the cast in
     * onCreate fails.
     */
    protected AccountPresenter buildPresenter() {
        return new AccountPresenter(this);
    }
}

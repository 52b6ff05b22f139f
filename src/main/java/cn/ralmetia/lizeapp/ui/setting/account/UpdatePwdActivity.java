/*
 * Password change screen: it binds an UpdatePwdPresenter to the activity_update_pwd layout and
 * adds a finish menu item whose tap starts the presenter's validate-and-submit flow.
 */
package cn.ralmetia.lizeapp.ui.setting.account;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.databinding.ActivityUpdatePwdBinding;

public class UpdatePwdActivity extends BaseActivity {
    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_pwd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ActivityUpdatePwdBinding) binding).setViewModel((UpdatePwdPresenter) presenter);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menu_finish provides the nav_finish item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_finish, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only nav_finish submits. The method returns true for every item without calling super,
        // so it consumes all menu selections here.
        if (item.getItemId() == R.id.nav_finish) {
            ((UpdatePwdPresenter)presenter).changePassword();
        }
        return true;
    }
    /**
     * Must return an UpdatePwdPresenter, because both onCreate and onOptionsItemSelected cast
     * presenter to that type.
     */
    protected UpdatePwdPresenter buildPresenter() {
        return new UpdatePwdPresenter(this);
    }
}

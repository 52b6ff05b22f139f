/*
 * Visitor registration screen: binds VisitorInviteViewModel to the layout and turns the toolbar
 * menu item into a next-step button that calls invite on the view model.
 */
package cn.ralmetia.lizeapp.ui.door;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.databinding.ActivityVisitorRegistBinding;

import com.blankj.utilcode.util.ToastUtils;

public class VisitorRegisterActivity extends BaseActivity<ActivityVisitorRegistBinding, VisitorInviteViewModel> {

    private MenuItem homeMenuItem;

    @NonNull
    @Override
    protected VisitorInviteViewModel createPresenter() {
        return new VisitorInviteViewModel(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setViewModel(presenter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visitor_regist;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_video, menu);
        // Reuses menu_video and relabels its nav_home item with the next_step string.
        homeMenuItem = menu.findItem(R.id.nav_home);
        homeMenuItem.setTitle(getResources().getString(R.string.next_step));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.nav_home) {
            try {
                // An IllegalArgumentException from invite is shown as a toast with its message
                // instead of propagating; other exceptions still propagate.
                presenter.invite();
            } catch (IllegalArgumentException e) {
                ToastUtils.showShort(e.getMessage());
            }
        }
        // Every menu selection is reported as handled, including items other than nav_home.
        return true;
    }

}

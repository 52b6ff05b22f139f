/*
 * Hosts the password door screen. It binds the view model to the layout, turns on select mode and
 * passes the intent extras before starting the load. An EventBus subscription keeps the menu
 * item's title matched to the chosen community, and tapping that item opens the community picker
 * through the view model.
 */
package cn.ralmetia.lizeapp.ui.door;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Menu;
import android.view.MenuItem;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.databinding.ActivityPwdOpenBinding;

import com.ralmetia.commmodule.bean.Community;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class PwdOpenActivity extends BaseActivity<ActivityPwdOpenBinding, PwdOpenViewModel> {

    private MenuItem homeMenuItem;

    @Override
    @NonNull
    protected PwdOpenViewModel createPresenter() {
        return new PwdOpenViewModel(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pwd_open;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so community events are received only
        // while the activity exists.
        EventBus.getDefault().register(this);
        binding.setModel(presenter);
        presenter.setSelectMode(true);
        presenter.setArgs(getIntent().getExtras());
        presenter.initialize();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(tag = "event_bus_community_tag")
    public void setCommunity(@NonNull Community community) {
        // An event can arrive before the menu is created, while homeMenuItem is still null; such
        // an event is dropped.
        if (homeMenuItem != null) {
            homeMenuItem.setTitle(community.getName());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_video, menu);
        homeMenuItem = menu.findItem(R.id.nav_home);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.nav_home) {
            presenter.openDoorPage();
        }
        // Returns true for every item, so all menu selections are treated as handled.
        return true;
    }
}

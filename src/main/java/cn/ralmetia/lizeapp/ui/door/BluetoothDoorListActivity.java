/*
 * Drives a Bluetooth door-access screen through a BluetoothDoorViewModel that is bound into the
 * layout. In onCreate, intent extras choose between loading locally stored door points (offline)
 * and a networked initialize. The activity subscribes to the EventBus so a selected community can
 * rename the title menu item. That subscription lasts from onCreate until onDestroy.
 */
package cn.ralmetia.lizeapp.ui.door;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.databinding.ActivityBlueToothListBinding;

import com.ralmetia.commmodule.bean.Community;
import com.ralmetia.commmodule.utils.UserSession;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 蓝牙门禁控制界面
 */
public class BluetoothDoorListActivity extends BaseActivity {


    private MenuItem titleMenuItem;
    /**
     * getStringExtra returns null when the extra is absent, so this "" default is replaced by null
     * in that case.
     */
    private String connectType="";

    /**
     * Read from the intent, defaulting to false; it decides the loading path, the menu title and
     * whether the menu item responds.
     */
    boolean isOfflineOpen;
    @Override
    protected BasePresenter createPresenter() {
        // onCreate casts the presenter to BluetoothDoorViewModel, so any override of newPresenter
        // must return that type.
        return newPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((ActivityBlueToothListBinding) binding).setViewModel((BluetoothDoorViewModel) presenter);
        EventBus.getDefault().register(this);
        isOfflineOpen = getIntent().getBooleanExtra("key_is_offline_open", false);
        connectType = getIntent().getStringExtra("connect_type");
        ((BluetoothDoorViewModel) presenter).setConnectType(connectType);

        ((BluetoothDoorViewModel) presenter).setCheckExpiry(isOfflineOpen);
        if (isOfflineOpen){
            //断网开门，加载本地门禁点
            ((BluetoothDoorViewModel) presenter).loadLocalDevices();
        }else {
            //有网络，加载门禁点
            ((BluetoothDoorViewModel) presenter).initialize();
        }

    }

    protected BluetoothDoorViewModel newPresenter() {
        return new BluetoothDoorViewModel(this);
    }


    @Subscriber(tag = "event_bus_community_tag")
    public void setCommunity(Community selectedCommunity) {
        // Events that arrive before the menu is inflated are dropped, so the title keeps its menu
        // default.
        if (titleMenuItem != null) {
            titleMenuItem.setTitle(selectedCommunity.getName());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_video, menu);
        titleMenuItem = menu.findItem(R.id.nav_home);
        if (isOfflineOpen && UserSession.getCommunity() != null) {
            titleMenuItem.setTitle(UserSession.getCommunity().getName());
        }
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // When offline, the tap falls through and still returns true, so every item counts as
        // handled.
        if (id == R.id.nav_home && !isOfflineOpen) {
            ((BluetoothDoorViewModel) presenter).openDoorPage();
            return true;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blue_tooth_list;
    }
}

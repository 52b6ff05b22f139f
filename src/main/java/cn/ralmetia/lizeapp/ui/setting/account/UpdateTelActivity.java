/*
 * Phone number change screen: it binds an UpdateTelPresenter, turns inverse_num events from
 * EventBus into the verification-code button's countdown state, and submits through the finish
 * menu item. The screen subscribes in onCreate and unsubscribes in onDestroy, so it only receives
 * countdown updates while it exists.
 */
package cn.ralmetia.lizeapp.ui.setting.account;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.databinding.ActivityUpdateTelBinding;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class UpdateTelActivity extends BaseActivity {
    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_tel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ActivityUpdateTelBinding) binding).setViewModel((UpdateTelPresenter) presenter);
        // Paired with unregister in onDestroy; without it getNum would never receive events.
        EventBus.getDefault().register(this);
    }
    protected UpdateTelPresenter buildPresenter() {
        return new UpdateTelPresenter(this);
    }

    /**
     * A non-negative count disables the send button and shows the remaining seconds, so 59 gives a
     * disabled button reading "59秒". Any negative value re-enables the button and restores the
     * send label.
     */
    @Subscriber(tag = "inverse_num")
    public void getNum(int num) {
        if (num >= 0) {
            ((UpdateTelPresenter)presenter).codeEnabled.set(false);
            ((UpdateTelPresenter)presenter).codeButtonText.set(num + "秒");
        } else {
            ((UpdateTelPresenter)presenter).codeEnabled.set(true);
            ((UpdateTelPresenter)presenter).codeButtonText.set("发送验证码");
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_finish, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Tapping finish runs submit; as in the other screens, every item returns true.
        if (item.getItemId() == R.id.nav_finish) {
            ((UpdateTelPresenter)presenter).submit();
        }
        return true;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

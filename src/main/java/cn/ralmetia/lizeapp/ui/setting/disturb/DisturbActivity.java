/*
 * Do-not-disturb settings screen: it binds a DisturbPresenter to the activity_disturb layout and
 * saves the current choices when the finish menu item is tapped.
 */
package cn.ralmetia.lizeapp.ui.setting.disturb;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.databinding.ActivityDisturbBinding;

public class DisturbActivity extends BaseActivity {
    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_disturb;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ActivityDisturbBinding) binding).setViewModel((DisturbPresenter) presenter);
    }
    /**
     * Must return a DisturbPresenter, because onCreate and onOptionsItemSelected cast presenter to
     * it.
     */
    protected DisturbPresenter buildPresenter() {
        return new DisturbPresenter(this);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_finish, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only nav_finish triggers submit; every selection still returns true, so super is never
        // consulted.
        if (item.getItemId() == R.id.nav_finish) {
            ((DisturbPresenter)presenter).submit();
        }
        return true;
    }
}

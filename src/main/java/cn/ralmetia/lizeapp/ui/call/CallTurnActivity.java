/*
 * Shows the call transfer screen: it binds a CallViewModel to its layout and adds a menu whose
 * nav_finish item submits the entered number through setCallTransfer.
 */
package cn.ralmetia.lizeapp.ui.call;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.databinding.ActivityCallTurnBinding;

public class CallTurnActivity extends BaseActivity {


    @Override
    protected BasePresenter createPresenter() {
        return createCallPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ActivityCallTurnBinding) binding).setViewModel((CallViewModel) presenter);
    }


    protected CallViewModel createCallPresenter() {
        return new CallViewModel(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_finish, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Returns true for every item without calling super, so no other item reaches the default
        // handling.
        if (id == R.id.nav_finish) {
            ((CallViewModel) presenter).setCallTransfer();
        }
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_turn;
    }
}

/*
 * Hosts the screen for completing user details. It creates a PerfectUserInfoViewModel as its
 * presenter, binds it into the layout, and uses the finish menu item to run submit. Validation
 * errors from submit are shown as a toast.
 */
package cn.ralmetia.lizeapp.ui.door_admin.PerfectUserInfo;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.databinding.ActivityPerfectUserInfoBinding;

import com.blankj.utilcode.util.ToastUtils;

public class PerfectUserInfoActivity extends BaseActivity {

    @Override
    protected BasePresenter createPresenter() {
        // The base class stores this as presenter. The rest of this class casts presenter to
        // PerfectUserInfoViewModel, so newViewModel must return that type.
        return newViewModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // binding and presenter are used only after super.onCreate has returned, so they must be
        // ready by then.
        super.onCreate(savedInstanceState);
        ((ActivityPerfectUserInfoBinding) binding).setViewModel((PerfectUserInfoViewModel) presenter);
    }

    protected PerfectUserInfoViewModel newViewModel(){
        return new PerfectUserInfoViewModel(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_finish, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // submit throws IllegalArgumentException for the first empty required field, and that
        // message is toasted.
        if (R.id.nav_finish == id){
            try {
                ((PerfectUserInfoViewModel)presenter).submit();
            } catch (IllegalArgumentException e) {
                ToastUtils.showShort(e.getMessage());
            }
        }

        // Returns true for every item, so every selection is reported as handled here.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfect_user_info;
    }
}

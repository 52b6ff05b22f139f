/*
 * Backs the door-admin screen: the constructor reads the current user from UserSession once and
 * sets two observable flags, and each open method launches one screen through ActivityNavigator. A
 * user_type of 0 sets isAdmin. Any other type clears isAdmin and sets isCheckPassed only when the
 * stored app content reports a check_status of 1. With no current user, or no app content for a
 * non-admin, both flags keep their initial false. Session changes after construction are not
 * reflected until a new instance is made.
 */
package cn.ralmetia.lizeapp.ui.door_admin;

import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.ui.door.BluetoothDoorListActivity;
import cn.ralmetia.lizeapp.ui.key.KeyConfigActivity;

import com.ralmetia.commmodule.bean.AppContent;
import com.ralmetia.commmodule.bean.LoginInfoResult;
import com.ralmetia.commmodule.utils.ActivityNavigator;
import com.ralmetia.commmodule.utils.ToolbarConfig;
import com.ralmetia.commmodule.utils.UserSession;

public class DoorAdminViewModel extends BasePresenter {
    public final ObservableBoolean isAdmin = new ObservableBoolean();//是否管理员 true  0是管理员
    public final ObservableBoolean isCheckPassed = new ObservableBoolean(false);//true申请通过了

    public DoorAdminViewModel(AppCompatActivity activity) {
        super(activity);
        LoginInfoResult.UserBean user = UserSession.getCurrentUser();
        if (user == null) {
            return;
        }
        if (user.getUser_type() == 0) {
            isAdmin.set(true);//是管理员
        } else {
            isAdmin.set(false);//不是管理员
            AppContent appContent = UserSession.getAppContent();
            if (appContent == null || appContent.getUserAllHasVillageAll() == null) {
                return;
            }
            if (appContent.getUserAllHasVillageAll().getCheck_status() == 1) {
                isCheckPassed.set(true);//审核已通过
            } else {
                isCheckPassed.set(false);//审核未通过
            }
        }
    }

    @Override
    protected ToolbarConfig createModel() {
        return new ToolbarConfig(activity, "门禁管理", true);
    }

    public void openRzsbPage() {
        ActivityNavigator.startActivity(activity, DoorRzsbActivity.class);
    }


    public void openKeyConfig() {
        ActivityNavigator.startActivity(activity, KeyConfigActivity.class);
    }

    public void openRzshPage() {
        ActivityNavigator.startActivity(activity, DoorRzshActivity.class);
    }

    public void openDoorManage() {
        ActivityNavigator.startActivity(activity, DoorZhglActivity.class);
    }

    public void openBluetoothDoorList(){
        Bundle b = new Bundle();
        // The target screen gets a fixed connect_type extra of connect_type_check through this
        // Bundle.
        b.putString("connect_type", "connect_type_check");
        ActivityNavigator.startActivity(activity, BluetoothDoorListActivity.class,b);
    }
}

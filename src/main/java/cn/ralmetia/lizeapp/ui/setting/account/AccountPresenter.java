/*
 * Presenter for the account security screen: it supplies the screen's toolbar config and three
 * handlers that the bound layout can call to open the phone change, password change and face
 * record screens.
 */
package cn.ralmetia.lizeapp.ui.setting.account;

import android.support.v7.app.AppCompatActivity;

import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.ui.setting.facepic.FaceRecordActivity;

import com.ralmetia.commmodule.utils.ActivityNavigator;
import com.ralmetia.commmodule.utils.ToolbarConfig;

public class AccountPresenter extends BasePresenter {

    public AccountPresenter(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    protected ToolbarConfig createModel() {
        return new ToolbarConfig(activity, "账户安全", true);
    }

    /**
     * Each open method only starts its target activity through ActivityNavigator, using this
     * presenter's activity as context. None passes data or waits for a result.
     */
    public void openUpdateTelPage() {
        ActivityNavigator.start(activity, UpdateTelActivity.class);
    }

    public void openUpdatePwdPage() {
        ActivityNavigator.start(activity, UpdatePwdActivity.class);
    }
    public void openFaceRecordPage() {
        ActivityNavigator.start(activity, FaceRecordActivity.class);
    }
}

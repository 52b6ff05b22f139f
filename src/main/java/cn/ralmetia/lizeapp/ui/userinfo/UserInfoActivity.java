/*
 * Profile screen: it binds a UserInfoPresenter, loads the user's info on creation, and handles
 * changing the avatar. A picked image comes back through onActivityResult and is handed to
 * uploadAvatar. After the upload, the presenter posts the path on the EventBus tag "head_img", and
 * getHeadImg receives it to reload the avatar view.
 */
package cn.ralmetia.lizeapp.ui.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.base.BasePresenter;
import cn.ralmetia.lizeapp.base.BaseActivity;
import cn.ralmetia.lizeapp.databinding.ActivityUserInfoBinding;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class UserInfoActivity extends BaseActivity {

    @Override
    protected BasePresenter createPresenter() {
        return createUserInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so the bus stops delivering events once the
        // activity is destroyed.
        EventBus.getDefault().register(this);
        ((ActivityUserInfoBinding) binding).setViewModel((UserInfoPresenter) presenter);
        ((UserInfoPresenter) presenter).initialize();
    }

    /**
     * 刷新头像
     */
    @Subscriber(tag = "head_img")
    public void getHeadImg(String headImg) {
        // headImg is the local file path that uploadAvatar posts, not an address returned by the
        // server.
        Log.d("UserInfoActivity", "getHeadImg: 头像:" + headImg);
        ((ActivityUserInfoBinding) binding).avatarImage.loadAvatar(headImg);
    }

    protected UserInfoPresenter createUserInfoPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for CHOOSE_AVATAR are handled; the picker returns its paths in
        // the "result" extra, and only the first one is uploaded.
        if (resultCode == RESULT_OK) {
            if (requestCode == UserInfoPresenter.CHOOSE_AVATAR) {
                ArrayList<String> pathList = data.getStringArrayListExtra("result");
                // A missing or empty list means no image was chosen, so nothing is uploaded.
                if (pathList != null && pathList.size() > 0) {
                    ((UserInfoPresenter)presenter).uploadAvatar(pathList.get(0));
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

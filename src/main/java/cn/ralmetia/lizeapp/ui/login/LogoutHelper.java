/*
 * Ends the user's session in one of two ways. It can return to a fresh login screen after clearing
 * the stored token and user and dropping the push alias and call-service connection. Or it can
 * finish every tracked activity and leave the session untouched.
 */
package cn.ralmetia.lizeapp.ui.login;

import android.app.Activity;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.ralmetia.lizeapp.App;

import com.ralmetia.commmodule.utils.SessionUtils;
import com.ralmetia.commmodule.utils.UserSession;
import com.yzxtcp.UCSManager;

import java.util.List;

/**
 * 退出登录帮助类
 */

public class LogoutHelper {

    /**
     * 退出登录
     */
    public static void logout(Context context, boolean toLogin) {
        List<Activity> list = App.getInstance().getActivities();
        // On the login path no activity is finished here; LoginActivity's clear-task flags replace
        // the stack instead.
        if (toLogin) {
            LoginActivity.start(App.getInstance());
        } else {
            for (Activity activity : list) {
                if (activity != null) {
                    activity.finish();
                }
            }
        }
        // Session data is cleared only on the login path, so a plain exit keeps the token and
        // user.
        if (toLogin) {
            SessionUtils.saveToken("");
            UserSession.clearUser();
            disconnectServices(context);
        }
    }

    public static void disconnectServices(Context context) {
        // 登出极光
        JPushInterface.deleteAlias(context, 0);
        // disconnect is skipped when the call service is not connected.
        if (UCSManager.isConnect()) {
            UCSManager.disconnect();
        }
    }
}

/*
 * Chooses the first screen on start and then finishes, so the launcher does not stay on the back
 * stack. The first-launch check comes before the login check, so the guide is shown even when a
 * session is still valid.
 */
package cn.ralmetia.lizeapp;

import android.app.Activity;
import android.os.Bundle;

import cn.ralmetia.lizeapp.ui.login.LoginActivity;

import com.ralmetia.commmodule.utils.ActivityNavigator;
import com.ralmetia.commmodule.utils.AppPreferences;
import com.ralmetia.commmodule.utils.AuthUtils;

/**
 * The launcher: the guide on the first launch, then the main screen while a login session is
 * kept, else the login screen.
 */
public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppPreferences.isFirstLaunch()) {
            GuideActivity.start(this);
        } else if (AuthUtils.isLoginValid()) {
            ActivityNavigator.startActivity(this, MainActivity.class);
        } else {
            LoginActivity.start(this);
        }
        finish();
    }
}

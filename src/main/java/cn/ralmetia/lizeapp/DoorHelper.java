/*
 * Stateless static helpers for the door screens. queryOpenStatus reads the user and community from
 * UserSession, builds a request on the app component's rx API and returns that observable for the
 * caller to subscribe to. The VillageControl it yields can then go to checkVillagePermission,
 * while isOpenAllowed judges a single key on its own.
 */
package cn.ralmetia.lizeapp;

import android.text.TextUtils;

import com.ralmetia.commmodule.bean.Community;
import com.ralmetia.commmodule.bean.KeyDetail;
import com.ralmetia.commmodule.bean.LoginInfoResult;
import com.ralmetia.commmodule.bean.VillageControl;
import com.ralmetia.commmodule.entity.JsonMsg;
import com.ralmetia.commmodule.utils.UserSession;

import rx.Observable;

/**
 * Door-opening checks shared by the screens that open doors.
 */
public class DoorHelper {

    /**
     * Whether a key may be used to open its door: a key must be given, and its status must not be
     * the blocking status passed (the door screens pass 2, the status of a key whose opening right
     * is withdrawn).
     */
    public static boolean isOpenAllowed(int blockedStatus, KeyDetail key) {
        // With blockedStatus 2, a key of status 2 gives false, a key of status 1 gives true, and a
        // null key gives false.
        return key != null && key.getStatus() != blockedStatus;
    }

    /**
     * Asks the server for the logged-in user's standing in the current community. Without a user
     * or a community the observable fails at once.
     */
    public static Observable<JsonMsg<VillageControl>> queryOpenStatus() {
        LoginInfoResult.UserBean user = UserSession.getUser();
        Community community = UserSession.getCommunity();
        // Blank ids fail the same way as missing objects, so no request is built with an empty
        // parameter.
        if (user == null || community == null
                || TextUtils.isEmpty(user.getId()) || TextUtils.isEmpty(community.getId())) {
            return Observable.error(new IllegalStateException("no user or community"));
        }
        return App.getInstance2().getAppComponent().getManageAppRxApi()
                .getUserVillageControl(user.getId(), community.getId());
    }

    /**
     * The same rule as DoorPermissionPresenter.hasDoorPermission, without its toast: only status 5
     * denies, and no record counts as permitted.
     */
    public static boolean checkVillagePermission(VillageControl control) {
        // Example: status 5 gives false and status 0 gives true.
        return control == null || control.getStatus() != 5;
    }
}

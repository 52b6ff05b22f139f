/*
 * Static read-only facade that forwards to UserSession and keeps no state, so its values are
 * whatever UserSession returns at the moment of the call.
 */
package com.ralmetia.commmodule.utils;

import com.ralmetia.commmodule.bean.AppContent;
import com.ralmetia.commmodule.bean.LoginInfoResult;

/**
 * Read access to the kept user and their keys, for the screens that work offline. Both come from
 * {@link UserSession}.
 */
public class UserCache {

    /**
     * The current community's content, which lists the user's devices; null before it has been
     * loaded.
     */
    public static AppContent getKeyInfo() {
        // The same object as UserSession.getAppContent; the name does not point to a separate key
        // store.
        return UserSession.getAppContent();
    }

    /**
     * The logged-in user, null when there is none.
     */
    public static LoginInfoResult.UserBean getUserInfo() {
        return UserSession.getUser();
    }
}

// Stand-in for the RxJava permissions library (com.tbruyelle.rxpermissions), written for this project from its callers.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.concurrent.Callable;

import rx.Observable;

/**
 * Reports whether permissions are granted to the app. It asks no question of the user: the
 * answer is the current grant state.
 */
public class RxPermissions {

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** On subscribe, emits once: true when every named permission is granted, then completes. */
    public Observable<Boolean> request(final String... permissions) {
        // This only reads the current grant state; the real RxPermissions shows the system request
        // for any permission not yet granted before it emits.
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission)
                            != PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                }
                return true;
            }
        });
    }
}

// Stand-in for the utility library's ProcessUtils (com.blankj.utilcode), written for this project from its callers.
package com.blankj.utilcode.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import java.util.List;

/**
 * Name of the process this code runs in.
 */
public final class ProcessUtils {

    private ProcessUtils() {
    }

    /**
     * The running process whose pid is this process's pid. When none matches (a host may report
     * another pid than the list holds), the single listed process, or else the process name the
     * application is declared to run in.
     */
    public static String getCurrentProcessName() {
        // Only the application and the activity manager are consulted here. The library first
        // reads the name from /proc/self/cmdline and falls back to reflection after the activity
        // manager.
        Application app = Utils.getApp();
        if (app == null) {
            String name = android.os.Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : null;
            return name == null ? "" : name;
        }
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            int pid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid && info.processName != null) {
                    return info.processName;
                }
            }
            if (processes.size() == 1 && processes.get(0).processName != null) {
                return processes.get(0).processName;
            }
        }
        if (app.getApplicationInfo() != null && app.getApplicationInfo().processName != null) {
            return app.getApplicationInfo().processName;
        }
        return app.getPackageName();
    }
}

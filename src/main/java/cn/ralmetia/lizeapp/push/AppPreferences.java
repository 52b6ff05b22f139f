/*
 * Keeps the latest result of each push operation type in one shared instance. The receiver feeds
 * results in, and screens can read them back through the getters. Every instance method is
 * synchronized, so the result fields and the retry counter change under one lock. Alias results
 * also drive retries: a timeout or busy error schedules an alias delete after a delay, and a
 * success or any other error resets the count.
 */
package cn.ralmetia.lizeapp.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

/**
 * Keeps the results of the push service's tag, alias and mobile-number operations, as handed over
 * by MyJPushMessageReceiver. The only alias operation of the app is the alias deletion on logout
 * (LogoutHelper); when it fails because the service timed out or was busy, it is sent again after
 * a delay, a few times at most.
 */
public class AppPreferences {
    private static final String TAG = "JIGUANG-Example";
    /** Error codes after which the same operation may simply be sent again. */
    private static final int ERROR_TIMEOUT = 6002;
    private static final int ERROR_BUSY = 6014;
    private static final int MAX_RETRIES = 3;
    /**
     * 60 000 ms, so three retries in a row span about three minutes.
     */
    private static final long RETRY_DELAY_MS = 60 * 1000;

    private static final AppPreferences INSTANCE = new AppPreferences();

    /**
     * Bound to the main looper, so a retried delete runs on the main thread whichever thread
     * delivered the result.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private JPushMessage lastTagResult;
    private JPushMessage lastCheckTagResult;
    private JPushMessage lastAliasResult;
    private JPushMessage lastMobileNumberResult;
    /**
     * Counts retries since the last success or non-retryable error, and never goes past
     * MAX_RETRIES.
     */
    private int aliasRetries;

    public static AppPreferences getInstance() {
        return INSTANCE;
    }

    public synchronized void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        lastTagResult = jPushMessage;
        log("tag", jPushMessage);
    }

    public synchronized void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        lastCheckTagResult = jPushMessage;
        log("check tag", jPushMessage);
    }

    public synchronized void onAliasOperatorResult(final Context context, final JPushMessage jPushMessage) {
        lastAliasResult = jPushMessage;
        log("alias", jPushMessage);
        // Example: three busy results in a row each post a delete and raise the count to 1, 2 and
        // 3. A fourth finds 3 < 3 false, falls to the else branch and resets the count to 0
        // without posting. A null context also skips the retry and resets the count.
        int code = jPushMessage.getErrorCode();
        if (code == 0) {
            aliasRetries = 0;
        } else if ((code == ERROR_TIMEOUT || code == ERROR_BUSY) && aliasRetries < MAX_RETRIES && context != null) {
            aliasRetries++;
            // The delayed task keeps the application context instead of the passed one, so a
            // minute-long wait holds no reference to the caller's context.
            final Context appContext = context.getApplicationContext();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The retry always deletes the alias and reuses the sequence number of the
                    // failed result.
                    JPushInterface.deleteAlias(appContext, jPushMessage.getSequence());
                }
            }, RETRY_DELAY_MS);
        } else {
            aliasRetries = 0;
        }
    }

    public synchronized void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        lastMobileNumberResult = jPushMessage;
        log("mobile number", jPushMessage);
    }

    public synchronized JPushMessage getLastTagResult() {
        return lastTagResult;
    }

    public synchronized JPushMessage getLastCheckTagResult() {
        return lastCheckTagResult;
    }

    public synchronized JPushMessage getLastAliasResult() {
        return lastAliasResult;
    }

    public synchronized JPushMessage getLastMobileNumberResult() {
        return lastMobileNumberResult;
    }

    /**
     * Success is logged at info level, and any nonzero error code at warn level.
     */
    private static void log(String operation, JPushMessage jPushMessage) {
        if (jPushMessage.getErrorCode() == 0) {
            Logger.info(TAG, operation + " operation succeeded: " + jPushMessage);
        } else {
            Logger.warn(TAG, operation + " operation failed: " + jPushMessage);
        }
    }
}

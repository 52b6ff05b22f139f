// Stand-in for the push service's client API, written for this project from its callers.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

/**
 * No push server is reached. init and setDebugMode only record their calls; deleteAlias answers
 * at once with a successful alias result, sent as the broadcast that JPushMessageReceiver reads.
 * Tests deliver pushes with the static send... methods, which broadcast the intents (actions and
 * extras below) that the app's push receiver handles.
 */
public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    /** Action of the operation results read by JPushMessageReceiver. */
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_CONTENT_TYPE = "cn.jpush.android.CONTENT_TYPE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    // Extras of an operation result (ACTION_RECEIVE_MESSAGE); used by this stand-in only.
    public static final String EXTRA_OPERATION = "cn.jpush.android.standin.OPERATION";
    public static final String EXTRA_SEQUENCE = "cn.jpush.android.standin.SEQUENCE";
    public static final String EXTRA_ERROR_CODE = "cn.jpush.android.standin.ERROR_CODE";
    public static final String EXTRA_ALIAS = "cn.jpush.android.standin.ALIAS";
    public static final String EXTRA_TAGS = "cn.jpush.android.standin.TAGS";
    public static final String EXTRA_CHECK_TAG = "cn.jpush.android.standin.CHECK_TAG";
    public static final String EXTRA_TAG_CHECK_STATE = "cn.jpush.android.standin.TAG_CHECK_STATE";
    public static final String EXTRA_MOBILE_NUMBER = "cn.jpush.android.standin.MOBILE_NUMBER";
    public static final String OPERATION_TAG = "tag";
    public static final String OPERATION_CHECK_TAG = "check_tag";
    public static final String OPERATION_ALIAS = "alias";
    public static final String OPERATION_MOBILE_NUMBER = "mobile_number";

    private static volatile boolean debugMode;
    private static volatile boolean initialized;
    private static volatile int lastDeleteAliasSequence = -1;

    /**
     * Only records the flag; in the push SDK it switches the SDK's own log output on or off.
     */
    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Makes up a random registration id at once and keeps it for the rest of the process. The push
     * SDK gets the id from its server after init, and getRegistrationID can still give "" for a
     * while on a real device. Code that relies on the id right after init works here but not
     * always there.
     */
    public static void init(Context context) {
        initialized = true;
        if (registrationId.isEmpty()) {
            registrationId = "standin-" + java.util.UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        }
    }

    /** The id the push service gave this device at init ("" before), as the app's push token. */
    public static String getRegistrationID(Context context) {
        return registrationId;
    }

    private static volatile String registrationId = "";

    /** Deletes the alias; the result (success) goes to JPushMessageReceiver.onAliasOperatorResult. */
    /** Replaces the device's tags; the result comes back as a tag operation broadcast. */
    public static void setTags(Context context, int sequence, java.util.Set<String> tags) {
        // Always answers at once with error code 0 and echoes the tags it was given, with no check
        // on them; the push SDK sends the request to its server and answers later through the
        // receiver, where the result can carry a non-zero error code.
        lastTags = new java.util.HashSet<>(tags);
        Intent intent = newIntent(context, ACTION_RECEIVE_MESSAGE);
        intent.putExtra(EXTRA_OPERATION, OPERATION_TAG);
        intent.putExtra(EXTRA_SEQUENCE, sequence);
        intent.putExtra(EXTRA_ERROR_CODE, 0);
        intent.putStringArrayListExtra(EXTRA_TAGS, new java.util.ArrayList<>(lastTags));
        context.sendBroadcast(intent);
    }

    /** The tags last set, for tests. */
    public static java.util.Set<String> getLastTags() {
        return lastTags;
    }

    private static java.util.Set<String> lastTags = new java.util.HashSet<>();

    public static void deleteAlias(Context context, int sequence) {
        lastDeleteAliasSequence = sequence;
        if (context == null) {
            return;
        }
        Intent intent = newIntent(context, ACTION_RECEIVE_MESSAGE);
        intent.putExtra(EXTRA_OPERATION, OPERATION_ALIAS);
        intent.putExtra(EXTRA_SEQUENCE, sequence);
        intent.putExtra(EXTRA_ERROR_CODE, 0);
        context.sendBroadcast(intent);
    }

    // ---- for tests ----

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    /** Sequence of the last deleteAlias call, -1 if none. */
    public static int getLastDeleteAliasSequence() {
        return lastDeleteAliasSequence;
    }

    /** Delivers a custom message, as the push server would, to the app's push receiver. */
    public static void sendCustomMessage(Context context, String title, String message, String contentType, String extraJson) {
        Intent intent = newIntent(context, ACTION_MESSAGE_RECEIVED);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_MESSAGE, message);
        intent.putExtra(EXTRA_CONTENT_TYPE, contentType);
        intent.putExtra(EXTRA_EXTRA, extraJson);
        context.sendBroadcast(intent);
    }

    /** Delivers "a notification arrived". */
    public static void sendNotificationReceived(Context context, int notificationId, String title, String alert, String extraJson) {
        context.sendBroadcast(notificationIntent(context, ACTION_NOTIFICATION_RECEIVED, notificationId, title, alert, extraJson));
    }

    /** Delivers "the user tapped a notification". */
    public static void sendNotificationOpened(Context context, int notificationId, String title, String alert, String extraJson) {
        context.sendBroadcast(notificationIntent(context, ACTION_NOTIFICATION_OPENED, notificationId, title, alert, extraJson));
    }

    public static void sendRegistration(Context context, String registrationId) {
        JPushInterface.registrationId = registrationId;
        Intent intent = newIntent(context, ACTION_REGISTRATION_ID);
        intent.putExtra(EXTRA_REGISTRATION_ID, registrationId);
        context.sendBroadcast(intent);
    }

    public static void sendConnectionChange(Context context, boolean connected) {
        Intent intent = newIntent(context, ACTION_CONNECTION_CHANGE);
        intent.putExtra(EXTRA_CONNECTION_CHANGE, connected);
        context.sendBroadcast(intent);
    }

    private static Intent notificationIntent(Context context, String action, int notificationId, String title, String alert, String extraJson) {
        Intent intent = newIntent(context, action);
        intent.putExtra(EXTRA_NOTIFICATION_ID, notificationId);
        intent.putExtra(EXTRA_NOTIFICATION_TITLE, title);
        intent.putExtra(EXTRA_ALERT, alert);
        intent.putExtra(EXTRA_EXTRA, extraJson);
        return intent;
    }

    private static Intent newIntent(Context context, String action) {
        Intent intent = new Intent(action);
        intent.addCategory(context.getPackageName());
        intent.setPackage(context.getPackageName());
        return intent;
    }
}

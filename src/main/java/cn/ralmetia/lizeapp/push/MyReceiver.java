/*
 * Handles JPush broadcast intents by dispatching on the action string. Registration,
 * notification-received, rich-push and connection-change events are only logged. A custom message
 * is parsed and may become a local notification and an EventBus event, and opening a notification
 * starts MsgCenterActivity. formatExtras turns the extras bundle into readable log text, unpacking
 * the JSON extra field key by key, and showNotification creates the channel on Android O and later
 * before posting a notification that opens the message center.
 */
package cn.ralmetia.lizeapp.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import cn.ralmetia.lizeapp.R;
import cn.ralmetia.lizeapp.ui.msg.MsgCenterActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class MyReceiver extends BroadcastReceiver {
    /**
     * Both fields are assigned fresh on each showNotification call.
     */
    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;
    @Override
    public void onReceive(Context context, Intent intent) {
        // Every exception in here is caught and discarded, for example one from a null extras
        // bundle reaching formatExtras, so the remaining steps for that intent simply do not run.
        try {
            Bundle bundle = intent.getExtras();
            Logger.debug("JIGUANG-Example", "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + formatExtras(bundle));
            // Actions are compared against literal JPush action strings, and anything unmatched
            // falls to the final branch, where it is only logged.
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Logger.debug("JIGUANG-Example", "[MyReceiver] 接收Registration Id : " + regId);
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.debug("JIGUANG-Example", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.TITLE"));
                Logger.debug("JIGUANG-Example", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                Logger.debug("JIGUANG-Example", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.CONTENT_TYPE"));
                // Only custom messages reach handleMessage. Notifications that the system displays
                // are just logged in the next branch.
                handleMessage(context,bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Logger.debug("JIGUANG-Example", "[MyReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Logger.debug("JIGUANG-Example", "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Logger.debug("JIGUANG-Example", "[MyReceiver] 用户点击打开了通知");
                // Opening a notification starts MsgCenterActivity with the same extras. NEW_TASK
                // is needed because a receiver context is not an activity, and CLEAR_TOP clears
                // any activities above an existing instance.
                Intent i=new Intent(context,MsgCenterActivity.class);
                i.putExtras(bundle);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(i);
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Logger.debug("JIGUANG-Example", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
            } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // The value defaults to false when the extra is missing.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE",false);
                Logger.warn("JIGUANG-Example", "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
            } else {
                Logger.debug("JIGUANG-Example", "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e){}
    }

    /**
     * Builds one line per bundle key. The two keys known to hold an int and a boolean are read
     * with typed getters, and every other key is read with the generic get.
     */
    private static String formatExtras(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty extra is skipped with an info log instead of being parsed.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.info("JIGUANG-Example", "This message has no Extra data");
                    continue;
                }
                try {
                    // Each JSON field becomes its own line. For example, the extra {"a":1} yields
                    // "key:cn.jpush.android.EXTRA, value: [a - 1]". Malformed JSON logs an error
                    // and adds nothing for that key.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Logger.error("JIGUANG-Example", "Get message extra JSON error!");
                }
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    /**
     * Parses the message body as JSON with optional title, content and type fields, each left as
     * an empty string when it is absent or null.
     */
    private void handleMessage(Context context,Bundle bundle){
        String msgStr=bundle.getString("cn.jpush.android.MESSAGE");
        String title="";
        String content="";
        String type="";
        if(!TextUtils.isEmpty(msgStr)){
            try {
                JSONObject json=new JSONObject(msgStr);
                // isNull is true both for a missing key and for JSON null, so getString is never
                // reached in either case.
                if(!json.isNull("title")){
                    title=json.getString("title");
                }
                if(!json.isNull("content")){
                    content=json.getString("content");
                }
                if(!json.isNull("type")){
                    type=json.getString("type");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // A notification is shown only when content is non-empty, so a title alone is not
            // enough. If parsing fails partway, the fields read before the error keep their
            // values.
            if(!TextUtils.isEmpty(content)){
                showNotification(context,title,content);
            }

        }

        // This check sits outside the content check, so a type "1" message without content still
        // posts the community_notice_update event under the tag community_notice.
        if(TextUtils.equals(type,"1")){
            EventBus.getDefault().post("community_notice_update", "community_notice");
        }
    }

    /**
     * Posts a notification with the fixed id 1000, so each new message replaces the previous
     * notification instead of adding another.
     */
    public void showNotification(Context context,String title,String content){
        notificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O onward. The channel is created on every
        // call, but Android keeps an existing channel's user-facing settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //通知渠道的id
            String id = "11";
            // 用户可以看到的通知渠道的名字.
            CharSequence name = "丽安居";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // Lights, badge, vibration and sound are all turned off, which gives a silent
            // notification at default importance.
            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
            // 配置通知渠道的属性
            mChannel.enableLights(false);
            mChannel.setShowBadge(false);
            mChannel.enableVibration(false);
            mChannel.setSound(null,null);

            // 最后在notificationmanager中创建该通知渠道
            notificationManager.createNotificationChannel(mChannel);
        }


        // An empty title falls back to the app name string resource.
        String title2=TextUtils.isEmpty(title)?context.getResources().getString(R.string.app_name):title;
        // This channel id must match the one created above, or the notification will not be shown
        // on Android O and later.
        String id = "11";
        builder = new NotificationCompat.Builder(context,id)
                .setSmallIcon(R.mipmap.ic_launcher)

                .setContentText(content).setContentTitle(title2);

        Intent intent = new Intent(context, MsgCenterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_CANCEL_CURRENT cancels any earlier pending intent with request code 0 before
        // creating this one, so only the newest notification's tap target stays valid.
        PendingIntent contentIntent = PendingIntent.getActivities(context, 0, new Intent[]{intent},
                PendingIntent.FLAG_CANCEL_CURRENT);//生成延时intent用来在用户操作后跳转到相应的界面
        builder.setContentIntent(contentIntent);
        notificationManager.notify(1000, builder.build());
    }
}

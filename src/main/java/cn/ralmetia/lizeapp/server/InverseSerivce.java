/*
 * Counts down once a second on the IntentService worker thread and publishes each value through
 * EventBus under the tag "inverse_num". startCountdownService sends the "recever_inverse" action,
 * and onHandleIntent runs runCountdown only for that action. The countdown field is shared between
 * the worker thread and the Handler, and it is never reset, so a later run in the same instance
 * continues from where the last one ended.
 */
package cn.ralmetia.lizeapp.server;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;


import org.simple.eventbus.EventBus;

public class InverseSerivce extends IntentService {

    private Handler handler = new Handler() {

        @Override
        public void dispatchMessage(Message msg) {
            // Every message, whatever its what, posts the current countdown; the value is read
            // when the message is dispatched.
            EventBus.getDefault().post(countdown,"inverse_num");
        }
    };

    private int countdown = 60;

    public static void startCountdownService(Context context) {
        Intent intent = new Intent(context, InverseSerivce.class);
        intent.setAction("recever_inverse");
        context.startService(intent);
    }

    public InverseSerivce() {
        super("InverseSerivce");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if ("recever_inverse".equals(action)) {
                runCountdown();
            }
        }
    }

    private void runCountdown() {
        Log.d("InverseSerivce", "Inverse: 准备发送验证码");
        for (; ; ) {
            handler.sendEmptyMessage(0);
            // The check comes after the send, so -1 is posted too: starting at 60 this gives 62
            // posts, from 60 down to -1.
            if (countdown ==-1) {
                return;
            }
            try {
                Thread.sleep(1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            countdown--;
        }
    }
}

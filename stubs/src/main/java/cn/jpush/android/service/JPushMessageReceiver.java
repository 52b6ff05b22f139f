// Stand-in for the push service's result receiver, written for this project from its callers.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashSet;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

/**
 * Receives the results of tag/alias/mobile-number operations (action
 * {@link JPushInterface#ACTION_RECEIVE_MESSAGE}) and passes each to the matching callback.
 * The stand-in JPushInterface sends these broadcasts; subclasses override the callbacks.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    /**
     * Only operation results are read here, from extras that only this stub's JPushInterface
     * sends. In the push SDK this receiver also hands custom messages, notifications, registration
     * and connection changes to callbacks of their own, and this class has none of them.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !JPushInterface.ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        JPushMessage message = new JPushMessage();
        message.setSequence(intent.getIntExtra(JPushInterface.EXTRA_SEQUENCE, 0));
        message.setErrorCode(intent.getIntExtra(JPushInterface.EXTRA_ERROR_CODE, 0));
        message.setAlias(intent.getStringExtra(JPushInterface.EXTRA_ALIAS));
        ArrayList<String> tags = intent.getStringArrayListExtra(JPushInterface.EXTRA_TAGS);
        if (tags != null) {
            message.setTags(new HashSet<String>(tags));
        }
        message.setCheckTag(intent.getStringExtra(JPushInterface.EXTRA_CHECK_TAG));
        message.setTagCheckStateResult(intent.getBooleanExtra(JPushInterface.EXTRA_TAG_CHECK_STATE, false));
        message.setMobileNumber(intent.getStringExtra(JPushInterface.EXTRA_MOBILE_NUMBER));

        String op = intent.getStringExtra(JPushInterface.EXTRA_OPERATION);
        if (JPushInterface.OPERATION_TAG.equals(op)) {
            onTagOperatorResult(context, message);
        } else if (JPushInterface.OPERATION_CHECK_TAG.equals(op)) {
            onCheckTagOperatorResult(context, message);
        } else if (JPushInterface.OPERATION_ALIAS.equals(op)) {
            onAliasOperatorResult(context, message);
        } else if (JPushInterface.OPERATION_MOBILE_NUMBER.equals(op)) {
            onMobileNumberOperatorResult(context, message);
        }
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}

/*
 * Keeps the device's push tags in one static ordered set that screens edit directly. applyTags
 * sends a snapshot of the set to the push service with a new sequence number, and sync only calls
 * applyTags.
 */
package cn.ralmetia.lizeapp.push;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The push tags of this device (message on/off, do-not-disturb all day / at night). Screens edit
 * the set, then hand it to the push service with applyTags or sync; the service answers through
 * MyJPushMessageReceiver.onTagOperatorResult.
 */
public class PushSettings {
    public static final Set<String> tags = new LinkedHashSet<>();
    private static int sequence = 0;

    /**
     * Replaces the device's tags at the push service with the current set.
     */
    public static void applyTags(Context context) {
        Set<String> copy;
        // Copies under the set's own lock so the service gets one consistent snapshot. This only
        // holds if code that edits tags also locks on the set.
        synchronized (tags) {
            copy = new HashSet<>(tags);
        }
        // The pre-increment gives the first request sequence 1 and each later request the next
        // number.
        JPushInterface.setTags(context.getApplicationContext(), ++sequence, copy);
    }

    public static void sync(Context context) {
        applyTags(context);
    }
}

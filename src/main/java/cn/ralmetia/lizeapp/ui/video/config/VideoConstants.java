package cn.ralmetia.lizeapp.ui.video.config;

/**
 * Broadcast actions of the video intercom.
 */
public class VideoConstants {
    /**
     * Sent when the intercom server ends this login because the account logged in elsewhere.
     */
    public static final String ACTION_KICKED_OFFLINE = "cn.ralmetia.lianju.video.KICKED_OFFLINE";
}

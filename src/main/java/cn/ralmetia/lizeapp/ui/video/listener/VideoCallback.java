/*
 * Declares one callback, onReady, taking no arguments and returning nothing.
 */
package cn.ralmetia.lizeapp.ui.video.listener;

public interface VideoCallback {
    void onReady();
}

/*
 * Launches the app from its launcher inside Robolectric, prints the first screen's class and every
 * text on it, then writes a snapshot. Any server port is applied before Host.start, so the app
 * already has it when it launches.
 */
package cn.ralmetia.lizeapp;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: runs the program in Robolectric from its launcher, prints what the
 * first screen shows and saves a picture of it as target/start.png. With -Dserver.port=PORT the
 * app's host setting points at the server stand-in on this machine. Not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartInHost {

    @Test
    public void start() throws Exception {
        String port = System.getProperty("server.port");
        if (port != null) {
            // A non-numeric port throws NumberFormatException here, before the app is started.
            Host.useServer(Integer.parseInt(port));
        }
        Activity screen = Host.start();
        System.out.println("== screen: " + screen.getClass().getName());
        for (String text : Host.texts(screen)) {
            System.out.println(text);
        }
        // Native graphics mode is what lets the snapshot show real drawing rather than blank
        // views.
        System.out.println("== picture: " + Host.savePng(screen, "start").getAbsolutePath());
    }
}

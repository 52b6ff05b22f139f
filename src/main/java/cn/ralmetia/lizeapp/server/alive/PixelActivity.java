/*
 * Shrinks its window to one pixel at the top-left corner that ignores touches, then registers
 * itself with KeepLiveManager.
 */
package cn.ralmetia.lizeapp.server.alive;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * A one-pixel, untouchable window that KeepLiveManager opens while the screen is off so the process
 * counts as foreground, and finishes when the screen comes on.
 */
public class PixelActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.START | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = 1;
        params.height = 1;
        // FLAG_NOT_TOUCHABLE lets touches fall through to what lies beneath, so the pixel never
        // takes input.
        params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        window.setAttributes(params);
        // Registered only after the window has been shrunk, so the manager never holds a full-size
        // window.
        KeepLiveManager.getInstance().setPixelActivity(this);
    }
}

// Stand-in for the OCR camera's local quality control, written for this project from its callers.
package com.baidu.ocr.ui.camera;

import android.content.Context;

/**
 * Nothing native is loaded: init succeeds (the callback is only for errors) unless a test has
 * set an error code with setInitErrorCode, which is then reported through the callback.
 */
public class CameraNativeHelper {

    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }

    private static volatile boolean initialized;
    private static volatile int initErrorCode;

    /**
     * The context and license arguments are ignored here. The SDK helper uses them to load its
     * native library and check the license.
     */
    public static void init(Context context, String license, CameraNativeInitCallback callback) {
        int code = initErrorCode;
        if (code != 0) {
            initialized = false;
            if (callback != null) {
                callback.onError(code, new IllegalStateException("camera quality control init error " + code));
            }
            return;
        }
        initialized = true;
    }

    public static void release() {
        initialized = false;
    }

    // ---- for tests ----

    public static boolean isInitialized() {
        return initialized;
    }

    /** A non-zero code makes the next init calls fail with it (10, 11, 12 ...); 0 makes them succeed. */
    public static void setInitErrorCode(int code) {
        initErrorCode = code;
    }
}

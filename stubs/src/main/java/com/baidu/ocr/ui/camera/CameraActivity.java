// Stand-in for the OCR service's camera screen, written for this project from its callers.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * There is no camera. On create it "takes" the picture a test set with setNextPicture: writes
 * those bytes to the KEY_OUTPUT_FILE_PATH file and finishes with RESULT_OK and the
 * KEY_CONTENT_TYPE extra echoed back. With no picture set (or when the file cannot be written)
 * it finishes with RESULT_CANCELED, as when the user backs out.
 */
public class CameraActivity extends Activity {
    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";
    /**
     * Never read by this stub. The SDK camera screen reads it to decide whether local quality
     * control is used.
     */
    public static final String KEY_NATIVE_ENABLE = "nativeEnable";
    public static final String KEY_NATIVE_MANUAL = "nativeEnableManual";

    public static final String CONTENT_TYPE_GENERAL = "general";
    public static final String CONTENT_TYPE_ID_CARD_FRONT = "IDCardFront";

    private static volatile byte[] nextPicture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String outputPath = intent == null ? null : intent.getStringExtra(KEY_OUTPUT_FILE_PATH);
        String contentType = intent == null ? null : intent.getStringExtra(KEY_CONTENT_TYPE);
        byte[] picture = nextPicture;
        if (picture != null && outputPath != null && write(new File(outputPath), picture)) {
            Intent data = new Intent();
            data.putExtra(KEY_CONTENT_TYPE, contentType);
            setResult(Activity.RESULT_OK, data);
        } else {
            setResult(Activity.RESULT_CANCELED);
        }
        finish();
    }

    private static boolean write(File file, byte[] bytes) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(bytes);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    // ---- for tests ----

    /** The image bytes every following "shot" saves; null makes the screen cancel. */
    public static void setNextPicture(byte[] picture) {
        nextPicture = picture;
    }
}

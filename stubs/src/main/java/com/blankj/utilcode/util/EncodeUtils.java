// Stand-in for the utility library's EncodeUtils (com.blankj.utilcode), written for this project from its callers.
package com.blankj.utilcode.util;

import android.util.Base64;

/**
 * Encoding helpers.
 */
public final class EncodeUtils {

    private EncodeUtils() {
    }

    /** Base64 (no line breaks) of the bytes as a string; "" for null or empty input. */
    public static String base64Encode2String(byte[] input) {
        if (input == null || input.length == 0) {
            return "";
        }
        return Base64.encodeToString(input, Base64.NO_WRAP);
    }
}

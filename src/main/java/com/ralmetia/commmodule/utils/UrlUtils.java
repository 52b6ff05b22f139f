/*
 * Pulls one query parameter out of an address with Android's Uri, falling back to the caller's
 * default on every kind of failure.
 */
package com.ralmetia.commmodule.utils;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Reads query parameters of the addresses a web page navigates to.
 */
public class UrlUtils {

    /**
     * The decoded value of the named query parameter, or defaultValue when the address is empty,
     * cannot be read or has no such parameter.
     */
    public static String getParam(String url, String name, String defaultValue) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(name)) {
            return defaultValue;
        }
        try {
            String value = Uri.parse(url).getQueryParameter(name);
            return value == null ? defaultValue : value;
        } catch (UnsupportedOperationException e) {
            // not a hierarchical address
            return defaultValue;
        }
    }
}

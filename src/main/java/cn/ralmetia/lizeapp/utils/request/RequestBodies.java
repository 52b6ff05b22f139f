/*
 * Wraps strings as text/plain UTF-8 request bodies for multipart form fields.
 */
package cn.ralmetia.lizeapp.utils.request;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builds the plain-text multipart parts that the form uploads send as a Map of RequestBody.
 */
public class RequestBodies {
    /**
     * Parsed once and shared by every part.
     */
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");

    /**
     * A null value is sent as an empty text part.
     */
    public static RequestBody fromString(String value) {
        return RequestBody.create(TEXT, value == null ? "" : value);
    }
}

/*
 * Wraps one reused Gson instance for both directions. Text from toJson is meant to go back through
 * fromJson with the matching Type, and the caller casts the Object result.
 */
package com.ralmetia.commmodule.utils.json;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Turns objects into JSON and back with Gson, for the values the app caches as text.
 */
public class JsonHelper {
    private final Gson gson = new Gson();

    public String toJson(Object object) {
        // Gson writes a null object as the text "null", which fromJson reads back as null.
        return gson.toJson(object);
    }

    /**
     * Returns null for null or empty text, and for text that is not JSON of the given type, so a
     * missing or damaged cache entry reads as absent.
     */
    public Object fromJson(String json, Type type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // The Type argument lets generic shapes such as a list of beans keep their element
            // type. Malformed text throws JsonSyntaxException, a JsonParseException, and lands in
            // the catch.
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}

/*
 * One static guard: checkArgument returns quietly when the condition holds and otherwise throws an
 * IllegalArgumentException whose message is the text passed in.
 */
package com.ralmetia.commmodule.utils;

/**
 * The argument check the forms use before they send a request.
 */
public class CheckUtils {

    /**
     * Throws an IllegalArgumentException carrying the message when the condition is false; the
     * forms show that message to the user.
     */
    public static void checkArgument(boolean condition, String message) throws IllegalArgumentException {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}

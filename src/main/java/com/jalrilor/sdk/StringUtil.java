/*
 * Joins two strings with +; a null argument becomes the text "null".
 */
package com.jalrilor.sdk;

public final class StringUtil {
    public static String concat(final String arg1, final String arg2) {
        return arg1 + arg2;
    }
}

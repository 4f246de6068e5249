package com.ixmefen.android.dependencies;

/**
 * Utilities for handling strings.
 */
public class StringUtils {

    /**
     * Indicates if a String is {@code null}, empty or contains only whitespace characters.
     * @param string String, may be {@code null}
     * @return {@code true} if blank string (no non-whitespace character)
     */
    public static boolean isBlank(String string) {
        // trim() removes only characters up to U+0020, so other Unicode spaces count as content.
        return string == null || string.trim().isEmpty();
    }
}

// Stand-in for the string obfuscator's runtime state holder, which cannot be had; it decodes nothing.
package com.cipher.util;

public final class RotatingCharCipher {

    public static char currentChar;
    public static int index;
    public static final Object lock = new Object();
    public static int rotation;

    private RotatingCharCipher() {
    }
}

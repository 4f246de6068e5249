// Stand-in for the string obfuscator's runtime state holder, which cannot be had; it decodes nothing.
package com.strings.cipher;

public final class RotatingCharCipher {

    public static char current;
    public static int index;
    public static final Object lock = new Object();
    public static int position;
    public static int rotation;
    public static int shift;
    public static char value;

    private RotatingCharCipher() {
    }
}

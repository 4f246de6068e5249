// Stand-in for the string obfuscator's runtime state holder, which cannot be had; it decodes nothing.
package com.cipher.strings;

public final class TeaCipher {

    public static int index;
    public static int left;
    public static final Object lock = new Object();
    public static int right;

    public static void mixKeys(int[] keys) {
    }

    public static int roundFunction(int value) {
        return value;
    }

    private TeaCipher() {
    }
}

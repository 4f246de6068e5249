// Stand-in for the string obfuscator's runtime state holder, which cannot be had; it decodes nothing.
package com.cipher.core;

public final class TeaCipher {

    public static int index;
    public static int left;
    public static final Object lock = new Object();
    public static int right;

    public static int mix(int value) {
        return value;
    }

    public static void prepareKeys(int[] keys) {
    }

    private TeaCipher() {
    }
}

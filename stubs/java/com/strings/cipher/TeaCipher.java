// Stand-in for the string obfuscator's runtime state holder, which cannot be had; it decodes nothing.
package com.strings.cipher;

public final class TeaCipher {

    public static int blockCounter;
    public static int index;
    public static int left;
    public static final Object lock = new Object();
    public static int right;
    public static int v0;
    public static int v1;

    public static void calculateV0(int[] keys) {
    }

    public static void invertKey(int[] keys) {
    }

    public static void reverseKey(int[] keys) {
    }

    public static int roundFunction(int value) {
        return value;
    }

    public static void transformKeys(int[] keys) {
    }

    private TeaCipher() {
    }
}

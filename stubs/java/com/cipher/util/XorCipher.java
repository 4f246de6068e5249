// Stand-in for the string obfuscator's runtime state holder, which cannot be had; it decodes nothing.
package com.cipher.util;

public final class XorCipher {

    public static int index;
    public static int key;
    public static final Object lock = new Object();

    private XorCipher() {
    }
}

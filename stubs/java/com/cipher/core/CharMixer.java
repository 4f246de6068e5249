// Stand-in for the string obfuscator's runtime state holder, which cannot be had; it decodes nothing.
package com.cipher.core;

public final class CharMixer {

    public static int index;
    public static final Object lock = new Object();
    public static char state;

    private CharMixer() {
    }
}

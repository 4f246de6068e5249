// Stand-in for the string obfuscator's runtime state holder, which cannot be had; it decodes nothing.
package com.runtime.strings;

public final class CipherState {

    public static char current;
    public static int index;
    public static int key;
    public static char previous;
    public static int sourceIndex;
    public static final Object stateLock = new Object();

    private CipherState() {
    }
}

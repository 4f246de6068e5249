// Stand-in for the string obfuscator's runtime state holder, which cannot be had; it decodes nothing.
package com.guard.strings;

public final class CipherState {

    public static int counter;
    public static char current;
    public static int key;
    public static final Object lock = new Object();
    public static int pointer;
    public static char previous;

    private CipherState() {
    }
}

// Stand-in for the string obfuscator's runtime state holder, which cannot be had; it decodes nothing.
package com.cipher.state;

public final class CipherState {

    public static int count;
    public static char current;
    public static int index;
    public static int key;
    public static final Object lock = new Object();
    public static char previous;

    private CipherState() {
    }
}

// Stand-in for the string obfuscator's runtime state holder, which cannot be had; it decodes nothing.
package com.strings.cipher;

public final class CipherState {

    public static int count;
    public static int counter;
    public static char current;
    public static int index;
    public static int key;
    public static final Object lock = new Object();
    public static int position;
    public static char previous;

    private CipherState() {
    }
}

// Stand-in for the string obfuscator's runtime state holder, which cannot be had; it decodes nothing.
package com.strings.cipher;

public final class PlayfairCipher {

    public static char first;
    public static int firstColumn;
    public static int firstRow;
    public static int index;
    public static final Object lock = new Object();
    public static char second;
    public static int secondColumn;
    public static int secondRow;

    private PlayfairCipher() {
    }
}

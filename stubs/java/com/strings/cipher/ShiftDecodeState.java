// Stand-in for the string obfuscator's runtime state holder, which cannot be had; it decodes nothing.
package com.strings.cipher;

public final class ShiftDecodeState {

    public static int index;
    public static final Object lock = new Object();

    private ShiftDecodeState() {
    }
}

// Stand-in for the string obfuscator's runtime state holder, which cannot be had; it decodes nothing.
package com.cipher.state;

public final class StringDecodeState {

    public static final Object lock = new Object();
    public static int position;

    private StringDecodeState() {
    }
}

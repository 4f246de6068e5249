// Stand-in for the string obfuscator's runtime state holder, which cannot be had; it decodes nothing.
package com.runtime.strings;

public final class StringDecodeState {

    public static final Object decodeLock = new Object();
    public static int position;

    private StringDecodeState() {
    }
}

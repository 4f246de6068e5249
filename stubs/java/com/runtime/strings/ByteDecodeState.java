// Stand-in for the string obfuscator's runtime state holder, which cannot be had; it decodes nothing.
package com.runtime.strings;

public final class ByteDecodeState {

    public static final Object decodeLock = new Object();
    public static int index;
    public static int length;

    private ByteDecodeState() {
    }
}

// Stand-in for the string obfuscator's runtime state holder, which cannot be had; it decodes nothing.
package com.strings.decoder;

public final class ArrayDecodeState {

    public static int index;
    public static final Object lock = new Object();
    public static int position;

    public static char[] preprocess(long key, char[] input, int length) {
        return pad(input);
    }

    // The four leading chars that the callers skip, then the input as it is.
    private static char[] pad(char[] input) {
        char[] out = new char[4 + (input == null ? 0 : input.length)];
        if (input != null) System.arraycopy(input, 0, out, 4, input.length);
        return out;
    }

    private ArrayDecodeState() {
    }
}

// Stand-in for the card emulation SDK, which cannot be had.
package net.drarimex.hce.library.obfuscated;

/**
 * The SDK's hidden-string lookup. The stand-in does not decode: it gives back the text it is
 * given, whatever the key.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String indexOf(final int key, final String text) {
        return text;
    }
}

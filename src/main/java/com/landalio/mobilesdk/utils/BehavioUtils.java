/*
 * Deflate-compresses a string and returns it as single-line Base64, or hands the input back
 * unchanged if an I/O error occurs. The log tag and the method name used in log messages are built
 * at runtime by decode calls.
 */
package com.landalio.mobilesdk.utils;

import android.util.Base64;

import com.landalio.ClassicKeys;
import com.landalio.CommonModule;
import com.landalio.SeedRng;
import com.landalio.XorShiftRandom;
import com.landalio.Xoroshiro128;
import com.landalio.mobilesdk.LogBridge;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DeflaterOutputStream;

/**
 * Behavio Utility class providing general helper functions.
 */
@Deprecated
public class BehavioUtils {
    public static final String logTag = Xoroshiro128.decodeShort("", (char) (XorShiftRandom.key() ^ 0x66623171),
            (char) (XorShiftRandom.key() ^ 0x666231b9));

    /**
     * Compress a String using deflate compression
     * @param json The data to compress
     * @return The Base64-encoded compressed data, or the given data if compression fails
     */
    public static String compress(String json) {
        final String METHOD_NAME = Xoroshiro128.decodeLong("", (char) (XorShiftRandom.key() ^ 0x6662311c),
                (char) (SeedRng.key() ^ 0x41e6be3d), (char) (ClassicKeys.key() ^ 0xcd889ca6));
        // Initial capacity is only a sizing hint based on the character count; the buffer grows as
        // needed. A null input throws here, before the try block.
        ByteArrayOutputStream out = new ByteArrayOutputStream(json.length());
        DeflaterOutputStream deflaterOutput = new DeflaterOutputStream(out);

        try {
            // getBytes uses the platform default charset, so the compressed bytes depend on it.
            deflaterOutput.write(json.getBytes());
            // Closing finishes the deflate stream and flushes its last bytes; reading the buffer
            // before this would give truncated data.
            deflaterOutput.close();
            // NO_WRAP keeps the encoded result free of line breaks.
            String output = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
            out.close();
            return output;
        }
        catch (IOException e) {
            LogBridge.e(Xoroshiro128.decodeLong("", (char) (SeedRng.key() ^ 0x41e6bec2), (char) (ClassicKeys.key() ^ 0xcd889c83),
                    (char) (CommonModule.key() ^ 0x893e6dec)),
                    Xoroshiro128.decodeLong("", (char) (ClassicKeys.key() ^ 0xcd889c5b), (char) (SeedRng.key() ^ 0x41e6be5f),
                    (char) (SeedRng.key() ^ 0x41e6be25)), e);
            // Callers get either Base64 deflate data or the original uncompressed text.
            return json;
        }
    }
}

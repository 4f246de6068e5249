/*
 * Builds log text and provides a trace entry point that writes nothing. format joins a decoded
 * prefix, the message, a decoded separator and the tag. The decoded pieces come from decodeChunks,
 * which holds StringDecodeState.decodeLock while it uses that class's shared position cursor. Both
 * format and trace advance stateIndex from sequenceIndex.
 */
package com.ta.android.monitoring;

import android.view.View;
import android.view.ViewConfiguration;

import com.runtime.strings.StringDecodeState;

/**
 * Logging helper of the monitoring package
 */
public class Log {

    private static final boolean LOGS_ENABLED = false;
    private static final String TAG = "";
    private static char xorKeyA = 0x959c;
    private static char xorKeyB = 0x1bc0;
    private static char xorKeyC = 0x2bda;
    private static char xorKeyD = 0xd51d;
    /**
     * sequenceIndex is never written in this class, so it stays 0 and every sum below that reads
     * it is fixed.
     */
    private static int sequenceIndex;
    private static int stateIndex = 1;

    // Decrypts the input two characters at a time, 16 rounds per pair
    private static String decodeChunks(String input, int length) {
        char[] inputChars = input != null ? input.toCharArray() : null;
        synchronized (StringDecodeState.decodeLock) {
            // The input length must be even, since each step reads two chars, and length must not
            // exceed it.
            char[] buffer = new char[inputChars.length];
            StringDecodeState.position = 0;
            char[] pair = new char[2];
            while (StringDecodeState.position < inputChars.length) {
                pair[0] = inputChars[StringDecodeState.position];
                pair[1] = inputChars[StringDecodeState.position + 1];
                int complexityFactor = 58224;
                for (int i = 0; i < 16; i++) {
                    // pair[1] is lowered using pair[0], then pair[0] using the new pair[1].
                    // complexityFactor starts at 58224 and drops by 40503 each round, so each of
                    // the 16 rounds uses a different offset. Char arithmetic wraps modulo 65536.
                    pair[1] -= (pair[0] + complexityFactor) ^ ((pair[0] << 4) + xorKeyD) ^ ((pair[0] >>> 5) + xorKeyA);
                    pair[0] -= ((pair[1] + complexityFactor) ^ ((pair[1] << 4) + xorKeyB)) ^ ((pair[1] >>> 5) + xorKeyC);
                    complexityFactor -= 40503;
                }
                buffer[StringDecodeState.position] = pair[0];
                buffer[StringDecodeState.position + 1] = pair[1];
                StringDecodeState.position += 2;
            }
            return new String(buffer, 0, length);
        }
    }

    private static String format(String msg, String tag) {
        // getDefaultSize with a measure spec of 0 (UNSPECIFIED) returns its size argument 0, so
        // the prefix is decoded with length 1.
        String s = new StringBuilder().append(decodeChunks("", View.getDefaultSize(0, 0) + 1).intern()).append(msg)
                .append(decodeChunks("", (ViewConfiguration.getTapTimeout() >> 16) + 2).intern()).append(tag).toString();
        // sequenceIndex is 0, so next is always 115: stateIndex becomes 115 and the even branch is
        // not taken.
        int next = sequenceIndex + 115;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            int zero = 45 / 0;
        }
        return s;
    }

    /**
     * Trace entry point; produces no output.
     *
     * @param tag Tag associated with the log
     * @param msg Message associated with the log
     */
    public static void trace(String tag, String msg) {
        // next is always 79, so stateIndex becomes 79.
        int next = sequenceIndex + 79;
        stateIndex = next % 128;
        int parity = next % 2;
    }
}

/*
 * Builds the exception message by formatting the caller's message and the safe state's text into a
 * template returned by decodeString. decodeString reverses a block cipher over pairs of chars with
 * four char keys kept in static fields, holding BlockCipherState's lock while it runs.
 */
package com.talnora.fpl.ita.secu.bw.client.safe.exceptions;

import android.view.KeyEvent;

import com.cipher.state.BlockCipherState;
import com.talnora.fpl.ita.secu.bw.client.safe.SafeState;

/**
 * Thrown when an error occurred with secure storage state (check anormal call)
 */
public class SafeStateException extends SafeException {

    private static char maskA = '\u1bdb';
    private static char maskB = '\u46e2';
    private static char maskC = '\ucfe9';
    private static char maskD = '\ufad5';

    /**
     * state must not be null, since its toString() is called.
     */
    public SafeStateException(String msg, SafeState state) {
        super(String.format(decodeString("", KeyEvent.getDeadChar(0, 0) + 51).intern(), msg, state.toString()));
    }

    /**
     * Decodes the string two chars at a time with 16 rounds of a block cipher, keeping the first length chars.
     */
    private static String decodeString(String string, int length) {

        char[] charEncod = (char[]) (string != null ? string.toCharArray() : string);

        synchronized (BlockCipherState.lock) {

            char[] resChar = new char[charEncod.length];

            for (BlockCipherState.index = 0; BlockCipherState.index < charEncod.length; BlockCipherState.index += 2) {
                // Chars are read in pairs, so the input length must be even.
                char[] tChar = new char[]{charEncod[BlockCipherState.index], charEncod[BlockCipherState.index + 1]};

                char h;
                // 58224 equals 16 times 40503 modulo 65536, so stepping down by 40503 reaches 0
                // after exactly 16 rounds.
                for (h = 58224; h != 0; h -= 40503) {
                    // Each round undoes the second char first, then the first, using the other
                    // char of the pair.
                    tChar[1] -= (char) ((tChar[0] << 4) + maskB ^ tChar[0] + h ^ (tChar[0] >>> 5) + maskC);
                    tChar[0] -= (char) ((tChar[1] << 4) + maskA ^ tChar[1] + h ^ (tChar[1] >>> 5) + maskD);
                }

                resChar[BlockCipherState.index] = tChar[0];
                resChar[(BlockCipherState.index + 1)] = tChar[1];
            }

            String strResult = new String(resChar, 0, length);
            return strResult;
        }
    }
}

/*
 * Defines a checked exception that carries a ReturnCodeSDK alongside its message. The message is a
 * fixed prefix, rebuilt at construction by the private decode helper, followed by the caller's
 * text. decode shifts each source character by an offset minus charShift, optionally rotates the
 * result left, and optionally reverses it, keeping its loop state in shared static fields of
 * RotatingCharCipher under that class's lock.
 */
package com.alremex.ta.security.blackandwhite.exception;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;
import com.strings.cipher.RotatingCharCipher;

public class BlackAndWhiteException extends Exception {

    private static int counterState = 1;
    private static int counterSeed;
    /**
     * Subtracted from every character in decode after the offset is added.
     */
    private static int charShift = 187;
    private final ReturnCodeSDK returnCodeSDK;

    public BlackAndWhiteException(ReturnCodeSDK returnCodeSDK, String message) {
        // The caller's message is appended after the decoded prefix, so getMessage() always begins
        // with that prefix.
        super(decode((ViewConfiguration.getLongPressTimeout() >> 16) + 6, true, (ViewConfiguration.getFadingEdgeLength() >> 16) + 270, "", 15 - TextUtils.getOffsetAfter("", 0)).intern() + message);

        this.returnCodeSDK = returnCodeSDK;
    }

    // Decodes an obfuscated string by shifting, rotating and optionally reversing its characters
    private static String decode(int rotation, boolean reverse, int offset, String source, int length) {
        // A null source leaves chars null.
        char[] chars = source != null ? source.toCharArray() : null;
        synchronized (RotatingCharCipher.lock) {
            // The output length comes from the length argument, so the source must hold at least
            // that many characters.
            char[] result = new char[length];
            RotatingCharCipher.position = 0;
            while (RotatingCharCipher.position < length) {
                RotatingCharCipher.value = chars[RotatingCharCipher.position];
                // Arithmetic wraps as char: a source 'a' (97) with offset 200 becomes 297, and
                // subtracting charShift 187 gives 110, which is 'n'.
                result[RotatingCharCipher.position] = (char) (RotatingCharCipher.value + offset);
                result[RotatingCharCipher.position] -= charShift;
                RotatingCharCipher.position++;
            }
            // A left rotation by the given amount, which must not exceed length: for "abcde" with
            // rotation 2, "ab" moves to the end, giving "cdeab".
            if (rotation > 0) {
                RotatingCharCipher.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - RotatingCharCipher.shift, RotatingCharCipher.shift);
                System.arraycopy(copy, RotatingCharCipher.shift, result, 0, length - RotatingCharCipher.shift);
            }
            // Reversal runs after the rotation, so "cdeab" from the example above becomes "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                RotatingCharCipher.position = 0;
                while (RotatingCharCipher.position < length) {
                    reversed[RotatingCharCipher.position] = result[length - RotatingCharCipher.position - 1];
                    RotatingCharCipher.position++;
                }
                result = reversed;
            }
            return new String(result);
        }
    }

    public ReturnCodeSDK getReturnCodeSDK() {
        int seed = counterSeed;
        counterState = (seed + 117) % 128;
        ReturnCodeSDK returnCodeSDK = this.returnCodeSDK;
        int next = seed + 111;
        counterState = next % 128;
        if (next % 2 == 0) {
            // Deliberately raises an ArithmeticException on this branch
            int trap = 45 / 0;
        }
        return returnCodeSDK;
    }
}

/*
 * Returns a string decoded from a slice of the static encodedChars table. Whether it is reversed
 * depends on the parity of an internal counter. The decoder copies the slice described by its int
 * array (offset, length, shift, rotation) and optionally rebuilds each char from a bit string and
 * the previous output char. It then rotates, reverses and subtracts the shift, all under
 * DeltaCharCipher.lock because it writes that class's static index.
 */
package com.ta.android.business.trc.detector;

import com.strings.cipher.DeltaCharCipher;

import java.nio.charset.Charset;

public class SeaIdDetector extends ADetector implements IDetector {

    private static int lastSequence;
    private static int sequenceValue = 1;
    private static char[] encodedChars = {};

    // Decodes an obfuscated string from a slice of the shared character table
    private static String decodeDeltaText(String str, int[] iArr, boolean z) {
        // ISO-8859-1 maps each char to one byte, and only a byte equal to 1 sets the extra low bit
        // below.
        byte[] bits = str != null ? str.getBytes(Charset.forName("ISO-8859-1")) : null;
        String result;
        synchronized (DeltaCharCipher.lock) {
            // iArr needs at least four entries, and offset + length must lie within encodedChars,
            // or the copy throws.
            int offset = iArr[0];
            int length = iArr[1];
            int shift = iArr[2];
            int rotation = iArr[3];
            char[] cArr = new char[length];
            System.arraycopy(encodedChars, offset, cArr, 0, length);
            if (bits != null) {
                char[] cArr2 = new char[length];
                DeltaCharCipher.index = 0;
                char previous = '\0';
                while (DeltaCharCipher.index < length) {
                    int position = DeltaCharCipher.index;
                    if (bits[position] == 1) {
                        // Each output char is twice the stored char plus the bit, minus the
                        // previous output char; for example, stored 50, bit 1 and previous 40 give
                        // 61.
                        cArr2[position] = (char) ((cArr[position] << 1) + 1 - previous);
                    } else {
                        cArr2[position] = (char) ((cArr[position] << 1) - previous);
                    }
                    previous = cArr2[position];
                    DeltaCharCipher.index = position + 1;
                }
                cArr = cArr2;
            }
            // The first rotation chars move to the end, as in a left rotation; rotation must not
            // exceed length.
            if (rotation > 0) {
                char[] cArr2 = new char[length];
                System.arraycopy(cArr, 0, cArr2, 0, length);
                int split = length - rotation;
                System.arraycopy(cArr2, 0, cArr, split, rotation);
                System.arraycopy(cArr2, rotation, cArr, 0, split);
            }
            if (z) {
                char[] cArr2 = new char[length];
                DeltaCharCipher.index = 0;
                while (DeltaCharCipher.index < length) {
                    int position = DeltaCharCipher.index;
                    cArr2[position] = cArr[length - position - 1];
                    DeltaCharCipher.index = position + 1;
                }
                cArr = cArr2;
            }
            // The shift is subtracted last, after rotation and reversal, and only when it is
            // positive.
            if (shift > 0) {
                DeltaCharCipher.index = 0;
                while (DeltaCharCipher.index < length) {
                    int position = DeltaCharCipher.index;
                    cArr[position] -= iArr[2];
                    DeltaCharCipher.index = position + 1;
                }
            }
            result = new String(cArr);
        }
        return result;
    }

    @Override
    public String getValue() {
        // Counter parity alone decides whether the reversing variant is used.
        int next = lastSequence + 15;
        sequenceValue = next % 128;
        return (next % 2 == 0 ? decodeDeltaText(null, new int[]{}, false)
                : decodeDeltaText(null, new int[]{}, true)).intern();
    }


}

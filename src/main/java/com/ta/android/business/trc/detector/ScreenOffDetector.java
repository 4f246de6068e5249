/*
 * Returns a constant string decoded by XORing each char with multiplier * position and the low 16
 * bits of xorKey. The multiplier is chosen by the parity of an internal counter. Decoding runs
 * under XorCipher.lock because it writes that class's static multiplier and index.
 */
package com.ta.android.business.trc.detector;

import android.widget.ExpandableListView;

import com.strings.cipher.XorCipher;

public class ScreenOffDetector extends ADetector implements IDetector {

    private static long xorKey = -6195126265317397418L;
    private static int lastSequenceValue;
    private static int sequenceValue = 1;

    // Decodes an obfuscated string by XOR with a position-dependent key
    private static String decodeXorText(String str, int multiplier) {
        char[] chars = str != null ? str.toCharArray() : null;
        synchronized (XorCipher.lock) {
            XorCipher.multiplier = multiplier;
            char[] decoded = new char[chars.length];
            XorCipher.index = 0;
            while (XorCipher.index < chars.length) {
                int position = XorCipher.index;
                // The cast to char keeps only the low 16 bits of the long result; at position 0
                // only xorKey affects the char.
                decoded[position] = (char) (int) (chars[position] ^ XorCipher.multiplier * position ^ xorKey);
                XorCipher.index++;
            }
            return new String(decoded);
        }
    }

    @Override
    public String getValue() {
        // Odd and even counter values select different multipliers, so the same input can decode
        // differently across calls.
        int next = lastSequenceValue + 3;
        sequenceValue = next % 128;
        return decodeXorText("",
                next % 2 != 0 ? 6007 - ExpandableListView.getPackedPositionType(0L)
                        : ExpandableListView.getPackedPositionType(0L) * 30972).intern();
    }
}

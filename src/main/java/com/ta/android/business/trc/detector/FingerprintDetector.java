/*
 * Returns Build.FINGERPRINT, or a five-char decoded fallback when the fingerprint is null or
 * empty. decode XORs each char of encodedChars, starting at start, with index times xorKey and
 * with a key char. It holds IndexState.lock because its loop index is a shared static. Static
 * counters modulo 128 pick a branch by parity.
 */
package com.ta.android.business.trc.detector;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import com.stringcodec.runtime.IndexState;

public class FingerprintDetector extends ADetector implements IDetector {
    private static int savedState = 1;
    private static int currentState;
    private static char[] encodedChars = {};
    private static long xorKey = 3486562942381657267L;

    private static String decode(char key, int start, int length) {
        synchronized (IndexState.lock) {
            char[] decoded = new char[length];
            IndexState.index = 0;
            while (true) {
                int index = IndexState.index;
                if (index >= length) {
                    return new String(decoded);
                }
                // The long product is cast to int and then to char, so only its low 16 bits affect
                // the result.
                decoded[index] = (char) (int) (encodedChars[start + index] ^ index * xorKey ^ key);
                index++;
                IndexState.index = index;
            }
        }
    }

    @Override
    public String getValue() {
        int step = currentState + 85;
        savedState = step % 128;
        String value;
        // An odd step takes the first arm. Both arms replace a null fingerprint with the same
        // fallback.
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            value = Build.FINGERPRINT;
            if ((value != null ? 0 : 1) == 1) {
                // Searching an empty string for '0' returns -1, so the key char is 0. The start
                // offset is 0, and because Color.green(0) is 0 the length is 5.
                value = decode((char) (TextUtils.indexOf("", '0', 0) + 1), TextUtils.getOffsetBefore("", 0), 5 - Color.green(0))
                        .intern();
                int nextStep = savedState + 27;
                currentState = nextStep % 128;
                int parity = nextStep % 2;
                return value;
            }
        } else {
            value = Build.FINGERPRINT;
            int marker;
            try {
                int quotient = 91 / 0;
                marker = value != null ? 92 : 22;
            } catch (Throwable e) {
                throw e;
            }
            if (marker == 22) {
                value = decode((char) (TextUtils.indexOf("", '0', 0) + 1), TextUtils.getOffsetBefore("", 0), 5 - Color.green(0))
                        .intern();
                int nextStep = savedState + 27;
                currentState = nextStep % 128;
                int parity = nextStep % 2;
                return value;
            }
        }
        // The 8/53 ternary is true only for an empty fingerprint, which gets the same fallback as
        // null.
        if ((value.isEmpty() ? 8 : 53) != 53) {
            value = decode((char) (TextUtils.indexOf("", '0', 0) + 1), TextUtils.getOffsetBefore("", 0), 5 - Color.green(0))
                    .intern();
        }
        int nextStep = savedState + 27;
        currentState = nextStep % 128;
        int parity = nextStep % 2;
        return value;
    }
}

/*
 * Computes a Base64 hash of a file whose path is decoded at runtime. If the file can't be read, it
 * returns a decoded constant instead. The private decoder runs a 16-round Feistel-style pass over
 * pairs of ints. It holds TeaCipher.lock because it writes TeaCipher's shared static fields index,
 * left and right. getValue also advances two static counters, which stay within 0..127.
 */
package com.ta.android.business.trc.detector;

import android.graphics.Color;
import android.view.ViewConfiguration;

import com.strings.cipher.TeaCipher;

import java.io.IOException;

public class LibSSLHashDetector extends ADetector implements IDetector {

    private static int sequenceValue = 1;
    private static int lastSequenceValue;
    private static int[] seedKey = {};

    // Decodes an obfuscated string stored as pairs of 32-bit words
    private static String decryptTeaText(int[] encoded, int length) {
        synchronized (TeaCipher.lock) {
            char[] block = new char[4];
            char[] decoded = new char[encoded.length << 1];
            // The key is cloned because invertKey is applied to it before and after every block,
            // so seedKey itself is never changed by those calls.
            int[] key = seedKey.clone();
            TeaCipher.index = 0;
            // Each pass consumes two ints (one block) and writes four chars, so encoded must have
            // an even length or encoded[position + 1] reads past its end.
            while (TeaCipher.index < encoded.length) {
                int position = TeaCipher.index;
                int high = encoded[position];
                char c0 = block[0] = (char) (high >> 16);
                char c1 = block[1] = (char) high;
                char c2 = block[2] = (char) (encoded[position + 1] >> 16);
                char c3 = block[3] = (char) encoded[position + 1];
                TeaCipher.left = (c0 << 16) + c1;
                TeaCipher.right = (c2 << 16) + c3;
                TeaCipher.invertKey(key);
                for (int round = 0; round < 16; round++) {
                    TeaCipher.right = TeaCipher.roundFunction(TeaCipher.left ^= key[round]) ^ TeaCipher.right;
                    int swap = TeaCipher.left;
                    TeaCipher.left = TeaCipher.right;
                    TeaCipher.right = swap;
                }
                // After the 16 rounds, the final swap is undone and the halves are XORed with
                // key[16] and key[17], so the key needs at least 18 entries.
                int swap = TeaCipher.left;
                TeaCipher.left = TeaCipher.right;
                TeaCipher.right = swap;
                TeaCipher.right = swap ^ key[16];
                TeaCipher.left ^= key[17];
                int left = TeaCipher.left;
                block[0] = (char) (left >>> 16);
                block[1] = (char) left;
                int right = TeaCipher.right;
                block[2] = (char) (right >>> 16);
                block[3] = (char) right;
                TeaCipher.invertKey(key);
                int outPosition = TeaCipher.index;
                decoded[outPosition << 1] = block[0];
                decoded[(outPosition << 1) + 1] = block[1];
                decoded[(outPosition << 1) + 2] = block[2];
                decoded[(outPosition << 1) + 3] = block[3];
                TeaCipher.index = outPosition + 2;
            }
            // length trims block padding and must not exceed twice encoded.length; for example,
            // two ints give four chars, and a length of 3 keeps the first three.
            return new String(decoded, 0, length);
        }
    }

    @Override
    public String getValue() {
        int next = sequenceValue + 55;
        lastSequenceValue = next % 128;
        String path = decryptTeaText(new int[]{}, 21 - Color.green(0)).intern();
        String hash;
        try {
            // Any IOException from reading or hashing the file is caught below and replaced by a
            // decoded fallback string rather than propagated.
            hash = hashB64(getFile(path));
            int step = sequenceValue + 1;
            lastSequenceValue = step % 128;
        } catch (IOException e) {
            hash = decryptTeaText(new int[]{},
                    5 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern();
        }
        int check = lastSequenceValue + 65;
        sequenceValue = check % 128;
        if (check % 2 != 0) {
            return hash;
        }
        throw null;
    }
}

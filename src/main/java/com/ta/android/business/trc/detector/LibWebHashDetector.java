/*
 * Hashes one of two decoded file paths as Base64 and returns a decoded fallback string when
 * neither can be read. The second path is tried only when the first is not found. The decoder
 * reverses a Playfair-style digraph substitution over a square table of gridSize by gridSize
 * cells. It keeps its working state in PlayfairCipher's static fields, so the whole pass runs
 * under PlayfairCipher.lock. Two static counters are advanced on each call and stay within 0..127.
 */
package com.ta.android.business.trc.detector;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import com.strings.cipher.PlayfairCipher;

import java.io.FileNotFoundException;
import java.io.IOException;

public class LibWebHashDetector extends ADetector implements IDetector {

    private static int sequenceValue = 1;
    private static int lastSequence;
    private static char gridSize = 5;
    private static char[] alphabet = {};

    // Decodes an obfuscated string by reversing a grid-based digraph substitution
    private static String decodePlayfairText(int length, String str, byte shift) {
        // chars is null only when str is null, and then any positive length fails with a
        // NullPointerException at the first character read.
        char[] chars = str != null ? str.toCharArray() : null;
        String result;
        synchronized (PlayfairCipher.lock) {
            char[] table = alphabet;
            char size = gridSize;
            char[] decoded = new char[length];
            // An odd trailing character has no partner, so it is only shifted back; for example,
            // length 5 decodes chars 0..3 as pairs and sets char 4 to chars[4] - shift.
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                PlayfairCipher.index = 0;
                while (PlayfairCipher.index < length) {
                    PlayfairCipher.first = chars[PlayfairCipher.index];
                    PlayfairCipher.second = chars[PlayfairCipher.index + 1];
                    // Two identical characters in a pair are likewise only shifted, with no table
                    // lookup.
                    if (PlayfairCipher.first == PlayfairCipher.second) {
                        decoded[PlayfairCipher.index] = (char) (PlayfairCipher.first - shift);
                        decoded[PlayfairCipher.index + 1] = (char) (PlayfairCipher.second - shift);
                    } else {
                        // Each character code is read as a cell number: with size 5, code 12 is
                        // row 2, column 2. Codes are expected to be below size * size so that
                        // table lookups stay in range.
                        PlayfairCipher.firstRow = PlayfairCipher.first / size;
                        PlayfairCipher.firstColumn = PlayfairCipher.first % size;
                        PlayfairCipher.secondRow = PlayfairCipher.second / size;
                        PlayfairCipher.secondColumn = PlayfairCipher.second % size;
                        // When both cells share a column, each moves up one row with wraparound;
                        // with size 5, rows 0 and 3 become 4 and 2.
                        if (PlayfairCipher.firstColumn == PlayfairCipher.secondColumn) {
                            PlayfairCipher.firstRow = (PlayfairCipher.firstRow + size - 1) % size;
                            PlayfairCipher.secondRow = (PlayfairCipher.secondRow + size - 1) % size;
                            int firstCell = PlayfairCipher.firstRow * size + PlayfairCipher.firstColumn;
                            int secondCell = PlayfairCipher.secondRow * size + PlayfairCipher.secondColumn;
                            int position = PlayfairCipher.index;
                            decoded[position] = table[firstCell];
                            decoded[position + 1] = table[secondCell];
                        } else if (PlayfairCipher.firstRow == PlayfairCipher.secondRow) {
                            PlayfairCipher.firstColumn = (PlayfairCipher.firstColumn + size - 1) % size;
                            PlayfairCipher.secondColumn = (PlayfairCipher.secondColumn + size - 1) % size;
                            int firstCell = PlayfairCipher.firstRow * size + PlayfairCipher.firstColumn;
                            int secondCell = PlayfairCipher.secondRow * size + PlayfairCipher.secondColumn;
                            int position = PlayfairCipher.index;
                            decoded[position] = table[firstCell];
                            decoded[position + 1] = table[secondCell];
                        } else {
                            int firstCell = PlayfairCipher.firstRow * size + PlayfairCipher.secondColumn;
                            int secondCell = PlayfairCipher.secondRow * size + PlayfairCipher.firstColumn;
                            int position = PlayfairCipher.index;
                            decoded[position] = table[firstCell];
                            decoded[position + 1] = table[secondCell];
                        }
                    }
                    PlayfairCipher.index += 2;
                }
            }
            // The result always has exactly the requested length, including the odd trailing
            // character.
            result = new String(decoded);
        }
        return result;
    }

    @Override
    public String getValue() {
        int next = lastSequence + 53;
        sequenceValue = next % 128;
        String primaryPath = decodePlayfairText((ViewConfiguration.getTapTimeout() >> 16) + 25,
                "",
                (byte) (14 - Gravity.getAbsoluteGravity(0, 0))).intern();
        String fallbackPath = decodePlayfairText(33 - Color.alpha(0),
                "",
                (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 70)).intern();
        String hash;
        // Only a FileNotFoundException on the first path leads to the second path. Any other
        // IOException there goes to the last catch and its fallback.
        try {
            hash = hashB64(getFile(primaryPath));
        } catch (FileNotFoundException e) {
            try {
                hash = hashB64(getFile(fallbackPath));
            } catch (IOException e1) {
                // The fallback length comes from the sign of elapsed realtime: a positive clock
                // gives 6 - 1 = 5 characters.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                hash = decodePlayfairText(6 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), "",
                        (byte) (34 - View.MeasureSpec.getMode(0))).intern();
            }
        } catch (IOException e) {
            // This fallback is used when the first file exists but reading or hashing it fails.
            hash = decodePlayfairText(Drawable.resolveOpacity(0, 0) + 5, "",
                    (byte) (33 - TextUtils.indexOf("", '0'))).intern();
        }
        // Counter updates do not affect the returned hash.
        int step = sequenceValue + 69;
        lastSequence = step % 128;
        return hash;
    }
}

/*
 * Shows a long Toast on the main thread when two strings built by decodeText differ, and holds the
 * decoders for that check and for the Toast text. decodeText builds text as a running sum of table
 * entries under CipherState.stateLock. The posted Runnable's decodeBlocks builds text from an
 * alphabet block under DeltaCharCipher.decodeLock. Both keep their cursors in those shared static
 * objects, so each holds its lock for the whole decode. stateA and stateB are advanced in turn on
 * entry and exit, and their values feed only their own parity sums.
 */
package com.ta.android.monitoring;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import java.nio.charset.StandardCharsets;

import com.runtime.strings.CipherState;
import com.runtime.strings.DeltaCharCipher;

/**
 * Utility class for monitoring package
 */
public class Utils {

    private static final String DEV_WARNING_MESSAGE = "You are using a DEBUG version of the TA SDK !!";
    private static int keyOffsetA = -214988114;
    private static int keyOffsetB = 1387335421;
    private static short[] encodedChars;
    private static byte[] encodedBytes = {};
    /**
     * counter is never written in this class, so decodeText always adds 79 to its length argument.
     */
    private static int counter = 79;
    private static int stateA = 1;
    private static int stateB;

    /**
     * Display a warning message in a Toast if the SDK is built with DEBUG build type
     *
     * @param context Context used to display the Toast
     */
    public static void buildTypeWarning(final Context context) {
        int entry = stateB + 85;
        stateA = entry % 128;
        int entryBranch = entry % 2;
        // isDevVersion is true only when the two decoded strings differ. Interning them does not
        // change the equals result.
        final boolean isDevVersion = !decodeText((byte) KeyEvent.getDeadChar(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0) + 214988228, -80 - (ViewConfiguration.getKeyRepeatDelay() >> 16), -1387335422 - TextUtils.lastIndexOf("", '0', 0, 0), (short) ExpandableListView.getPackedPositionGroup(0)).intern().equals(decodeText((byte) (ViewConfiguration.getJumpTapTimeout() >> 16), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 214988228, (ViewConfiguration.getDoubleTapTimeout() >> 16) -80, (ViewConfiguration.getEdgeSlop() >> 16) - 1387335421, (short) TextUtils.getCapsMode("", 0, 0)).intern());
        if (isDevVersion) {
            // Posting to a Handler on the main Looper lets the Toast be created on a thread with a
            // Looper, whatever thread calls this method.
            Handler showWarningHandler = new Handler(Looper.getMainLooper());
            showWarningHandler.post(new Runnable() {

                private static int offset;
                private static int rotation = 1;
                private static char[] alphabet = {};

                private static String decodeBlocks(String input, int[] params, boolean reverse) {
                    byte[] decodeChars = input != null ? input.getBytes(StandardCharsets.ISO_8859_1) : null;
                    synchronized (DeltaCharCipher.decodeLock) {
                        // params holds, in order, the alphabet start, the block length, a value
                        // subtracted from every char (used only when positive) and a left-rotation
                        // amount.
                        int startOffset = params[0];
                        int blockLength = params[1];
                        int cutOffsetLength = params[2];
                        int reverseLength = params[3];

                        char[] reversed = new char[blockLength];
                        System.arraycopy(alphabet, startOffset, reversed, 0, blockLength);
                        if (decodeChars != null) {
                            char[] nlchars = new char[blockLength];
                            DeltaCharCipher.position = 0;
                            char previous = 0;
                            // When input bytes are given, each char becomes twice the alphabet
                            // char, plus one if its input byte is 1, minus the previous output
                            // char. For example, alphabet char 5, byte 1 and previous 3 give 10 +
                            // 1 - 3 = 8. The input needs at least blockLength bytes.
                            while (DeltaCharCipher.position < blockLength) {
                                if (decodeChars[DeltaCharCipher.position] == 1) {
                                    nlchars[DeltaCharCipher.position] = (char) ((reversed[DeltaCharCipher.position] << 1) + 1 - previous);
                                } else {
                                    nlchars[DeltaCharCipher.position] = (char) ((reversed[DeltaCharCipher.position] << 1) - previous);
                                }
                                previous = nlchars[DeltaCharCipher.position];
                                DeltaCharCipher.position++;
                            }
                            reversed = nlchars;
                        }
                        // Rotates left by reverseLength. For block "abcde" and 2, temp[2..4] moves
                        // to the front and temp[0..1] to the end, giving "cdeab". reverseLength
                        // must not exceed blockLength.
                        if (reverseLength > 0) {
                            char[] temp = new char[blockLength];
                            System.arraycopy(reversed, 0, temp, 0, blockLength);
                            System.arraycopy(temp, 0, reversed, blockLength - reverseLength, reverseLength);
                            System.arraycopy(temp, reverseLength, reversed, 0, blockLength - reverseLength);
                        }
                        if (reverse) {
                            char[] charArray = new char[blockLength];
                            DeltaCharCipher.position = 0;
                            while (DeltaCharCipher.position < blockLength) {
                                charArray[DeltaCharCipher.position] = reversed[blockLength - DeltaCharCipher.position - 1];
                                DeltaCharCipher.position++;
                            }
                            reversed = charArray;
                        }
                        if (cutOffsetLength > 0) {
                            DeltaCharCipher.position = 0;
                            while (DeltaCharCipher.position < blockLength) {
                                // Char subtraction wraps, so a char of 1 lowered by 3 becomes
                                // 65534.
                                reversed[DeltaCharCipher.position] = (char) (reversed[DeltaCharCipher.position] - params[2]);
                                DeltaCharCipher.position++;
                            }
                        }
                        return new String(reversed);
                    }
                }

                @Override
                public void run() {
                    // offset is never written, so next is 113 and after is 101. After is odd, so
                    // the branch below is not taken.
                    int next = offset + 113;
                    rotation = next % 128;
                    boolean condition = next % 2 != 0;
                    Toast.makeText(context, decodeBlocks("", new int[]{}, true).intern(), Toast.LENGTH_LONG).show();
                    int after = offset + 101;
                    rotation = after % 128;
                    if (after % 2 == 0) {
                        throw null;
                    }
                }
            });
            // stateB is advanced again after posting, so the exit sum starts from the new value.
            int next = stateA + 103;
            stateB = next % 128;
            int branch = next % 2;
        }
        int exit = stateB + 91;
        stateA = exit % 128;
        int altBranch = exit % 2;
    }

    private static String decodeText(byte mask, int seed, int length, int offset, short flags) {
        String decoded;
        synchronized (CipherState.stateLock) {
            StringBuilder builder = new StringBuilder();
            // counter is 79, so a length argument of -80 makes the sum -1. That case reads the
            // real length from the table at keyOffsetB + offset; for example, an offset of
            // -1387335421 gives index 0.
            boolean ternaryCondition = (counter + length) == -1;
            length = counter + length;
            if (ternaryCondition) {
                // encodedBytes starts as a non-null array and is never reassigned here, so the
                // byte path is the one taken.
                if (encodedBytes != null) {
                    // The byte cast keeps only the low 8 bits. A result of 0 or less makes the
                    // check below skip decoding and return an empty string.
                    length = (byte) (encodedBytes[keyOffsetB + offset] + counter);
                } else {
                    length = (short) (encodedChars[keyOffsetB + offset] + counter);
                }
            }
            if (length > 0) {
                // Reading runs backwards from sourceIndex. In the table case with keyOffsetB +
                // offset at 0, it starts at length - 1 and stops at 1, giving length - 1 reads
                // after the first char.
                CipherState.sourceIndex = length + offset - 2 + keyOffsetB + (ternaryCondition ? 1 : 0);
                CipherState.key = mask;
                // The first char is seed plus keyOffsetA, cut to 16 bits, and needs no table read.
                CipherState.current = (char) (seed + keyOffsetA);
                builder.append(CipherState.current);
                CipherState.previous = CipherState.current;
                CipherState.index = 1;
                while (CipherState.index < length) {
                    if (encodedBytes != null) {
                        // Each next char is the previous one plus the table entry, shifted by
                        // flags, narrowed to byte and XORed with the mask. For example, previous
                        // 100, entry 3, flags 0 and mask 0 give 103. The running sum wraps at
                        // 65536.
                        CipherState.current = (char) (CipherState.previous + ((byte) (encodedBytes[CipherState.sourceIndex--] + flags) ^ CipherState.key));
                    } else {
                        CipherState.current = (char) (CipherState.previous + ((short) (encodedChars[CipherState.sourceIndex--] + flags) ^ CipherState.key));
                    }
                    builder.append(CipherState.current);
                    CipherState.previous = CipherState.current;
                    CipherState.index++;
                }
            }
            decoded = builder.toString();
        }
        return decoded;
    }
}

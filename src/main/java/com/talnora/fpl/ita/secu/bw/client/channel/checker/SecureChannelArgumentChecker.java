/*
 * Checks arguments for the secure channel client. When a required argument is null, it raises
 * InvalidArgumentSecureChannelException with the argument's name and a message decoded at run
 * time. notNull runs the check and calls decodeString only on failure. decodeString builds the
 * message by reading stored text backwards through the static table, using the rotate and
 * shiftOffset values. Decoding keeps its loop counters in AdviceList statics, so it runs inside
 * AdviceList.lock, while notNull updates flowCounter and flowState with no locking.
 */
package com.talnora.fpl.ita.secu.bw.client.channel.checker;

import android.widget.ExpandableListView;

import com.stringdecoder.state.AdviceList;
import com.talnora.fpl.ita.secu.bw.client.channel.exceptions.InvalidArgumentSecureChannelException;

public class SecureChannelArgumentChecker {
    /**
     * Subtracted from every char looked up in table; for example, a table char of 300 yields char
     * 67.
     */
    private static int shiftOffset = 233;
    private static int flowCounter = 1;
    private static int flowState;
    private static char[] table = {};
    /**
     * These two flags choose which of the three inputs decodeString reads, and the byte input is
     * tested first, so while useByteInput is true the char and int paths are not reached.
     */
    private static boolean useCharInput = true;
    private static boolean useByteInput = true;

    private static String decodeString(String input, int rotate, int[] intInput, String latin1Input) {
        try {
            // ISO-8859-1 gives one byte per char 0 to 255, but Java bytes are signed, so chars
            // above 0x7F become negative values before rotate is added.
            byte[] byteInput = (latin1Input != null) ? latin1Input.getBytes("ISO-8859-1") : null;
            char[] charInput = (input != null) ? input.toCharArray() : null;
            String result;
            // Index and length are static fields of AdviceList shared with other decoders, so
            // holding its lock stops two decodes from overwriting each other's counters.
            synchronized (AdviceList.lock) {
                final char[] table = SecureChannelArgumentChecker.table;
                final int offset = SecureChannelArgumentChecker.shiftOffset;
                char[] array;
                if (useByteInput) {
                    array = new char[AdviceList.length = byteInput.length];
                    AdviceList.index = 0;
                    while (AdviceList.index < AdviceList.length) {
                        // Slot i reads the input from the end at length-1-i, so the text is
                        // reversed while it is mapped; with three bytes, slots 0, 1, 2 read bytes
                        // 2, 1, 0, and a byte of 5 with rotate 128 reads table[133] minus 233.
                        array[AdviceList.index] = (char) (table[(int) byteInput[(AdviceList.length - 1) - AdviceList.index] + rotate] - offset);
                        AdviceList.index++;
                    }
                    return new String(array);
                }
                if (useCharInput) {
                    array = new char[AdviceList.length = charInput.length];
                    AdviceList.index = 0;
                    while (AdviceList.index < AdviceList.length) {
                        // The char path subtracts rotate from the input instead of adding it as
                        // the byte path does.
                        array[AdviceList.index] = (char) (table[(int) charInput[(AdviceList.length - 1) - AdviceList.index] - rotate] - offset);
                        AdviceList.index++;
                    }
                    return new String(array);
                }
                array = new char[AdviceList.length = intInput.length];
                AdviceList.index = 0;
                while (AdviceList.index < AdviceList.length) {
                    array[AdviceList.index] = (char) (table[intInput[(AdviceList.length - 1) - AdviceList.index] - rotate] - offset);
                    AdviceList.index++;
                }
                result = new String(array);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void notNull(String argumentName, Object argument) throws InvalidArgumentSecureChannelException {
        // Control-flow counters left by the string obfuscation
        int sum = flowCounter + 115;
        // Keeps the value in 0 to 127; with flowCounter 1, sum is 116 and flowState becomes 116.
        int next = sum % 128;
        flowState = next;
        int parity = sum % 2;
        // Only a null argument is rejected, and the message is decoded only on this path.
        if (argument == null) {
            throw new InvalidArgumentSecureChannelException(argumentName,
                    decodeString(null, ExpandableListView.getPackedPositionChild(0L) + 128, null,
                    "")
                    .intern());
        }
        next += 3;
        // On success flowCounter becomes (flowState + 3) % 128; continuing the example, 116 + 3
        // gives 119.
        flowCounter = next % 128;
        int nextParity = next % 2;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so it never fails at run time, and the RuntimeException return
        // type lets callers write throw sneakyThrow(...) to satisfy the compiler.
        throw (T) thrown;
    }
}

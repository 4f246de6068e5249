/*
 * Builds the exception for a secure channel that is not ready, prefixing the caller's message with
 * text from decodeString. decodeString copies a slice of sourceChars, then, in this order,
 * rebuilds the chars from a bit stream, rotates them left, optionally reverses them and subtracts
 * an offset. params holds start, length, offset and shift in slots 0 to 3. The loop counter is
 * ActivityInjector.index, which is shared static state, so all of the work runs under
 * ActivityInjector.lock.
 */
package com.talnora.fpl.ita.secu.bw.client.channel.exceptions;

import com.stringdecoder.state.ActivityInjector;

import java.io.UnsupportedEncodingException;

public class NotReadySecureChannelException extends SecureChannelErrorException {
    public NotReadySecureChannelException(String message) throws UnsupportedEncodingException {
        super(new StringBuilder()
                .append(decodeString("",
                false, new int[]{}).intern()).append(message).toString());
    }

    private static char[] sourceChars = new char[0];
    private static String decodeString(String encoded, boolean reverse, int[] params)throws java.io.UnsupportedEncodingException {
        byte[] m = (encoded != null) ? encoded.getBytes("ISO-8859-1") : null;
        String result;
        synchronized(ActivityInjector.lock) {
            // params needs at least four entries, and start plus length must lie within
            // sourceChars for the arraycopy.
            int start = params[0];
            int length = params[1];
            int offset = params[2];
            int shift = params[3];

            // Source table for decoding
            final char[] table = NotReadySecureChannelException.sourceChars;

            // Create slice and copy data from table
            char[] result1 = new char[length];
            System.arraycopy(table, start, result1, 0, length);

            // Rebuild each character from its bit and the previous character
            if (m != null) {
                // Each encoded byte gives one bit: a value of 1 adds 1 and any other value adds 0,
                // so encoded needs at least length bytes. With slice [3,5] and bytes [1,0], the
                // chars become 3*2+1-0 = 7, then 5*2-7 = 3.
                char[] result2 = new char[length];
                ActivityInjector.index = 0;
                // previous starts at 0, so the first char depends only on its slice value and bit.
                char previous = 0;
                while (ActivityInjector.index < length) {
                    if (m[ActivityInjector.index] == 1) {
                        result2[ActivityInjector.index] = (char) ((result1[ActivityInjector.index] << 1) + 1 - previous);
                    } else {
                        result2[ActivityInjector.index] = (char) ((result1[ActivityInjector.index] << 1)- previous);
                    }

                    // Update previous value
                    previous = result2[ActivityInjector.index];
                    ActivityInjector.index++;
                }
                result1 = result2;
            }

            // Rotate left by shift
            if (shift > 0) {
                char[] result2 = new char[length];
                System.arraycopy(result1, 0, result2, 0, length);
                System.arraycopy(result2, 0, result1, length - shift, shift);
                System.arraycopy(result2, shift, result1, 0, length - shift);
            }
            // Reversal runs after rotation, so cdeab from the example becomes baedc.
            if (reverse) {
                // Reverse array:
                char[] result2 = new char[length];
                ActivityInjector.index = 0;
                while (ActivityInjector.index < length) {
                    result2[ActivityInjector.index] = result1[length - ActivityInjector.index - 1];
                    ActivityInjector.index++;
                }
                result1 = result2;
            }

            // Apply offset
            if (offset > 0) {
                ActivityInjector.index = 0;
                while (ActivityInjector.index < length) {
                    // Apply the offset.
                    result1[ActivityInjector.index] -= params[2];
                    ActivityInjector.index++;
                }
            }

            // Build the final string
            result = new String(result1);
        }
        return result;
    }
}

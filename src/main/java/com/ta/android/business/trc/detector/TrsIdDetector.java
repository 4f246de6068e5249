/*
 * Creates a fresh random identifier on each getValue call. It draws 16 bytes from a SecureRandom
 * whose algorithm name comes from decryptString, then encodes them with
 * CryptoEngineComponent.encodeB64. Each call opens a monitoring event, which is filled and failed
 * only when the algorithm is unavailable; a decoded fallback string is returned in that case.
 * decryptString reads its input back to front, maps each code through the static table and
 * subtracts var_lengthMessage. Checked exceptions from decoding leave unchecked through
 * sneakyThrow.
 */
package com.ta.android.business.trc.detector;

import android.graphics.ImageFormat;
import android.os.Process;

import com.strings.cipher.ByteDecodeState;
import com.ta.android.business.cec.CryptoEngineComponent;
import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public class TrsIdDetector extends ADetector implements IDetector {

    /**
     * Lookup table indexed by an input code plus or minus position; each decoded character is the
     * entry found there minus var_lengthMessage.
     */
    private static char[] var_receivedBytes = {};
    private static int var_lengthMessage = 31;
    /**
     * While var_isBytes is true, the byte path returns first and the char and int-array paths are
     * never reached.
     */
    private static boolean var_isBytes = true;
    private static boolean var_isChar = true;
    // Opaque counters updated along the control flow
    private static int flowState;
    private static int flowCounter = 1;

    // Decodes an obfuscated string constant
    private static String decryptString(String text, String receivedBytes, int[] receivedChars, int position) {
        try {
            byte[] var_text;
            // An unsupported charset name raises an exception here, which the outer catch rethrows
            // unchecked.
            var_text = receivedBytes != null ? receivedBytes.getBytes("") : null;
            char[] var_receivedChars = text != null ? text.toCharArray() : null;

            synchronized (ByteDecodeState.lock) {
                char[] var_translatedChars = var_receivedBytes;
                int var_translatedLength = var_lengthMessage;

                if (var_isBytes) {
                    ByteDecodeState.length = var_text.length;
                    char[] var_characters;
                    var_characters = new char[ByteDecodeState.length];
                    for (ByteDecodeState.cursor = 0; ByteDecodeState.cursor < ByteDecodeState.length; ByteDecodeState.cursor++) {
                        // Output index 0 takes the last byte: for three bytes, cursor 0 reads
                        // var_text[2]. Bytes are signed, so values above 127 give negative codes
                        // before position is added.
                        var_characters[ByteDecodeState.cursor] = (char) (var_translatedChars[var_text[ByteDecodeState.length - 1 - ByteDecodeState.cursor] + position] - var_translatedLength);
                    }
                    return new String(var_characters);
                }

                if (var_isChar) {
                    ByteDecodeState.length = var_receivedChars.length;
                    char[] var_characters;
                    var_characters = new char[ByteDecodeState.length];

                    for (ByteDecodeState.cursor = 0; ByteDecodeState.cursor < ByteDecodeState.length; ByteDecodeState.cursor++) {
                        // This path subtracts position from the code, whereas the byte path adds
                        // it.
                        var_characters[ByteDecodeState.cursor] = (char) (var_translatedChars[var_receivedChars[ByteDecodeState.length - 1 - ByteDecodeState.cursor] - position] - var_translatedLength);
                    }

                    return new String(var_characters);
                }

                // Fallback path that uses the int array in the same reversed order.
                ByteDecodeState.length = receivedChars.length;
                char[] var_characters;
                var_characters = new char[ByteDecodeState.length];

                for (ByteDecodeState.cursor = 0; ByteDecodeState.cursor < ByteDecodeState.length; ByteDecodeState.cursor++) {
                    var_characters[ByteDecodeState.cursor] = (char) (var_translatedChars[receivedChars[ByteDecodeState.length - 1 - ByteDecodeState.cursor] - position] - var_translatedLength);
                }

                return new String(var_characters);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }

    }

    @Override
    public String getValue() {
        // Created on every call, but only the NoSuchAlgorithmException path below writes to it.
        MonitorEvent monitor = Monitor.createEvent(Monitor.Tags.SDK.getTag(), Monitor.Method.TRSID_DETECTOR, false);
        String trsId;
        try {
            SecureRandom secureRandom = java.security.SecureRandom.getInstance(decryptString(null, "", null, 127 + (Process.myTid() >> 22)).intern());
            // 16 bytes give 128 random bits for each identifier.
            byte[] bytes = new byte[16];
            secureRandom.nextBytes(bytes);
            CryptoEngineComponent cryptoEngineComponent = new CryptoEngineComponent();
            trsId = cryptoEngineComponent.encodeB64(bytes, 0);
        } catch (NoSuchAlgorithmException e) {
            monitor.appendMessage(e.getMessage());
            monitor.fail();
            return decryptString(null, "", null, 128 + ImageFormat.getBitsPerPixel(0)).intern();
        }
        int i = flowCounter + 39;
        flowState = i % 128;
        return trsId;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

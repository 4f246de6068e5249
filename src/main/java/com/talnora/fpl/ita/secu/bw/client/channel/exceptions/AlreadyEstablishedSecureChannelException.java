/*
 * Builds the exception raised when a secure channel is already established; its message is a
 * decoded prefix followed by the caller's text. The constructor calls the static decodeString
 * inside the super argument. That is allowed because decodeString uses no instance state, and the
 * static fields it reads are set at class initialization, before any constructor runs.
 * decodeString follows the same scheme as the one in SecureChannelArgumentChecker, but with its
 * own table and an offset of 0x65, and it shares AdviceList's counters and lock.
 */
package com.talnora.fpl.ita.secu.bw.client.channel.exceptions;

import android.text.TextUtils;

import com.stringdecoder.state.AdviceList;

import java.io.UnsupportedEncodingException;

public class AlreadyEstablishedSecureChannelException extends SecureChannelErrorException {
    /**
     * Declares UnsupportedEncodingException because decodeString passes on the checked exception
     * from getBytes instead of rethrowing it unchecked.
     */
    public AlreadyEstablishedSecureChannelException(String message) throws UnsupportedEncodingException {
        super(new StringBuilder()
                .append(decodeString(null, 126 - TextUtils.indexOf("", '0'), null,
                "")
                .intern()).append(message).toString());
    }

    /**
     * 0x65 is 101, so a table char of 200 decodes to char 99.
     */
    private static int shiftOffset = 0x65;
    private static char[] table = new char[0];
    private static boolean useCharInput = true;
    private static boolean useByteInput = true;
    private static String decodeString(String input, int rotate, int[] intInput, String charsetName)throws java.io.UnsupportedEncodingException  {
        byte[] byteInput;
        char[] charInput;
        // charsetName carries the encoded text here, and it is read as one signed byte per char.
        byteInput = (charsetName != null) ? charsetName.getBytes("ISO-8859-1") : null;
        charInput = (input != null) ? input.toCharArray() : null;
        String result;
        // This is the same lock used by SecureChannelArgumentChecker, so decodes in both classes
        // run one at a time.
        synchronized(AdviceList.lock) {
            final char[] table = AlreadyEstablishedSecureChannelException.table;
            final int offset = AlreadyEstablishedSecureChannelException.shiftOffset;
            char[] array;
            if (useByteInput) {
                array = new char[AdviceList.length = byteInput.length];
                AdviceList.index = 0;
                while (AdviceList.index < AdviceList.length) {
                    // Input is read from the end: with four bytes, slot 0 takes byte 3 plus rotate
                    // as the table index.
                    array[AdviceList.index] = (char) (table[(rotate + (int) byteInput[(AdviceList.length - 1) - AdviceList.index])] - offset);
                    AdviceList.index++;
                }
                return new String(array);
            } else {
                if (useCharInput) {
                    array = new char[AdviceList.length = charInput.length];
                    AdviceList.index = 0;
                    while (AdviceList.index < AdviceList.length) {
                        // The char path subtracts rotate where the byte path adds it.
                        array[AdviceList.index] = (char) (table[((int) charInput[(AdviceList.length - 1) - AdviceList.index] - rotate)] - offset);
                        AdviceList.index++;
                    }
                    return new String(array);
                } else {
                    array = new char[AdviceList.length = intInput.length];
                    AdviceList.index = 0;
                    while (AdviceList.index < AdviceList.length) {
                        array[AdviceList.index] = (char) (table[intInput[(AdviceList.length - 1) - AdviceList.index] - rotate] - offset);
                        AdviceList.index++;
                    }
                    result = new String(array);
                }
            }
        }
        return result;
    }
}

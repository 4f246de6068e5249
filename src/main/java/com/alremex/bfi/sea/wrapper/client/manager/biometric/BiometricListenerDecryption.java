package com.alremex.bfi.sea.wrapper.client.manager.biometric;

import android.content.Context;
import android.graphics.Color;

import com.alremex.bfi.sea.wrapper.client.Wrapper;
import com.alremex.bfi.wta.high.client.IFingerprintCallback;
import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkDataResponse;
import com.codec.strings.ByteDecodeState;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class BiometricListenerDecryption extends AbstractBiometricListenerDecryption {
    // Control-flow state shared by the methods of this class.
    private static int flowState;
    private static int flowCounter = 1;

    // Table and settings read by decode().
    private static int charBase = 72;
    private static char[] charTable = {};
    private static boolean useBytes = true;
    private static boolean useChars = true;

    /**
     * Instantiates a new software listener.
     *
     * @param context         the context
     * @param callback        the callback
     * @param wrapper         the wrapper
     * @param encryptedPhrase the encrypted phrase
     */
    public BiometricListenerDecryption(Context context, IFingerprintCallback callback, Wrapper wrapper, byte[] encryptedPhrase) {
        super(context, callback, wrapper, encryptedPhrase);
    }

    /**
     * Decodes a string from the character table, reading the codes backwards.
     *
     * @param chars  the codes as characters
     * @param bytes  the codes as ISO-8859-1 bytes
     * @param codes  the codes as integers
     * @param offset the offset applied to each code
     * @return the decoded string
     */
    private static String decode(String chars, String bytes, int[] codes, int offset) {
        try {
            byte[] byteCodes = bytes != null ? bytes.getBytes("ISO-8859-1") : null;
            char[] charCodes = chars != null ? chars.toCharArray() : null;
            String result;
            synchronized (ByteDecodeState.lock) {
                char[] table = charTable;
                int base = charBase;
                if (useBytes) {
                    char[] decoded = new char[ByteDecodeState.length = byteCodes.length];
                    ByteDecodeState.index = 0;
                    while (ByteDecodeState.index < ByteDecodeState.length) {
                        int position = ByteDecodeState.index;
                        decoded[position] = (char) (table[byteCodes[ByteDecodeState.length - 1 - position] + offset] - base);
                        ByteDecodeState.index = position + 1;
                    }
                    return new String(decoded);
                }
                if (useChars) {
                    char[] decoded = new char[ByteDecodeState.length = charCodes.length];
                    ByteDecodeState.index = 0;
                    while (ByteDecodeState.index < ByteDecodeState.length) {
                        int position = ByteDecodeState.index;
                        decoded[position] = (char) (table[charCodes[ByteDecodeState.length - 1 - position] - offset] - base);
                        ByteDecodeState.index = position + 1;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[ByteDecodeState.length = codes.length];
                ByteDecodeState.index = 0;
                while (ByteDecodeState.index < ByteDecodeState.length) {
                    int position = ByteDecodeState.index;
                    decoded[position] = (char) (table[codes[ByteDecodeState.length - 1 - position] - offset] - base);
                    ByteDecodeState.index = position + 1;
                }
                result = new String(decoded);
            }
            return result;
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * On error.
     *
     * @param errString the err string
     * @return the sdk common response
     */
    @Override
    public SdkCommonResponse onError(String errString) {
        SdkCommonResponse commonResponse = new SdkCommonResponse();
        commonResponse.setSdkReturnCode(ReturnCodeSDK.AF_05_FINGERPRINT_AUTHENTICATION_ERROR.getCode());
        commonResponse.setSdkReturnLabel(errString);
        int next = flowState + 33;
        flowCounter = next % 128;
        return commonResponse;
    }

    /**
     * On succeeded.
     *
     * @param customData the custom data
     * @return the sdk common response
     */
    @Override
    public SdkCommonResponse onSucceeded(String customData) {
        SdkCommonResponse commonResponse = new SdkCommonResponse();

        ArrayList<SdkDataResponse> sdkDataResponseList = new ArrayList<>();
        SdkDataResponse sdkDataResponse = new SdkDataResponse();
        sdkDataResponse.setKey(decode(null, "", null, -16777089 - Color.rgb(0, 0, 0)).intern());
        sdkDataResponse.setValue(customData);
        sdkDataResponseList.add(sdkDataResponse);
        commonResponse.setSdkDataResponseList(sdkDataResponseList);

        commonResponse.setSdkReturnCode(ReturnCodeSDK.OK.getCode());
        commonResponse.setSdkReturnLabel(ReturnCodeSDK.OK.getLabel());
        int next = flowCounter + 69;
        flowState = next % 128;
        if (next % 2 != 0) {
            // This path raises a NullPointerException.
            throw null;
        }
        return commonResponse;
    }

    /**
     * On canceled.
     */
    @Override
    public void onCanceled() {
        SdkCommonResponse rc = new SdkCommonResponse();
        this.stopListening();

        rc.setSdkReturnCode(ReturnCodeSDK.AF_07_AUTHENT_CANCELED.getCode());
        rc.setSdkReturnLabel(ReturnCodeSDK.AF_07_AUTHENT_CANCELED.getLabel());
        if (this.callback != null) {
            int next = flowCounter + 77;
            flowState = next % 128;
            this.callback.onAuthenticationFinish(rc);
            this.callback = null;
            next = flowState + 65;
            flowCounter = next % 128;
        }
    }

    /**
     * Rethrows a checked exception without declaring it.
     *
     * @param thrown the exception
     * @return never returns
     * @throws T always
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

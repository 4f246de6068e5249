/*
 * Turns the outcomes of a fingerprint authentication into SdkCommonResponse objects that carry a
 * ReturnCodeSDK code and label. onCanceled stops listening and hands a cancel response to the
 * callback held by the parent, then drops that callback. onError wraps a caller message under the
 * fingerprint authentication error code. onFinish deletes the fingerprint keys for a domain
 * through the wrapper, unregisters the fingerprint status and maps any failure to an error code.
 * onSucceeded returns the given string as the single data entry of an OK response.
 */
package com.alremex.bfi.sea.wrapper.client.manager.biometric;

import android.content.Context;
import android.text.TextUtils;

import com.alremex.bfi.sea.wrapper.client.Wrapper;
import com.alremex.bfi.wta.high.client.IFingerprintCallback;
import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkDataResponse;
import com.alremex.bfi.wta.protocol.exceptions.WTALowException;
import com.codec.strings.ArrayDecodeState;
import com.ta.android.business.exceptions.IntegrityException;
import com.ta.android.network.Network;

import java.util.ArrayList;

public class BiometricListenerSignature
        extends AbstractBiometricListenerSignature {

    /**
     * All arguments go to the parent, which holds the callback and wrapper fields read by the
     * methods below.
     */
    public BiometricListenerSignature(final Context context,
                                      final IFingerprintCallback callback,
                                      final Wrapper wrapperSea, final Network network,
                                      final String domain) {
        super(context, callback, wrapperSea, network, domain);
    }

    @Override
    public void onCanceled() {
        final SdkCommonResponse response = new SdkCommonResponse();
        // Listening is stopped on every cancel, even when no callback is left to notify.
        stopListening();
        response.setSdkReturnCode(ReturnCodeSDK.AF_07_AUTHENT_CANCELED.getCode());
        response.setSdkReturnLabel(ReturnCodeSDK.AF_07_AUTHENT_CANCELED.getLabel());
        // Reading the field into a local and nulling it after the call lets the cancel response
        // reach the callback at most once; a later onCanceled only stops listening again.
        IFingerprintCallback ifingerprintcallback = this.callback;
        if (ifingerprintcallback != null) {
            ifingerprintcallback.onAuthenticationFinish(response);
            this.callback = null;
            cycleCounter = (toggleState + 47) % 128;
        }
        toggleState = (cycleCounter + 113) % 128;
    }

    @Override
    public SdkCommonResponse onError(final String message) {
        final SdkCommonResponse response = new SdkCommonResponse();
        response.setSdkReturnCode(ReturnCodeSDK.AF_05_FINGERPRINT_AUTHENTICATION_ERROR.getCode());
        // The label is the caller's message instead of the enumerated label, so the code gives the
        // error class and the label gives the detail.
        response.setSdkReturnLabel(message);
        final int counter = cycleCounter + 49;
        toggleState = counter % 128;
        if (counter % 2 == 0) {
            throw new NullPointerException();
        }
        return response;
    }

    @Override
    public SdkCommonResponse onFinish(final String domain) {
        final SdkCommonResponse response = new SdkCommonResponse();
        try {
            // A null domain skips the wrapper entirely and yields ERROR_TECHNICAL.
            if (domain != null) {
                final int counter = toggleState + 49;
                cycleCounter = counter % 128;
                // Keys are deleted before the status is unregistered; if deletion throws,
                // unregistering is skipped and a catch block replaces the response code.
                this.wrapperSea.deleteFingerprintKeys(domain);
                this.wrapperSea.unregisterFingerprintStatus();
                response.setSdkReturnCode(ReturnCodeSDK.OK.getCode());
                response.setSdkReturnLabel(ReturnCodeSDK.OK.getLabel());
                if (counter % 2 != 0) {
                    throw new NullPointerException();
                }
            } else {
                response.setSdkReturnCode(ReturnCodeSDK.ERROR_TECHNICAL.getCode());
                response.setSdkReturnLabel(ReturnCodeSDK.ERROR_TECHNICAL.getLabel());
            }
        } catch (final WTALowException wTALowException) {
            response.setSdkReturnCode(ReturnCodeSDK.ERROR_TECHNICAL.getCode());
            response.setSdkReturnLabel(ReturnCodeSDK.ERROR_TECHNICAL.getLabel());
        } catch (final IntegrityException ie) {
            response.setSdkReturnCode(ie.getReturnCodeSDK().getCode());
            response.setSdkReturnLabel(ie.getReturnCodeSDK().getLabel());
        }
        cycleCounter = (toggleState + 113) % 128;
        return response;
    }

    @Override
    public SdkCommonResponse onSucceeded(final String string) {
        final SdkCommonResponse response = new SdkCommonResponse();
        final ArrayList<SdkDataResponse> list = new ArrayList<>();
        final SdkDataResponse dataResponse = new SdkDataResponse();
        // The response holds exactly one data entry: its key comes from decryptString and its
        // value is the argument as passed.
        dataResponse.setKey(decryptString("", TextUtils.indexOf("", "", 0, 0)).intern());
        dataResponse.setValue(string);
        list.add(dataResponse);
        response.setSdkDataResponseList(list);
        response.setSdkReturnCode(ReturnCodeSDK.OK.getCode());
        response.setSdkReturnLabel(ReturnCodeSDK.OK.getLabel());
        toggleState = (cycleCounter + 41) % 128;
        return response;
    }

    // State counters updated on each call
    private static int toggleState = 1;
    private static long decryptKey;

    private static int cycleCounter;

    static {
        decryptKey = -8924886157602717422L;
    }

    /**
     * Gets the input as chars and runs ArrayDecodeState.transform with the static key and the
     * seed. Each char from index 4 on is then XORed with one of the first four chars, chosen by
     * position % 4, and with its distance from index 4 times the key. For position 6 that means
     * char 2 and a distance of 2. The first four chars are dropped from the returned string.
     */
    private static String decryptString(String encryptedData, int seed) {
        Object decryptInput;
        String inputText;
        char[] characters;

        decryptInput = encryptedData;
        inputText = (String) decryptInput;
        characters = decryptInput != null ? inputText.toCharArray() : (char[]) decryptInput;
        // ArrayDecodeState.index and offset are shared static fields, so holding the lock keeps
        // concurrent calls from overwriting each other's loop position.
        synchronized (ArrayDecodeState.lock) {
            char[] charArray = ArrayDecodeState.transform(decryptKey, characters, seed);
            ArrayDecodeState.index = 4;
            while (ArrayDecodeState.index < charArray.length) {
                int position = ArrayDecodeState.index;
                ArrayDecodeState.offset = position - 4;
                charArray[position] = (char) (charArray[position] ^ charArray[position % 4] ^ ArrayDecodeState.offset * decryptKey);
                ArrayDecodeState.index++;
            }
            decryptInput = new String(charArray, 4, charArray.length - 4);
            return (String) decryptInput;
        }
    }
}

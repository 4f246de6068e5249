package com.alremex.bfi.sea.wrapper.client.manager.biometric;

import android.content.Context;

import androidx.biometric.BiometricPrompt;

import com.alremex.bfi.sea.cryptoengine.common.CryptoUtil;
import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;
import com.alremex.bfi.sea.wrapper.client.Wrapper;
import com.alremex.bfi.wta.high.client.IFingerprintCallback;
import com.alremex.bfi.wta.protocol.codeError.CodeErrorGetter;
import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.TermInfosWrapper;
import com.alremex.bfi.wta.protocol.exceptions.WTALowException;
import com.alremex.bfi.wta.protocol.request.OOB.Objects.UnregisterAFActionRequestObject;
import com.alremex.bfi.wta.protocol.request.OOB.containers.UnregisterAFActionRequest;
import com.codec.strings.DeltaCharCipher;
import com.ta.android.network.Network;

import java.io.UnsupportedEncodingException;
import java.security.Signature;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Listener used to handle the data signing mode.
 */
public abstract class AbstractBiometricListenerSignature extends AbstractBiometricListener {

    // Control-flow state shared by the methods of this class.
    static int flowState;
    static int flowCounter = 1;

    // Encoded characters read by decode().
    private static char[] charTable = {};

    /**
     * The response reported on failure.
     */
    SdkCommonResponse response = new SdkCommonResponse();

    /**
     * The network.
     */
    final Network network;

    private String reason;

    final CodeErrorGetter codeErrorGetter;

    private final TermInfosWrapper termInfosWrapper;

    /**
     * Instantiates a new software listener.
     *
     * @param context       the context
     * @param callback      the callback
     * @param wrapper       the wrapper
     * @param network       the network
     * @param reason        the reason
     */
    public AbstractBiometricListenerSignature(Context context, IFingerprintCallback callback, Wrapper wrapper, Network network, String reason) {
        super(context, callback, wrapper);
        this.reason = reason;
        this.codeErrorGetter = new CodeErrorGetter();
        this.termInfosWrapper = new TermInfosWrapper(wrapper);
        this.network = network;
    }

    /**
     * Decodes a string from the character table.
     *
     * @param mask    the optional mask, one bit per character
     * @param layout  offset, length, shift and rotation in the table
     * @param reverse whether the characters are reversed
     * @return the decoded string
     * @throws UnsupportedEncodingException if ISO-8859-1 is not supported
     */
    private static String decode(String mask, int[] layout, boolean reverse) throws UnsupportedEncodingException {
        byte[] maskBytes = mask != null ? mask.getBytes("ISO-8859-1") : null;
        String result;
        synchronized (DeltaCharCipher.lock) {
            int offset = layout[0];
            int length = layout[1];
            int shift = layout[2];
            int rotation = layout[3];
            char[] chars = new char[length];
            System.arraycopy(charTable, offset, chars, 0, length);
            if (maskBytes != null) {
                char[] decoded = new char[length];
                DeltaCharCipher.index = 0;
                char previous = '\0';
                while (DeltaCharCipher.index < length) {
                    int position = DeltaCharCipher.index;
                    if (maskBytes[position] == 1) {
                        decoded[position] = (char) ((chars[position] << 1) + 1 - previous);
                    } else {
                        decoded[position] = (char) ((chars[position] << 1) - previous);
                    }
                    previous = decoded[position];
                    DeltaCharCipher.index = position + 1;
                }
                chars = decoded;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            if (reverse) {
                char[] reversed = new char[length];
                DeltaCharCipher.index = 0;
                while (DeltaCharCipher.index < length) {
                    int position = DeltaCharCipher.index;
                    reversed[position] = chars[length - position - 1];
                    DeltaCharCipher.index = position + 1;
                }
                chars = reversed;
            }
            if (shift > 0) {
                DeltaCharCipher.index = 0;
                while (DeltaCharCipher.index < length) {
                    int position = DeltaCharCipher.index;
                    chars[position] -= layout[2];
                    DeltaCharCipher.index = position + 1;
                }
            }
            result = new String(chars);
        }
        return result;
    }

    /**
     * On authentication succeeded.
     *
     * @param result the result
     */
    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        wrapperSea.finishFingerprintListening();
        if (this.callback != null) {
            SdkCommonResponse commonResponse = new SdkCommonResponse();
            commonResponse.setSdkReturnCode(ReturnCodeSDK.OK.getCode());
            commonResponse.setSdkReturnLabel(ReturnCodeSDK.OK.getLabel());
            callback.onAuthenticationSucceeded(commonResponse);
        }
        if (result.getCryptoObject() != null) {
            try {
                final UnregisterAFActionRequest unregisterAFActionRequest = new UnregisterAFActionRequest();
                final UnregisterAFActionRequestObject unregisterAFActionRequestObject = new UnregisterAFActionRequestObject();

                SEATerminalInformation termInfos = termInfosWrapper.getSeaTerminalInformationWithTRC();
                if (termInfos == null) {
                    throw new WTALowException(decode("", new int[]{}, true).intern());
                }
                byte[] termInfosRequestBytes = termInfos.toStringForSignature().getBytes();

                Signature signature = result.getCryptoObject().getSignature();
                signature.update(termInfosRequestBytes);
                byte[] signatureBytes = signature.sign();

                String signatureInHexFormat = CryptoUtil.bytesToHex(signatureBytes);

                // default reason when none was given
                if (reason == null) {
                    int next = flowCounter + 103;
                    flowState = next % 128;
                    reason = next % 2 != 0 ? decode(null, new int[]{}, false).intern()
                            : decode(null, new int[]{}, true).intern();
                    next = flowState + 15;
                    flowCounter = next % 128;
                }

                unregisterAFActionRequestObject.setSeaId(wrapperSea.getCurrentIdentifier());
                unregisterAFActionRequestObject.setSeaTerminalInformation(termInfos);
                unregisterAFActionRequestObject.setReason(reason);
                unregisterAFActionRequestObject.setSignature(signatureInHexFormat);
                unregisterAFActionRequest.setUnregisterAFAction(unregisterAFActionRequestObject);

                ExecutorService executor = Executors.newCachedThreadPool();

                Runnable runnableSendAppSyncInfos = new AbstractBiometricListenerSignature$1(this, unregisterAFActionRequest, signatureInHexFormat);

                executor.execute(runnableSendAppSyncInfos);
                return;

            } catch (Exception e) {
                response.setSdkReturnCode(ReturnCodeSDK.ERROR_TECHNICAL.getCode());
                response.setSdkReturnLabel(ReturnCodeSDK.ERROR_TECHNICAL.getLabel());
            }
        } else {
            response.setSdkReturnCode(ReturnCodeSDK.ERROR_TECHNICAL.getCode());
            response.setSdkReturnLabel(ReturnCodeSDK.ERROR_TECHNICAL.getLabel());
        }
    }

    /**
     * Gives access to the network.
     *
     * @param listener the listener
     * @return the network
     */
    public static Network access$000(AbstractBiometricListenerSignature listener) {
        int state = flowState;
        int next = state + 85;
        flowCounter = next % 128;
        Network network = listener.network;
        next = state + 85;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            // This path raises an ArithmeticException.
            int crash = 20 / 0;
        }
        return network;
    }

    /**
     * Gives access to the code error getter.
     *
     * @param listener the listener
     * @return the code error getter
     */
    public static CodeErrorGetter access$100(AbstractBiometricListenerSignature listener) {
        int next = flowCounter + 41;
        int state = next % 128;
        flowState = state;
        CodeErrorGetter codeErrorGetter = listener.codeErrorGetter;
        if (next % 2 != 0) {
            // This path raises an ArithmeticException.
            int crash = 27 / 0;
        }
        state += 87;
        flowCounter = state % 128;
        return codeErrorGetter;
    }

    /**
     * Gives access to the response.
     *
     * @param listener the listener
     * @return the response
     */
    public static SdkCommonResponse access$200(AbstractBiometricListenerSignature listener) {
        int next = flowCounter + 77;
        int state = flowState = next % 128;
        SdkCommonResponse response = listener.response;
        next = state + 69;
        flowCounter = next % 128;
        return response;
    }

    /**
     * Replaces the response.
     *
     * @param listener the listener
     * @param response the new response
     * @return the new response
     */
    public static SdkCommonResponse access$202(AbstractBiometricListenerSignature listener, SdkCommonResponse response) {
        int next = flowState + 27;
        flowCounter = next % 128;
        listener.response = response;
        if (next % 2 != 0) {
            return response;
        }
        // This path raises a NullPointerException.
        throw null;
    }

    /**
     * On finish.
     *
     * @param signature the signature
     * @return the sdk common response
     */
    public abstract SdkCommonResponse onFinish(String signature);

}

/*
 * Finishes a successful biometric prompt in decryption mode. It stops fingerprint listening and
 * reports an OK authentication to the callback. It then decrypts the stored phrase with the cipher
 * unlocked by the prompt. The decrypted text goes through onSucceeded to build the final response.
 * A decryption failure gives DECRYPT_FAILED, and a missing crypto object gives ERROR_TECHNICAL.
 * When a callback is set, it gets onAuthenticationSucceeded first and onAuthenticationFinish last.
 */
package com.alremex.bfi.sea.wrapper.client.manager.biometric;

import android.content.Context;

import androidx.biometric.BiometricPrompt;

import com.alremex.bfi.sea.wrapper.client.Wrapper;
import com.alremex.bfi.wta.high.client.IFingerprintCallback;
import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

/**
 * Listener used to handle the data decryption mode.
 */
public abstract class AbstractBiometricListenerDecryption extends AbstractBiometricListener {
    /**
     * The encrypted phrase.
     */
    public byte[] encryptedPhrase;

    /**
     * Instantiates a new software listener.
     *
     * @param context         the context
     * @param callback        the callback
     * @param wrapper         the wrapper
     * @param encryptedPhrase the encrypted phrase
     */
    public AbstractBiometricListenerDecryption(Context context, IFingerprintCallback callback, Wrapper wrapper, byte[] encryptedPhrase) {
        super(context, callback, wrapper);
        // The phrase array is stored as given, so later changes to the caller's array show up at
        // decryption time.
        this.encryptedPhrase = encryptedPhrase;
    }

    /**
     * On authentication succeeded.
     *
     * @param result the result
     */
    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        wrapperSea.finishFingerprintListening();
        // This OK only means the biometric check passed; the decryption outcome comes later
        // through onAuthenticationFinish.
        if (this.callback != null) {
            SdkCommonResponse commonResponse = new SdkCommonResponse();
            commonResponse.setSdkReturnCode(ReturnCodeSDK.OK.getCode());
            commonResponse.setSdkReturnLabel(ReturnCodeSDK.OK.getLabel());
            callback.onAuthenticationSucceeded(commonResponse);
        }
        // This response is separate from the OK one above and holds the decryption outcome.
        SdkCommonResponse commonResponse = new SdkCommonResponse();
        if (result.getCryptoObject() != null) {
            Cipher cipher = result.getCryptoObject().getCipher();
            byte[] res;
            try {
                // The whole stored phrase is decrypted in one doFinal call with the cipher the
                // prompt handed back.
                res = cipher.doFinal(encryptedPhrase);
                // The plaintext bytes become text in the platform default charset before
                // onSucceeded builds the response.
                commonResponse = onSucceeded(new String(res));
            } catch (IllegalBlockSizeException | BadPaddingException e) {
                // A padding or block-size error is reported as DECRYPT_FAILED and does not
                // propagate.
                commonResponse.setSdkReturnCode(ReturnCodeSDK.DECRYPT_FAILED.getCode());
                commonResponse.setSdkReturnLabel(ReturnCodeSDK.DECRYPT_FAILED.getLabel());
            }
        } else {
            // Without a crypto object no decryption can run, so a technical error is reported
            // instead.
            commonResponse.setSdkReturnCode(ReturnCodeSDK.ERROR_TECHNICAL.getCode());
            commonResponse.setSdkReturnLabel(ReturnCodeSDK.ERROR_TECHNICAL.getLabel());
        }

        // With no callback, the outcome is still computed but never delivered.
        if (this.callback != null) {
            this.callback.onAuthenticationFinish(commonResponse);
        }
    }
}

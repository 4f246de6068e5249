/*
 * Feeds prompt errors to the decryption listener built by BiometricPromptCompat and records each
 * finish callback as the return code followed by the label. The wrapper's listening flag is set
 * first, as if a prompt were running. The phrase is just valid Base64. The test checks that
 * cancel-type errors end the listening once and that a lockout passes the prompt's message through
 * as the label.
 */
package com.alremex.bfi.sea.wrapper.client.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.util.Base64;

import androidx.biometric.BiometricPrompt;

import com.alremex.bfi.sea.wrapper.client.Wrapper;
import com.alremex.bfi.sea.wrapper.client.manager.biometric.AbstractBiometricListener;
import com.alremex.bfi.wta.high.client.IFingerprintCallback;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BiometricPromptCompatTest {

    private final List<String> finished = new ArrayList<>();

    private final IFingerprintCallback callback = new IFingerprintCallback() {
        public void onAuthenticationStart() { }
        public void onAuthenticationSucceeded(SdkCommonResponse response) { }
        public void onAuthenticationFinish(SdkCommonResponse response) {
            finished.add(response.getSdkReturnCode() + " " + response.getSdkReturnLabel());
        }
    };

    @Test
    public void userCancelEndsTheListeningOnceAndPromptErrorsCarryTheirMessage() {
        Context context = RuntimeEnvironment.getApplication();
        Wrapper wrapper = new Wrapper(context);
        // Set by hand so the test can see the listener clear it.
        wrapper.fingerprintListening = true;
        String phrase = Base64.encodeToString(new byte[] {1, 2}, Base64.NO_WRAP);

        AbstractBiometricListener listener = (AbstractBiometricListener)
                BiometricPromptCompat.listenerDecryption(context, callback, wrapper, phrase);
        listener.onAuthenticationError(BiometricPrompt.ERROR_USER_CANCELED, "cancelled");
        // A second cancel-type error on the same listener must not finish again, so finished keeps
        // a single entry.
        listener.onAuthenticationError(BiometricPrompt.ERROR_NEGATIVE_BUTTON, "again");

        assertEquals(1, finished.size());
        assertEquals("AF_07 AUTHENT_CANCELED", finished.get(0));
        assertFalse(wrapper.fingerprintListening);

        // A new listener handles the lockout case. The first finish already sits at index 0, so
        // this result lands at index 1.
        AbstractBiometricListener locked = (AbstractBiometricListener)
                BiometricPromptCompat.listenerDecryption(context, callback, wrapper, phrase);
        locked.onAuthenticationError(BiometricPrompt.ERROR_LOCKOUT, "Too many attempts");
        // The label here is the prompt's own message text, unlike the fixed AUTHENT_CANCELED used
        // for a cancel.
        assertEquals("AF_05 Too many attempts", finished.get(1));
    }
}

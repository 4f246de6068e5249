/*
 * Runs a BiometricPrompt authentication for the SEA wrapper and relays its outcome. startListening
 * raises the wrapper's fingerprintListening flag, then builds and shows the prompt on the UI
 * thread with the configured texts and crypto object, and this instance serves as the prompt's
 * callback. Both an error and stopListening clear the flag through finishFingerprintListening. The
 * class calls onCanceled and onError but does not define them.
 */
package com.alremex.bfi.sea.wrapper.client.manager.biometric;

import android.content.Context;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.alremex.bfi.sea.wrapper.client.Wrapper;
import com.alremex.bfi.sea.wrapper.client.manager.IAbstractListener;
import com.alremex.bfi.wta.high.client.IFingerprintCallback;
import com.alremex.bfi.wta.protocol.common.BiometricPromptConfiguration;

import java.util.concurrent.Executor;

/**
 * Shows the biometric prompt with a crypto object and hands the prompt's outcome to the listener:
 * an error or a cancel by the user goes to onError / onCanceled and then to the callback.
 */
public abstract class AbstractBiometricListener extends BiometricPrompt.AuthenticationCallback
        implements IAbstractListener {

    public final Context context;

    /**
     * May be null; each use checks it first.
     */
    public IFingerprintCallback callback;

    public final Wrapper wrapperSea;

    public BiometricPrompt.PromptInfo promptInfo;

    public BiometricPrompt biometricPrompt;

    public AbstractBiometricListener(Context context, IFingerprintCallback callback, Wrapper wrapperSea) {
        this.context = context;
        this.callback = callback;
        this.wrapperSea = wrapperSea;
    }

    /**
     * Shows the prompt, on the activity's main thread, and tells the callback it started.
     */
    public AbstractBiometricListener startListening(final FragmentActivity activity,
            final BiometricPrompt.CryptoObject cryptoObject, BiometricPromptConfiguration configuration) {
        final String title = configuration.getTitle();
        final String subtitle = configuration.getSubtitle();
        final String description = configuration.getDescription();
        final String negativeButton = configuration.getNegativeButton();
        final Executor executor = ContextCompat.getMainExecutor(activity);
        // The flag is set before the UI-thread task runs, so it is already true when
        // startListening returns, even if the prompt is not yet shown.
        wrapperSea.fingerprintListening = true;
        activity.runOnUiThread(() -> {
            promptInfo = new BiometricPrompt.PromptInfo.Builder().setTitle(title)
                    .setSubtitle(subtitle).setDescription(description)
                    .setNegativeButtonText(negativeButton).build();
            // The prompt uses the main executor, so its callbacks to this listener arrive on the
            // main thread.
            biometricPrompt = new BiometricPrompt(activity, executor, AbstractBiometricListener.this);
            biometricPrompt.authenticate(promptInfo, cryptoObject);
            if (callback != null) {
                callback.onAuthenticationStart();
            }
        });
        return this;
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        wrapperSea.finishFingerprintListening();
        // Dismissals by the negative button, the user or the system count as a cancel and go to
        // onCanceled, without calling the callback here. Any other error passes its text through
        // onError, and the result goes to onAuthenticationFinish.
        if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON || errorCode == BiometricPrompt.ERROR_USER_CANCELED
                || errorCode == BiometricPrompt.ERROR_CANCELED) {
            onCanceled();
        } else if (callback != null) {
            callback.onAuthenticationFinish(onError(String.valueOf(errString)));
        }
    }

    @Override
    public void stopListening() {
        // The prompt is null until the UI-thread task of startListening has run, so a stop before
        // then only clears the flag.
        if (biometricPrompt != null) {
            biometricPrompt.cancelAuthentication();
        }
        wrapperSea.finishFingerprintListening();
    }
}

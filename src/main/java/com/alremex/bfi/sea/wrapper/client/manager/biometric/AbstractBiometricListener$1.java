package com.alremex.bfi.sea.wrapper.client.manager.biometric;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import com.alremex.bfi.wta.high.client.IFingerprintCallback;

import java.util.concurrent.Executor;

/**
 * Shows the biometric prompt for a listener and notifies its callback
 * that the authentication has started.
 */
class AbstractBiometricListener$1 implements Runnable {
    public final AbstractBiometricListener this$0;
    public final String val$finalTitle;
    public final String val$finalSubtitle;
    public final String val$finalDescription;
    public final String val$finalNegativeButton;
    public final FragmentActivity val$activity;
    public final Executor val$executor;
    public final BiometricPrompt.CryptoObject val$cryptoObject;

    @Override
    public void run() {
        this$0.promptInfo = new BiometricPrompt.PromptInfo.Builder().f(val$finalTitle)
                .e(val$finalSubtitle).c(val$finalDescription)
                .d(val$finalNegativeButton).build();
        this$0.biometricPrompt = new BiometricPrompt(val$activity, val$executor, this$0);
        AbstractBiometricListener listener = this$0;
        listener.biometricPrompt.authenticate(listener.promptInfo, val$cryptoObject);

        IFingerprintCallback callback = this$0.callback;
        if (callback != null) {
            callback.onAuthenticationStart();
        }
    }

    /**
     * Instantiates the prompt starter.
     *
     * @param listener       the listener
     * @param title          the title
     * @param subtitle       the subtitle
     * @param description    the description
     * @param negativeButton the negative button text
     * @param activity       the activity
     * @param executor       the executor
     * @param cryptoObject   the crypto object
     */
    public AbstractBiometricListener$1(AbstractBiometricListener listener, String title, String subtitle, String description, String negativeButton,
            FragmentActivity activity, Executor executor, BiometricPrompt.CryptoObject cryptoObject) {
        this$0 = listener;
        val$finalTitle = title;
        val$finalSubtitle = subtitle;
        val$finalDescription = description;
        val$finalNegativeButton = negativeButton;
        val$activity = activity;
        val$executor = executor;
        val$cryptoObject = cryptoObject;
    }
}

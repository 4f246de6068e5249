package com.alremex.bfi.sea.wrapper.client.manager;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentActivity;

import com.alremex.bfi.sea.wrapper.client.Wrapper;
import com.alremex.bfi.sea.wrapper.client.manager.biometric.AbstractBiometricListener;
import com.alremex.bfi.sea.wrapper.client.manager.biometric.BiometricListenerDecryption;
import com.alremex.bfi.sea.wrapper.client.manager.biometric.BiometricListenerSignature;
import com.alremex.bfi.wta.high.client.IFingerprintCallback;
import com.alremex.bfi.wta.protocol.common.BiometricPromptConfiguration;
import com.ta.android.network.Network;

import java.security.Signature;

import javax.crypto.Cipher;

/**
 * BiometricPromptCompat.
 */

public final class BiometricPromptCompat {

    /**
     * Open the fingerprint reading interface in signing mode.
     *
     * @param activity      the activity
     * @param listener      the listener
     * @param signature     the signature
     * @param configuration the configuration
     * @return software abstract listener
     */
    public static AbstractBiometricListener startListening(final FragmentActivity activity, IAbstractListener listener, Signature signature, BiometricPromptConfiguration configuration) {
        return ((AbstractBiometricListener) listener).
                startListening(activity, new BiometricPrompt.CryptoObject(signature), configuration);
    }

    /**
     * Open the fingerprint reading interface in decryption mode.
     *
     * @param activity      the activity
     * @param listener      the listener
     * @param cipher        the cipher
     * @param configuration the configuration
     * @return software abstract listener
     */
    public static AbstractBiometricListener startListening(final FragmentActivity activity, IAbstractListener listener, Cipher cipher, BiometricPromptConfiguration configuration) {
        return ((AbstractBiometricListener) listener).
                startListening(activity, new BiometricPrompt.CryptoObject(cipher), configuration);
    }

    /**
     * Is api p supported boolean.
     *
     * @return the boolean
     */
    public static boolean isApiPSupported() {
        return Build.VERSION.SDK_INT >= 28;
    }

    /**
     * Abstract listener decryption. Similar to a listener to open
     * the fingerprint reading interface in read mode.
     *
     * @param context         the context
     * @param callback        the callback
     * @param wrapper         the wrapper
     * @param encryptedPhrase the encrypted phrase
     * @return abstract listener
     */
    public static IAbstractListener listenerDecryption(Context context, IFingerprintCallback callback, Wrapper wrapper, String encryptedPhrase) {
        return new BiometricListenerDecryption(context, callback, wrapper, Base64.decode(encryptedPhrase.getBytes(), Base64.NO_WRAP));
    }

    /**
     * Abstract listener signature. Similar to a listener to open
     * the fingerprint reading interface in signature mode.
     *
     * @param context       the context
     * @param callback      the callback
     * @param wrapper       the wrapper
     * @param network       the network
     * @param description   the description
     * @return abstract listener
     */
    public static IAbstractListener listenerSignature(Context context, IFingerprintCallback callback, Wrapper wrapper, Network network, String description) {
        return new BiometricListenerSignature(context, callback, wrapper, network, description);
    }
}

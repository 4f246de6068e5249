package com.talnora.fpl.bnpp.paylib.data.service;

import android.content.Context;

import java.io.InputStream;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;

import timber.log.Timber;

/**
 * Import private keys to the Android keystore, paired with a placeholder certificate
 */
public class PaylibKeyStore {

    public final Context context;

    public PaylibKeyStore(Context context) {
        this.context = context;
    }

    public void storePrivateKey(final String alias, final PrivateKey privateKey) {
        try {
            // The keystore needs a certificate chain beside a private key, so a certificate
            // bundled in the app assets is paired with every key.
            Certificate[] chain;
            try (InputStream certStream = context.getAssets().open("fakecert.pem")) {
                chain = new Certificate[]{(X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(certStream)};
            }
            KeyStore androidKeyStore = KeyStore.getInstance("AndroidKeyStore");
            // Loading with null initialises the Android keystore, which needs no stream or
            // password.
            androidKeyStore.load(null);
            // An existing entry with the same alias is overwritten.
            androidKeyStore.setEntry(alias, new KeyStore.PrivateKeyEntry(privateKey, chain), null);
        } catch (Exception e) {
            Timber.e(e, "Cannot add private key to keystore");
            // Any failure is logged and rethrown unchecked, so callers are not forced to handle
            // checked exceptions.
            throw new RuntimeException(e);
        }
    }

    /**
     * Get the RSA private key from its PKCS#8 encoded version
     *
     * @param privateKeyBytes the PKCS#8 encoded private key bytes
     * @return the private key as JCE PrivateKey, or null if it cannot be decoded.
     */
    public PrivateKey parsePrivateKey(byte[] privateKeyBytes) {
        // Stays null unless RSA decoding succeeds.
        PrivateKey privateKey = null;
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(privateKeyBytes);
            privateKey = keyFactory.generatePrivate(keySpec);
        } catch (Exception e) {
            // Decoding errors are logged and swallowed; callers must handle the null result.
            Timber.e(e, "Cannot obtain private key from byte");
        }
        return privateKey;
    }
}

/*
 * Builds TLS settings for an OkHttp client that trust the certificates stored in a BKS keystore
 * shipped as a raw resource. configureClient drives the chain: loadKeyStore opens the keystore
 * with the given password, createTrustManagerFactory builds trust managers from it,
 * createSslContext wraps them in an SSLContext, and getX509TrustManager extracts the single X509
 * trust manager OkHttp needs alongside the socket factory. The load, factory and context steps log
 * failures with Timber and return null instead of throwing.
 */
package com.talnora.fpl.bnpp.paylib.helper;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import timber.log.Timber;

/**
 * Classe utilitaire pour la mise en place du Certificate Pinning et la configuration d'un client OkHttp.
 */
public final class SslConfigurator {

    public final Context appContext;
    public final int certificateResId;
    public final String keyStorePassword;

    /**
     * SslConfigurator constructor.
     */
    public SslConfigurator(Context context, int rawCertificatesResId, String bknPassword) {
        // Only the application context is kept, so the stored reference does not tie this object
        // to the lifetime of the context passed in.
        appContext = context.getApplicationContext();
        certificateResId = rawCertificatesResId;
        keyStorePassword = bknPassword;
    }

    public SSLContext createSslContext(TrustManagerFactory trustManagerFactory) {
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("SSL");
            // Null key managers and a null random source let the installed providers supply
            // defaults; only the trust managers are customized.
            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            Timber.e(e, "Erreur loading SSL Context");
        }
        return sslContext;
    }

    public TrustManagerFactory createTrustManagerFactory(KeyStore trustStore) {
        TrustManagerFactory trustManagerFactory = null;
        try {
            trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // With a keystore given, the factory's trust managers take their trust anchors from
            // that keystore's certificates.
            trustManagerFactory.init(trustStore);
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            Timber.e(e, "Erreur loading TrustManagerFactory");
        }
        return trustManagerFactory;
    }

    public KeyStore loadKeyStore() {
        InputStream trustStoreStream = null;
        KeyStore keyStore = null;
        try {
            keyStore = KeyStore.getInstance("BKS");
            // The stream has to be closed whether or not loading succeeds, hence the finally
            // block; a failure while closing is only printed.
            trustStoreStream = appContext.getResources().openRawResource(certificateResId);
            keyStore.load(trustStoreStream, keyStorePassword.toCharArray());
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e) {
            Timber.e(e, "Erreur loading certificates");
        } finally {
            if (trustStoreStream != null) {
                try {
                    trustStoreStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return keyStore;
    }

    public X509TrustManager getX509TrustManager(TrustManagerFactory factory) {

        TrustManager[] trustManagers = factory.getTrustManagers();
        // OkHttp needs the trust manager that matches the socket factory, so anything other than
        // exactly one X509TrustManager is rejected with an IllegalStateException listing what was
        // found.
        if (trustManagers == null || trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
            throw new IllegalStateException("Wrong trust manager: " + Arrays.toString(trustManagers));
        }

        return (X509TrustManager) trustManagers[0];
    }

    /**
     * Configure le constructeur du client OkHttp passé en paramètres en rajoutant le Certificate
     * Pinning juste fourni.
     * @param builder Builder à configurer
     */
    public OkHttpClient.Builder configureClient(OkHttpClient.Builder builder) {

        KeyStore keyStore = loadKeyStore();

        // One factory feeds both the SSL context and the trust manager handed to OkHttp, so both
        // come from the same keystore.
        TrustManagerFactory trustManagerFactory = createTrustManagerFactory(keyStore);
        SSLContext sslContext = createSslContext(trustManagerFactory);

        X509TrustManager x509TrustManager = getX509TrustManager(trustManagerFactory);

        builder.sslSocketFactory(sslContext.getSocketFactory(), x509TrustManager);

        // The same builder is returned, so the call can sit inside a builder chain.
        return builder;
    }
}

/*
 * Builds the Retrofit KeypassApi on an OkHttp client with 30-second timeouts, an accept-all cookie
 * jar, the caller's interceptor, cookie and logging network interceptors, and a TLS setup whose
 * trust decision comes only from bundled BKS key stores. loadKeyStores opens the stores,
 * PinningTrustManager turns them into trust managers, and createService plugs those into the
 * socket factory. KeypassManager's profile listener must be set before createService runs, because
 * the base URL is read from it.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import timber.log.Timber;

import android.content.Context;
import android.content.res.AssetManager;

import com.talnora.fpl.bnpp.keypass.R;
import com.talnora.fpl.bnpp.keypass.KeypassManager;
import com.talnora.fpl.bnpp.keypass.LoggingConfig;

import java.io.IOException;
import java.io.InputStream;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * This class provide a {@link KeypassApi} service to use network API.
 */
public class ApiClient {

  /**
   * Asset path that createService reads into a local Properties object at its start.
   */
  private String propertiesFile;
  private Context context;

  public ApiClient(Context context, String propertiesFile) {
    this.propertiesFile = propertiesFile;
    this.context = context;
  }

  /**
   * Loads the six bank stores and then the vendor store as BKS, each with a fixed password, and
   * checkServerTrusted tries them in this order. A store whose load throws IOException is logged
   * and skipped, so fewer than seven stores may come back. Security exceptions propagate to the
   * caller.
   */
  private ArrayList<KeyStore> loadKeyStores() throws GeneralSecurityException {
    final ArrayList<Integer> listCertResources = new ArrayList<>();
    listCertResources.add(R.raw.bankTrustStore1);
    listCertResources.add(R.raw.bankTrustStore2);
    listCertResources.add(R.raw.bankTrustStore3);
    listCertResources.add(R.raw.bankTrustStore4);
    listCertResources.add(R.raw.bankTrustStore5);
    listCertResources.add(R.raw.bankTrustStore6);
    final ArrayList<KeyStore> keystoreList = new ArrayList<>();

    for (int i = 0; i < listCertResources.size(); i++) {
      InputStream cert = context.getResources().openRawResource(listCertResources.get(i));
      try {
        KeyStore keyStore = KeyStore.getInstance("BKS");
        keyStore.load(cert, "<bank-truststore-password>".toCharArray());
        keystoreList.add(keyStore);
        cert.close();
      } catch (IOException e) {
        Timber.e(e);
      }
    }

    InputStream cert1 = context.getResources().openRawResource(R.raw.vendorTrustStore);
    try {
      KeyStore keyStore = KeyStore.getInstance("BKS");
      keyStore.load(cert1, "<vendor-truststore-password>".toCharArray());
      keystoreList.add(keyStore);
      cert1.close();
    } catch (IOException e) {
      Timber.e(e);
    }

    return keystoreList;
  }


  /**
   * Trust manager backed by the bundled key stores, used to manage SSL connections.
   */
  public static final class PinningTrustManager implements X509TrustManager {

    /**
     * Filled in key store order, and the constructor ensures at least one entry.
     */
    public ArrayList<X509TrustManager> trustManagers = new ArrayList<>();

    /**
     * Any failure creating or initialising a factory becomes a RuntimeException. An empty key
     * store list ends in the no-trust-manager RuntimeException.
     */
    public PinningTrustManager(final ArrayList<KeyStore> keyStoreList) {
      ArrayList<TrustManagerFactory> factories = new ArrayList<>();
      try {
        for (KeyStore keystore : keyStoreList) {
          TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
          trustManagerFactory.init(keystore);
          factories.add(trustManagerFactory);
        }

      } catch (Exception e) {
        throw new RuntimeException(e);
      }

      for (TrustManagerFactory tmf : factories)
        for (TrustManager tm : tmf.getTrustManagers()) {
          if (tm instanceof X509TrustManager) {
            trustManagers.add((X509TrustManager) tm);
          }
        }

      if (trustManagers.size() == 0)
        throw new RuntimeException("Couldn't find any X509TrustManagers");
    }

    /**
     * That first entry comes from the first store that loadKeyStores managed to open.
     */
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
      /*
       * Delegate to the first trust manager.
       */
      trustManagers.get(0).checkClientTrusted(chain, authType);
    }

    /**
     * Stops at the first trust manager that succeeds. When all of them reject the chain, only the
     * last exception is thrown and the earlier causes are lost.
     */
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
      /*
       * The chain is accepted when one of the trust managers built from the bundled key stores accepts it.
       */
      CertificateException lastException = null;
      for (X509TrustManager tm : trustManagers) {
        try {
          tm.checkServerTrusted(chain, authType);
          return;
        } catch (CertificateException e) {
          lastException = e;
        }
      }
      throw lastException;
    }

    public X509Certificate[] getAcceptedIssuers() {
      /*
       * We'll return the issuers from all
       * trust managers.
       */
      ArrayList<X509Certificate> list = new ArrayList<>();
      for (X509TrustManager tm : trustManagers) {
        list.addAll(Arrays.asList(tm.getAcceptedIssuers()));
      }
      return list.toArray(new X509Certificate[list.size()]);
    }
  }

  /**
   * Builds the {@link KeypassApi} service.
   */
  public final KeypassApi createService(ErrorReportingInterceptor interceptor) {

    // Properties
    Properties properties = new Properties();

    // A missing or unreadable file is only logged, and the build goes on.
    try {
      AssetManager assetManager = context.getAssets();
      InputStream inputStream = assetManager.open(propertiesFile);
      properties.load(inputStream);
      inputStream.close();
    } catch (IOException ioException) {
      Timber.e(ioException, "Cannot load keypass properties \"" + propertiesFile + "\"");
    }

    // Cookies management
    final CookieManager cookieManager = new CookieManager();
    // This CookieManager keeps cookies from any host in memory and sends them again on later calls
    // through this client.
    cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);

    final OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
    okHttpClientBuilder.connectTimeout(30, TimeUnit.SECONDS);
    okHttpClientBuilder.readTimeout(30, TimeUnit.SECONDS);
    okHttpClientBuilder.cookieJar(new JavaNetCookieJar(cookieManager));

    //Add interceptor
    okHttpClientBuilder.interceptors().add(interceptor);
    // The caller's interceptor is an application interceptor and runs once per call.
    // CookieInterceptor and the logger are network interceptors, so they see each network request,
    // redirects included.
    okHttpClientBuilder.addNetworkInterceptor(new CookieInterceptor());

    // Traffic is logged to Timber at debug level under the "Bank service" tag, with the amount of
    // detail set by LoggingConfig.logLevel.
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> logInfo(message))
        .setLevel(LoggingConfig.logLevel);
    okHttpClientBuilder.addNetworkInterceptor(loggingInterceptor);

    // SSL certificates pinning
    try {
      // No key managers are passed, so no client certificate is offered. Any failure here,
      // including an empty trust manager list, surfaces as a RuntimeException.
      SSLContext sslcontext = SSLContext.getInstance("SSL");
      TrustManager[] trustManagers = new TrustManager[]{new PinningTrustManager(loadKeyStores())};
      sslcontext.init(null, trustManagers, new SecureRandom());
      // OkHttp needs the same X509TrustManager that the context uses, which is why element 0 is
      // cast and passed along.
      okHttpClientBuilder.sslSocketFactory(sslcontext.getSocketFactory(), (X509TrustManager) trustManagers[0]);
    } catch (Exception e) {
      throw new RuntimeException("Error while pinning certificate", e);
    }

    final com.google.gson.Gson gson = new com.google.gson.Gson();
    // Gson parses the response bodies, and the RxJava 1 adapter produces the rx.Observable types
    // that KeypassApi declares.
    final retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder()
        .client(okHttpClientBuilder.build())
        .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
        .addCallAdapterFactory(retrofit2.adapter.rxjava.RxJavaCallAdapterFactory.create());

    new PlaceholderHolder();
    // Checked up front because the base URL is read from this listener just below.
    if (KeypassManager.getInstance().getProfileListener() == null) {
      throw new NullPointerException("KeyPassUIInterface should not be null in KeyPassManager " +
          "please used KeyPassManager.getInstance().setKeyPassUIInterface(KeyPassUIInterface " +
          "keyPassUIInterface);");
    }
    return builder
        .baseUrl(KeypassManager.getInstance().getProfileListener().getPhoneNumber())
        .build()
        .create(KeypassApi.class);
  }

  private static void logInfo(String message) {
    Timber.tag("Bank service").d(message);
  }
}

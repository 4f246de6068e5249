package com.talnora.fpl.bnpp.paylib.dagger;

import android.content.Context;

import com.google.gson.Gson;
import com.talnora.fpl.bnpp.paylib.BuildConfig;
import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.data.BaseTypeAdapterFactory;
import com.talnora.fpl.bnpp.paylib.helper.SslConfigurator;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * This module is providing classes with no internal dependencies.
 */
public abstract class AppProvidesModule {

  /**
   * Log sink for HttpLoggingInterceptor. Every line is written under the "OkHttp" tag.
   */
  public static void logMessage(String message) {
    timber.log.Timber.tag("OkHttp").d(message);
  }

  /**
   * Creates a cookie manager that accepts all cookies.
   *
   * @return CookieHandler instance
   */
  public static CookieHandler provideCookieHandler() {
    // ACCEPT_ALL keeps cookies from any host. A new manager is returned per call, so cookies are
    // shared only if the binding is scoped.
    CookieManager manager = new CookieManager();
    manager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
    return manager;
  }

  /**
   * Create Gson instance which would be used to create and deserialise json from apis response
   *
   * @return Gson Instance
   */
  public static Gson provideGson() {
    // Registers BaseTypeAdapterFactory on the builder before the Gson instance is built.
    return new com.google.gson.GsonBuilder().registerTypeAdapterFactory(BaseTypeAdapterFactory.create())
        .create();
  }

  /**
   * Provide logger to debug Network Apis
   */
  public static HttpLoggingInterceptor provideLoggingInterceptor() {
    // The level comes from the build configuration. NetworkModule2 later sets it to NONE on the
    // instance it receives.
    return new HttpLoggingInterceptor(AppProvidesModule::logMessage).setLevel(
        BuildConfig.RETROFIT_LOG_LEVEL);
  }

  /**
   * Provide trust store certificate.
   *
   * @return SslConfigurator instance
   */
  public static SslConfigurator provideTrustStore(Context context) {
    // Loads the raw trust store resource. A context is needed to open it.
    return new SslConfigurator(context, R.raw.certificates_trusted_store_paylib, "TRUSTSTORE_PASSWORD");
  }
}

/*
 * Dagger factory for the OkHttpClient used by MPaiementApi: get() takes one logging interceptor,
 * one MPaiementInterceptor, one ResultCodeInterceptor and one SslConfigurator from its providers
 * and hands them to NetworkModule2.provideOkHttpClient. Nothing is kept between calls.
 */
package com.talnora.fpl.bnpp.paylib.dagger;

import com.talnora.fpl.bnpp.paylib.data.service.MPaiementInterceptor;
import com.talnora.fpl.bnpp.paylib.data.service.ResultCodeInterceptor;
import com.talnora.fpl.bnpp.paylib.helper.SslConfigurator;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientFactory2 implements Factory<OkHttpClient> {
  /**
   * Supplies the interceptor whose level NetworkModule2 forces to NONE before adding it.
   */
  public final Provider<HttpLoggingInterceptor> loggingProvider;

  public final Provider<MPaiementInterceptor> authInterceptorProvider;

  public final Provider<ResultCodeInterceptor> headerInterceptorProvider;

  /**
   * Its configureClient gets the last word on the builder before build().
   */
  public final Provider<SslConfigurator> trustStoreProvider;

  public OkHttpClientFactory2(Provider<HttpLoggingInterceptor> loggingProvider,
      Provider<MPaiementInterceptor> authInterceptorProvider,
      Provider<ResultCodeInterceptor> headerInterceptorProvider,
      Provider<SslConfigurator> trustStoreProvider) {
    this.loggingProvider = loggingProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.trustStoreProvider = trustStoreProvider;
  }

  public static OkHttpClientFactory2 create(Provider<HttpLoggingInterceptor> loggingProvider,
      Provider<MPaiementInterceptor> authInterceptorProvider,
      Provider<ResultCodeInterceptor> headerInterceptorProvider,
      Provider<SslConfigurator> trustStoreProvider) {
    // Argument order must match the constructor's; the four providers have different type
    // arguments, so a swap fails to compile.
    return new OkHttpClientFactory2(loggingProvider, authInterceptorProvider,
        headerInterceptorProvider, trustStoreProvider);
  }

  public static OkHttpClient provideOkHttpClient(HttpLoggingInterceptor interceptor,
      MPaiementInterceptor mPaiementInterceptor,
      ResultCodeInterceptor resultCodeInterceptor,
      SslConfigurator trustStore) {
    // Throws NullPointerException if the module returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule2.provideOkHttpClient(interceptor, mPaiementInterceptor,
        resultCodeInterceptor, trustStore));
  }

  @Override
  public OkHttpClient get() {
    // Providers are queried left to right; each call yields a separate client, and with it a
    // separate connection pool and dispatcher.
    return provideOkHttpClient(loggingProvider.get(), authInterceptorProvider.get(),
        headerInterceptorProvider.get(), trustStoreProvider.get());
  }
}

/*
 * Dagger factory that builds the wallet OkHttpClient by pulling its four dependencies from
 * providers and delegating to NetworkModule.provideOkHttpClient.
 */
package com.talnora.fpl.bnpp.paylib.dagger;

import com.talnora.fpl.bnpp.paylib.data.service.ErrorInterceptor;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibCookieService;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibRequestInterceptor;
import com.talnora.fpl.bnpp.paylib.helper.SslConfigurator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Despite its name, serviceProvider supplies the PaylibRequestInterceptor, and
   * interceptorProvider supplies the ErrorInterceptor; get() passes them to NetworkModule in that
   * order.
   */
  public final Provider<PaylibRequestInterceptor> serviceProvider;

  public final Provider<ErrorInterceptor> interceptorProvider;

  public final Provider<SslConfigurator> clientBuilderProvider;

  public final Provider<PaylibCookieService> cookieJarProvider;

  /**
   * The constructor only stores the providers; none is resolved until get() runs.
   */
  public OkHttpClientFactory(Provider<PaylibRequestInterceptor> serviceProvider,
      Provider<ErrorInterceptor> interceptorProvider, Provider<SslConfigurator> clientBuilderProvider,
      Provider<PaylibCookieService> cookieJarProvider) {
    this.serviceProvider = serviceProvider;
    this.interceptorProvider = interceptorProvider;
    this.clientBuilderProvider = clientBuilderProvider;
    this.cookieJarProvider = cookieJarProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call resolves all four providers and builds a new client; nothing here caches the
    // result.
    return provideOkHttpClient(serviceProvider.get(), interceptorProvider.get(), clientBuilderProvider.get(), cookieJarProvider.get());
  }

  public static OkHttpClientFactory create(Provider<PaylibRequestInterceptor> serviceProvider,
      Provider<ErrorInterceptor> interceptorProvider, Provider<SslConfigurator> clientBuilderProvider,
      Provider<PaylibCookieService> cookieJarProvider) {
    return new OkHttpClientFactory(serviceProvider, interceptorProvider, clientBuilderProvider, cookieJarProvider);
  }

  public static OkHttpClient provideOkHttpClient(PaylibRequestInterceptor interceptor,
      ErrorInterceptor errorInterceptor, SslConfigurator clientBuilder,
      PaylibCookieService cookieJar) {
    // A null from NetworkModule becomes a NullPointerException here instead of reaching the
    // consumer.
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideOkHttpClient(interceptor, errorInterceptor, clientBuilder, cookieJar));
  }
}

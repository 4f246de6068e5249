/*
 * Builds the P2P OkHttpClient by resolving its logging, error, result code and SSL dependencies on
 * each get() and delegating to ServiceModule.provideServiceClient.
 */
package com.talnora.fpl.bnpp.paylib.dagger;

import com.talnora.fpl.bnpp.paylib.data.service.P2PErrorInterceptor;
import com.talnora.fpl.bnpp.paylib.data.service.ResultCodeInterceptor;
import com.talnora.fpl.bnpp.paylib.helper.SslConfigurator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ServiceClientFactory implements Factory<OkHttpClient> {
  /**
   * The logging interceptor arrives ready made from its provider, unlike the wallet client, whose
   * logger NetworkModule creates itself.
   */
  public final Provider<HttpLoggingInterceptor> loggingProvider;

  /**
   * requestProvider supplies the P2PErrorInterceptor, and responseProvider supplies the
   * ResultCodeInterceptor.
   */
  public final Provider<P2PErrorInterceptor> requestProvider;

  public final Provider<ResultCodeInterceptor> responseProvider;

  public final Provider<SslConfigurator> clientBuilderProvider;

  /**
   * The constructor only stores the providers; none is resolved before get().
   */
  public ServiceClientFactory(Provider<HttpLoggingInterceptor> loggingProvider,
      Provider<P2PErrorInterceptor> requestProvider, Provider<ResultCodeInterceptor> responseProvider,
      Provider<SslConfigurator> clientBuilderProvider) {
    this.loggingProvider = loggingProvider;
    this.requestProvider = requestProvider;
    this.responseProvider = responseProvider;
    this.clientBuilderProvider = clientBuilderProvider;
  }

  @Override
  public OkHttpClient get() {
    // The argument order here, with logging first, differs from the order in which ServiceModule
    // adds the interceptors, which ServiceModule decides on its own.
    return provideOkHttpClient(loggingProvider.get(), requestProvider.get(), responseProvider.get(), clientBuilderProvider.get());
  }

  public static ServiceClientFactory create(Provider<HttpLoggingInterceptor> loggingProvider,
      Provider<P2PErrorInterceptor> requestProvider, Provider<ResultCodeInterceptor> responseProvider,
      Provider<SslConfigurator> clientBuilderProvider) {
    return new ServiceClientFactory(loggingProvider, requestProvider, responseProvider, clientBuilderProvider);
  }

  public static OkHttpClient provideOkHttpClient(HttpLoggingInterceptor loggingInterceptor,
      P2PErrorInterceptor p2PErrorInterceptor, ResultCodeInterceptor responseInterceptor,
      SslConfigurator clientBuilder) {
    // checkNotNullFromProvides turns a null client into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ServiceModule.provideServiceClient(loggingInterceptor, p2PErrorInterceptor, responseInterceptor, clientBuilder));
  }
}

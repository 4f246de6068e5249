/*
 * Dagger factory that yields a KeypassApi by calling createService on the held ApiClient with
 * whatever interceptor the provider returns. Each get call therefore builds a new OkHttp client
 * and Retrofit service, and checkNotNull guards the result.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

public final class ApiClientFactory implements dagger.internal.Factory<KeypassApi> {
  private final ApiClient client;
  private final javax.inject.Provider<ErrorReportingInterceptor> interceptorProvider;

  private ApiClientFactory(ApiClient client, javax.inject.Provider<ErrorReportingInterceptor> interceptorProvider) {
    this.client = client;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public KeypassApi get() {
    return dagger.internal.Preconditions.checkNotNull(client.createService(interceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<KeypassApi> create(ApiClient client, javax.inject.Provider<ErrorReportingInterceptor> interceptorProvider) {
    return new ApiClientFactory(client, interceptorProvider);
  }
}

/*
 * Dagger factory that attaches a BnpTokenInterceptor to an OkHttpClient through
 * ApimRepositoryFactory.withBnpTokenInterceptor. get() resolves the client, then the interceptor,
 * and passes both to the static provideClient, which can also be called directly.
 */
package fr.lorveto.shared.android.network.datasource.apim;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.network.datasource.BnpTokenInterceptor;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApimInterceptorClientFactory implements Factory<OkHttpClient> {
  public final ApimRepositoryFactory module;

  public final Provider<OkHttpClient> clientProvider;

  /**
   * Supplies the interceptor by type, which matches what ApimApiFactory produces.
   */
  public final Provider<BnpTokenInterceptor> interceptorProvider;

  public ApimInterceptorClientFactory(ApimRepositoryFactory module,
      Provider<OkHttpClient> clientProvider,
      Provider<BnpTokenInterceptor> interceptorProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.interceptorProvider = interceptorProvider;
  }

  public static ApimInterceptorClientFactory create(ApimRepositoryFactory module,
      Provider<OkHttpClient> clientProvider,
      Provider<BnpTokenInterceptor> interceptorProvider) {
    return new ApimInterceptorClientFactory(module, clientProvider, interceptorProvider);
  }

  public static OkHttpClient provideClient(ApimRepositoryFactory instance, OkHttpClient client,
      BnpTokenInterceptor interceptor) {
    // The result is whatever the module returns, checked by Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.withBnpTokenInterceptor(client, interceptor));
  }

  @Override
  public OkHttpClient get() {
    // Nothing is cached here; every call resolves both providers and calls the module again.
    return provideClient(module, clientProvider.get(), interceptorProvider.get());
  }
}

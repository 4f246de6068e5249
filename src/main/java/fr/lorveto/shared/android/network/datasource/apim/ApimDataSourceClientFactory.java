/*
 * Dagger factory that combines an OkHttpClient with a BrandHeaderInterceptor through
 * ApimRepositoryFactory.withCashbackInterceptor and returns the resulting client. Both inputs come
 * from providers resolved on every get(), client first, then interceptor. provideClient carries
 * the module call, so it can also be used without providers.
 */
package fr.lorveto.shared.android.network.datasource.apim;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.network.datasource.BrandHeaderInterceptor;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApimDataSourceClientFactory implements Factory<OkHttpClient> {
  public final ApimRepositoryFactory module;

  public final Provider<OkHttpClient> clientProvider;

  /**
   * Despite its name, it supplies the BrandHeaderInterceptor, the same type ApimDataSourceFactory
   * produces.
   */
  public final Provider<BrandHeaderInterceptor> dataSourceProvider;

  public ApimDataSourceClientFactory(ApimRepositoryFactory module,
      Provider<OkHttpClient> clientProvider,
      Provider<BrandHeaderInterceptor> dataSourceProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  public static ApimDataSourceClientFactory create(ApimRepositoryFactory module,
      Provider<OkHttpClient> clientProvider,
      Provider<BrandHeaderInterceptor> dataSourceProvider) {
    return new ApimDataSourceClientFactory(module, clientProvider, dataSourceProvider);
  }

  public static OkHttpClient provideClient(ApimRepositoryFactory instance, OkHttpClient client,
      BrandHeaderInterceptor brandHeaderInterceptor) {
    // The module result passes through Preconditions.checkNotNullFromProvides before being returned.
    return Preconditions.checkNotNullFromProvides(instance.withCashbackInterceptor(client, brandHeaderInterceptor));
  }

  @Override
  public OkHttpClient get() {
    // No result is kept, so each call asks both providers again and rebuilds through the module.
    return provideClient(module, clientProvider.get(), dataSourceProvider.get());
  }
}

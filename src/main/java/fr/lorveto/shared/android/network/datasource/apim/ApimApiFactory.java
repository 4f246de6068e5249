/*
 * Dagger factory that builds a BnpTokenInterceptor by handing an ApimTokenProvider to
 * ApimRepositoryFactory.createBnpTokenInterceptor. get() resolves the provider and delegates to
 * the static provideApi, which can also be called directly with ready-made arguments.
 */
package fr.lorveto.shared.android.network.datasource.apim;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.network.datasource.BnpTokenInterceptor;
import javax.inject.Provider;

public final class ApimApiFactory implements Factory<BnpTokenInterceptor> {
  public final ApimRepositoryFactory module;

  public final Provider<ApimTokenProvider> apiProvider;

  public ApimApiFactory(ApimRepositoryFactory module,
      Provider<ApimTokenProvider> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  public static ApimApiFactory create(ApimRepositoryFactory module,
      Provider<ApimTokenProvider> apiProvider) {
    return new ApimApiFactory(module, apiProvider);
  }

  public static BnpTokenInterceptor provideApi(ApimRepositoryFactory instance,
      ApimTokenProvider api) {
    // The module result passes through Preconditions.checkNotNullFromProvides before being handed to the graph.
    return Preconditions.checkNotNullFromProvides(instance.createBnpTokenInterceptor(api));
  }

  @Override
  public BnpTokenInterceptor get() {
    // No instance is kept here; each call resolves apiProvider again and calls the module again,
    // so whether results repeat depends on them.
    return provideApi(module, apiProvider.get());
  }
}

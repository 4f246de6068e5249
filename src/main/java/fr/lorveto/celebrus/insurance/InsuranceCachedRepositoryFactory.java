/*
 * Assembles the AsynchronousRepository of CelebrusInsuranceBanner by handing five inputs to
 * CelebrusInsuranceModule.createBannerRepository: an enabled flag, the CelebrusApi, an
 * InsuranceResponseTransformer, a MockJsonPreferences and a CelebrusResponseCallback. get()
 * resolves every provider at call time, so each call can yield a different repository depending on
 * the providers' scopes. A null result is rejected with NullPointerException.
 */
package fr.lorveto.celebrus.insurance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.celebrus.CelebrusApi;
import fr.lorveto.celebrus.insurance.domain.CelebrusInsuranceBanner;
import fr.lorveto.celebrus.insurance.repository.InsuranceResponseTransformer;
import fr.lorveto.celebrus.repository.AsynchronousRepository;
import fr.lorveto.celebrus.repository.CelebrusResponseCallback;
import fr.lorveto.celebrus.repository.MockJsonPreferences;
import javax.inject.Provider;

public final class InsuranceCachedRepositoryFactory implements Factory<AsynchronousRepository<CelebrusInsuranceBanner>> {
  @Override
  public AsynchronousRepository<CelebrusInsuranceBanner> get() {
    // Java evaluates arguments left to right, so the providers are queried in this order. The
    // Boolean from enabledProvider is unboxed, so a null value throws NullPointerException before
    // the module method runs.
    return proxyProvideInsuranceBannerRepository(module, enabledProvider.get(), optionsProvider.get(), remoteStoreProvider.get(), localStoreProvider.get(), jsonCacheProvider.get());
  }

  /**
   * The parameter order must match createBannerRepository. The names remoteStore, localStore and
   * jsonCache label the transformer, the preferences and the callback.
   */
  public static AsynchronousRepository<CelebrusInsuranceBanner> proxyProvideInsuranceBannerRepository(CelebrusInsuranceModule instance, boolean enabled, CelebrusApi options, InsuranceResponseTransformer remoteStore, MockJsonPreferences localStore, CelebrusResponseCallback jsonCache) {
    return Preconditions.checkNotNullFromProvides(instance.createBannerRepository(enabled, options, remoteStore, localStore, jsonCache));
  }

  private final CelebrusInsuranceModule module;

  private final Provider<Boolean> enabledProvider;

  private final Provider<CelebrusApi> optionsProvider;

  private final Provider<InsuranceResponseTransformer> remoteStoreProvider;

  private final Provider<MockJsonPreferences> localStoreProvider;

  private final Provider<CelebrusResponseCallback> jsonCacheProvider;

  public InsuranceCachedRepositoryFactory(CelebrusInsuranceModule module,
      Provider<Boolean> enabledProvider, Provider<CelebrusApi> optionsProvider,
      Provider<InsuranceResponseTransformer> remoteStoreProvider,
      Provider<MockJsonPreferences> localStoreProvider,
      Provider<CelebrusResponseCallback> jsonCacheProvider) {
    this.module = module;
    this.enabledProvider = enabledProvider;
    this.optionsProvider = optionsProvider;
    this.remoteStoreProvider = remoteStoreProvider;
    this.localStoreProvider = localStoreProvider;
    this.jsonCacheProvider = jsonCacheProvider;
  }
}

/*
 * Builds an InterstitialRepository via InterstitialModule.createRepository from six inputs: an
 * enabled flag, the CelebrusApi, an InterstitialResponseTransformer, MockJsonPreferences, a
 * CacheManager and a CelebrusResponseCallback. Compared with InsuranceCachedRepositoryFactory and
 * RopCachedRepositoryFactory, it adds the CacheManager. Every get() resolves all six providers
 * again and returns what the module builds, after a non-null check.
 */
package fr.lorveto.celebrus.interstitial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.celebrus.CelebrusApi;
import fr.lorveto.celebrus.interstitial.repository.InterstitialRepository;
import fr.lorveto.celebrus.interstitial.repository.InterstitialResponseTransformer;
import fr.lorveto.celebrus.repository.CelebrusResponseCallback;
import fr.lorveto.celebrus.repository.MockJsonPreferences;
import fr.lorveto.shared.android.network.cache.CacheManager;
import javax.inject.Provider;

public final class InterstitialCachedRepositoryFactory implements Factory<InterstitialRepository> {
  @Override
  public InterstitialRepository get() {
    // Providers are read in argument order. The Boolean is unboxed here, so a null flag fails with
    // NullPointerException before createRepository runs.
    return proxyProvideBannerRepository(module, enabledProvider.get(), apiProvider.get(), remoteStoreProvider.get(), localStoreProvider.get(), cacheProvider.get(), jsonCacheProvider.get());
  }

  /**
   * Can be called directly with values already resolved, bypassing the providers. The argument
   * order mirrors createRepository, and a null result throws NullPointerException.
   */
  public static InterstitialRepository proxyProvideBannerRepository(InterstitialModule instance,
      boolean enabled, CelebrusApi api, InterstitialResponseTransformer remoteStore,
      MockJsonPreferences localStore, CacheManager cacheManager, CelebrusResponseCallback jsonCache) {
    return Preconditions.checkNotNullFromProvides(instance.createRepository(enabled, api, remoteStore, localStore, cacheManager, jsonCache));
  }

  private final InterstitialModule module;

  /**
   * Resolved on every get() call, so each repository built receives the flag's value at that
   * moment.
   */
  private final Provider<Boolean> enabledProvider;

  private final Provider<CelebrusApi> apiProvider;

  private final Provider<InterstitialResponseTransformer> remoteStoreProvider;

  private final Provider<MockJsonPreferences> localStoreProvider;

  private final Provider<CacheManager> cacheProvider;

  private final Provider<CelebrusResponseCallback> jsonCacheProvider;

  public InterstitialCachedRepositoryFactory(InterstitialModule module,
      Provider<Boolean> enabledProvider, Provider<CelebrusApi> apiProvider,
      Provider<InterstitialResponseTransformer> remoteStoreProvider,
      Provider<MockJsonPreferences> localStoreProvider, Provider<CacheManager> cacheProvider,
      Provider<CelebrusResponseCallback> jsonCacheProvider) {
    this.module = module;
    this.enabledProvider = enabledProvider;
    this.apiProvider = apiProvider;
    this.remoteStoreProvider = remoteStoreProvider;
    this.localStoreProvider = localStoreProvider;
    this.cacheProvider = cacheProvider;
    this.jsonCacheProvider = jsonCacheProvider;
  }
}

/*
 * Builds an InterstitialRepository through InterstitialRepositoryFactory.createRepository from six
 * inputs: an enabled flag, the CelebrusApi, an InterstitialResponseTransformer,
 * MockJsonPreferences, a CacheManager and a CelebrusResponseCallback. Its inputs match
 * InterstitialCachedRepositoryFactory one for one, but the builder it calls is an
 * InterstitialRepositoryFactory instead of an InterstitialModule. Each get() resolves every
 * provider again and checks the built repository for null.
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

public final class InterstitialRepositoryFactory2 implements Factory<InterstitialRepository> {
  @Override
  public InterstitialRepository get() {
    // A null from enabledProvider fails with NullPointerException when it is unboxed to the
    // boolean parameter.
    return proxyProvideBannerRepository(factory, enabledProvider.get(), apiProvider.get(), remoteStoreProvider.get(), localStoreProvider.get(), cacheProvider.get(), jsonCacheProvider.get());
  }

  /**
   * Can be called with values already resolved; the result must be non-null, or
   * NullPointerException is thrown.
   */
  public static InterstitialRepository proxyProvideBannerRepository(
      InterstitialRepositoryFactory instance, boolean enabled, CelebrusApi api,
      InterstitialResponseTransformer remoteStore, MockJsonPreferences localStore,
      CacheManager cacheManager, CelebrusResponseCallback jsonCache) {
    return Preconditions.checkNotNullFromProvides(instance.createRepository(enabled, api, remoteStore, localStore, cacheManager, jsonCache));
  }

  /**
   * The same builder is used for every repository this factory produces.
   */
  private final InterstitialRepositoryFactory factory;

  private final Provider<Boolean> enabledProvider;

  private final Provider<CelebrusApi> apiProvider;

  private final Provider<InterstitialResponseTransformer> remoteStoreProvider;

  private final Provider<MockJsonPreferences> localStoreProvider;

  /**
   * Passed to the builder on each call; this provider's scope decides whether the CacheManager is
   * shared.
   */
  private final Provider<CacheManager> cacheProvider;

  private final Provider<CelebrusResponseCallback> jsonCacheProvider;

  public InterstitialRepositoryFactory2(InterstitialRepositoryFactory factory,
      Provider<Boolean> enabledProvider, Provider<CelebrusApi> apiProvider,
      Provider<InterstitialResponseTransformer> remoteStoreProvider,
      Provider<MockJsonPreferences> localStoreProvider, Provider<CacheManager> cacheProvider,
      Provider<CelebrusResponseCallback> jsonCacheProvider) {
    this.factory = factory;
    this.enabledProvider = enabledProvider;
    this.apiProvider = apiProvider;
    this.remoteStoreProvider = remoteStoreProvider;
    this.localStoreProvider = localStoreProvider;
    this.cacheProvider = cacheProvider;
    this.jsonCacheProvider = jsonCacheProvider;
  }
}

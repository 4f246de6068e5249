/*
 * Provides a CelebrusResponseCallback that InterstitialModule.createCachedRepository builds from a
 * CacheManager, an InterstitialDisplayCallback and an InterstitialResponseTransformer. get()
 * resolves the three providers on each call and returns the module's result after a non-null
 * check. If the module method's parameters change, both get() and the static helper must change
 * with them.
 */
package fr.lorveto.celebrus.interstitial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.celebrus.interstitial.interactor.InterstitialDisplayCallback;
import fr.lorveto.celebrus.interstitial.repository.InterstitialResponseTransformer;
import fr.lorveto.celebrus.repository.CelebrusResponseCallback;
import fr.lorveto.shared.android.network.cache.CacheManager;
import javax.inject.Provider;

public final class InterstitialDataSourceFactory implements Factory<CelebrusResponseCallback> {
  @Override
  public CelebrusResponseCallback get() {
    // Queries the cache first, then the interactor, then the transformer, matching the parameter
    // order of createCachedRepository.
    return proxyProvideInterstitialCachedRepository(module, cacheProvider.get(), interactorProvider.get(), remoteStoreProvider.get());
  }

  public static CelebrusResponseCallback proxyProvideInterstitialCachedRepository(
      InterstitialModule instance, CacheManager cache, InterstitialDisplayCallback interactor,
      InterstitialResponseTransformer remoteStore) {
    // A null result surfaces as a NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.createCachedRepository(cache, interactor, remoteStore));
  }

  private final InterstitialModule module;

  private final Provider<CacheManager> cacheProvider;

  private final Provider<InterstitialDisplayCallback> interactorProvider;

  private final Provider<InterstitialResponseTransformer> remoteStoreProvider;

  public InterstitialDataSourceFactory(InterstitialModule module,
      Provider<CacheManager> cacheProvider, Provider<InterstitialDisplayCallback> interactorProvider,
      Provider<InterstitialResponseTransformer> remoteStoreProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.interactorProvider = interactorProvider;
    this.remoteStoreProvider = remoteStoreProvider;
  }
}

/*
 * Provides a CelebrusResponseCallback built by
 * InterstitialRepositoryFactory.createCachedRepository from a CacheManager, an
 * ImagePreloadCallback and an InterstitialResponseTransformer. It mirrors
 * InterstitialDataSourceFactory but takes an ImagePreloadCallback and delegates to an
 * InterstitialRepositoryFactory rather than an InterstitialModule. Every get() resolves the
 * providers again.
 */
package fr.lorveto.celebrus.interstitial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.celebrus.interstitial.interactor.ImagePreloadCallback;
import fr.lorveto.celebrus.interstitial.repository.InterstitialResponseTransformer;
import fr.lorveto.celebrus.repository.CelebrusResponseCallback;
import fr.lorveto.shared.android.network.cache.CacheManager;
import javax.inject.Provider;

public final class InterstitialRemoteSourceFactory implements Factory<CelebrusResponseCallback> {
  @Override
  public CelebrusResponseCallback get() {
    // Providers are queried left to right: the cache, then the interactor, then the transformer.
    return proxyProvideInterstitialCachedRepository(factory, cacheProvider.get(), interactorProvider.get(), remoteStoreProvider.get());
  }

  public static CelebrusResponseCallback proxyProvideInterstitialCachedRepository(
      InterstitialRepositoryFactory instance, CacheManager cache, ImagePreloadCallback interactor,
      InterstitialResponseTransformer remoteStore) {
    // Accepts values already resolved; a null return from createCachedRepository throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createCachedRepository(cache, interactor, remoteStore));
  }

  /**
   * The builder that the callback is requested from, fixed for the factory's lifetime.
   */
  private final InterstitialRepositoryFactory factory;

  private final Provider<CacheManager> cacheProvider;

  private final Provider<ImagePreloadCallback> interactorProvider;

  private final Provider<InterstitialResponseTransformer> remoteStoreProvider;

  public InterstitialRemoteSourceFactory(InterstitialRepositoryFactory factory,
      Provider<CacheManager> cacheProvider, Provider<ImagePreloadCallback> interactorProvider,
      Provider<InterstitialResponseTransformer> remoteStoreProvider) {
    this.factory = factory;
    this.cacheProvider = cacheProvider;
    this.interactorProvider = interactorProvider;
    this.remoteStoreProvider = remoteStoreProvider;
  }
}

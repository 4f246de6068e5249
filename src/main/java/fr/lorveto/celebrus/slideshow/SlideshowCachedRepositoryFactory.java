/*
 * Builds an AsynchronousRepository of Banner items via
 * SlideshowRepositoryFactory2.createBannerRepository from an enabled flag, the CelebrusApi, a
 * SlideshowResponseMapper, MockJsonPreferences and a CelebrusResponseCallback. Unlike the other
 * cached-repository factories, its module and providers are public fields and it offers a static
 * create(), so other code can build or read it directly. Every get() resolves all five providers
 * and null-checks the repository.
 */
package fr.lorveto.celebrus.slideshow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.celebrus.CelebrusApi;
import fr.lorveto.celebrus.repository.AsynchronousRepository;
import fr.lorveto.celebrus.repository.CelebrusResponseCallback;
import fr.lorveto.celebrus.repository.MockJsonPreferences;
import fr.lorveto.celebrus.slideshow.domain.Banner;
import fr.lorveto.celebrus.slideshow.repository.SlideshowResponseMapper;
import javax.inject.Provider;

public final class SlideshowCachedRepositoryFactory implements Factory<AsynchronousRepository<Banner>> {
  @Override
  public AsynchronousRepository<Banner> get() {
    // Providers are queried in argument order. A null Boolean from enabledProvider fails with
    // NullPointerException when it is unboxed to the boolean parameter.
    return proxyProvideBannerRepository(module, enabledProvider.get(), optionsProvider.get(), slideshowRepositoryProvider.get(), localStoreProvider.get(), dataSourceProvider.get());
  }

  /**
   * Takes the same arguments, in the same order, as the constructor.
   */
  public static SlideshowCachedRepositoryFactory create(SlideshowRepositoryFactory2 module,
      Provider<Boolean> enabledProvider, Provider<CelebrusApi> optionsProvider,
      Provider<SlideshowResponseMapper> slideshowRepositoryProvider,
      Provider<MockJsonPreferences> localStoreProvider,
      Provider<CelebrusResponseCallback> dataSourceProvider) {
    return new SlideshowCachedRepositoryFactory(module, enabledProvider, optionsProvider, slideshowRepositoryProvider, localStoreProvider, dataSourceProvider);
  }

  public static AsynchronousRepository<Banner> proxyProvideBannerRepository(
      SlideshowRepositoryFactory2 instance, boolean enabled, CelebrusApi options,
      SlideshowResponseMapper slideshowRepository, MockJsonPreferences localStore,
      CelebrusResponseCallback dataSource) {
    // createBannerRepository receives the mapper as its third argument and the callback as its
    // last; a null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createBannerRepository(enabled, options, slideshowRepository, localStore, dataSource));
  }

  public final SlideshowRepositoryFactory2 module;

  public final Provider<Boolean> enabledProvider;

  public final Provider<CelebrusApi> optionsProvider;

  public final Provider<SlideshowResponseMapper> slideshowRepositoryProvider;

  public final Provider<MockJsonPreferences> localStoreProvider;

  /**
   * This is the same CelebrusResponseCallback type that SlideshowDataSourceFactory produces,
   * resolved on every get().
   */
  public final Provider<CelebrusResponseCallback> dataSourceProvider;

  public SlideshowCachedRepositoryFactory(SlideshowRepositoryFactory2 module,
      Provider<Boolean> enabledProvider, Provider<CelebrusApi> optionsProvider,
      Provider<SlideshowResponseMapper> slideshowRepositoryProvider,
      Provider<MockJsonPreferences> localStoreProvider,
      Provider<CelebrusResponseCallback> dataSourceProvider) {
    this.module = module;
    this.enabledProvider = enabledProvider;
    this.optionsProvider = optionsProvider;
    this.slideshowRepositoryProvider = slideshowRepositoryProvider;
    this.localStoreProvider = localStoreProvider;
    this.dataSourceProvider = dataSourceProvider;
  }
}

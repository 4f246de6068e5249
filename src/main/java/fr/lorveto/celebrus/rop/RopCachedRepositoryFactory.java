/*
 * Builds an AsynchronousRepository of Banner items through
 * CelebrusRopModule.createBannerRepository from an enabled flag, the CelebrusApi, a
 * RopResponseTransformer, MockJsonPreferences and a CelebrusResponseCallback. The repository type
 * and the Banner class are the same as in SlideshowCachedRepositoryFactory, so both factories
 * produce the same element type. Each get() resolves all five providers again and null-checks the
 * result.
 */
package fr.lorveto.celebrus.rop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.celebrus.CelebrusApi;
import fr.lorveto.celebrus.repository.AsynchronousRepository;
import fr.lorveto.celebrus.repository.CelebrusResponseCallback;
import fr.lorveto.celebrus.repository.MockJsonPreferences;
import fr.lorveto.celebrus.rop.repository.RopResponseTransformer;
import fr.lorveto.celebrus.slideshow.domain.Banner;
import javax.inject.Provider;

public final class RopCachedRepositoryFactory implements Factory<AsynchronousRepository<Banner>> {
  @Override
  public AsynchronousRepository<Banner> get() {
    // Argument order matches the fields. A null Boolean from enabledProvider throws
    // NullPointerException when unboxed.
    return proxyProvideBannerRepository(module, enabledProvider.get(), apiProvider.get(), remoteStoreProvider.get(), localStoreProvider.get(), jsonCacheProvider.get());
  }

  public static AsynchronousRepository<Banner> proxyProvideBannerRepository(
      CelebrusRopModule instance, boolean enabled, CelebrusApi api,
      RopResponseTransformer remoteStore, MockJsonPreferences localStore,
      CelebrusResponseCallback jsonCache) {
    // The module alone decides how the five inputs are combined; this helper only forwards them
    // and rejects null.
    return Preconditions.checkNotNullFromProvides(instance.createBannerRepository(enabled, api, remoteStore, localStore, jsonCache));
  }

  private final CelebrusRopModule module;

  private final Provider<Boolean> enabledProvider;

  private final Provider<CelebrusApi> apiProvider;

  private final Provider<RopResponseTransformer> remoteStoreProvider;

  private final Provider<MockJsonPreferences> localStoreProvider;

  /**
   * Passed to createBannerRepository as its last argument.
   */
  private final Provider<CelebrusResponseCallback> jsonCacheProvider;

  public RopCachedRepositoryFactory(CelebrusRopModule module, Provider<Boolean> enabledProvider,
      Provider<CelebrusApi> apiProvider, Provider<RopResponseTransformer> remoteStoreProvider,
      Provider<MockJsonPreferences> localStoreProvider,
      Provider<CelebrusResponseCallback> jsonCacheProvider) {
    this.module = module;
    this.enabledProvider = enabledProvider;
    this.apiProvider = apiProvider;
    this.remoteStoreProvider = remoteStoreProvider;
    this.localStoreProvider = localStoreProvider;
    this.jsonCacheProvider = jsonCacheProvider;
  }
}

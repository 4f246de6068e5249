/*
 * Provides a CelebrusResponseCallback from CelebrusRopModule.createRopRepository, combining a
 * BannerRepositoryListener with a RopResponseTransformer; both are resolved from providers on each
 * get().
 */
package fr.lorveto.celebrus.rop;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.celebrus.repository.CelebrusResponseCallback;
import fr.lorveto.celebrus.rop.interactor.BannerRepositoryListener;
import fr.lorveto.celebrus.rop.repository.RopResponseTransformer;
import javax.inject.Provider;

public final class RopDataSourceFactory implements Factory<CelebrusResponseCallback> {
  @Override
  public CelebrusResponseCallback get() {
    // The listener provider is queried before the transformer provider.
    return proxyProvideRopJsonRepository(module, interactorProvider.get(), transformerProvider.get());
  }

  public static CelebrusResponseCallback proxyProvideRopJsonRepository(CelebrusRopModule instance,
      BannerRepositoryListener interactor, RopResponseTransformer transformer) {
    // A null repository from the module is turned into a NullPointerException, so injection of
    // this callback fails early.
    return Preconditions.checkNotNullFromProvides(instance.createRopRepository(interactor, transformer));
  }

  private final CelebrusRopModule module;

  /**
   * Its value becomes the interactor argument of createRopRepository.
   */
  private final Provider<BannerRepositoryListener> interactorProvider;

  private final Provider<RopResponseTransformer> transformerProvider;

  public RopDataSourceFactory(CelebrusRopModule module,
      Provider<BannerRepositoryListener> interactorProvider,
      Provider<RopResponseTransformer> transformerProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.transformerProvider = transformerProvider;
  }
}

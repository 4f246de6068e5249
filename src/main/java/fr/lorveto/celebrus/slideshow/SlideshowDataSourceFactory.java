/*
 * Provides a CelebrusResponseCallback through
 * SlideshowRepositoryFactory2.createCallbackRepository, pairing a SlideshowInteractorDelegate with
 * a SlideshowResponseMapper. The result type matches the callback input of
 * SlideshowCachedRepositoryFactory, and both factories use the same SlideshowRepositoryFactory2
 * type as their builder. get() resolves both providers on each call.
 */
package fr.lorveto.celebrus.slideshow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.celebrus.repository.CelebrusResponseCallback;
import fr.lorveto.celebrus.slideshow.interactor.SlideshowInteractorDelegate;
import fr.lorveto.celebrus.slideshow.repository.SlideshowResponseMapper;
import javax.inject.Provider;

public final class SlideshowDataSourceFactory implements Factory<CelebrusResponseCallback> {
  @Override
  public CelebrusResponseCallback get() {
    // Queries the interactor first, then the mapper, following the parameter order of
    // createCallbackRepository.
    return proxyProvideRepository(module, interactorProvider.get(), repositoryProvider.get());
  }

  /**
   * A shortcut for the constructor, with the same arguments in the same order.
   */
  public static SlideshowDataSourceFactory create(SlideshowRepositoryFactory2 module,
      Provider<SlideshowInteractorDelegate> interactorProvider,
      Provider<SlideshowResponseMapper> repositoryProvider) {
    return new SlideshowDataSourceFactory(module, interactorProvider, repositoryProvider);
  }

  public static CelebrusResponseCallback proxyProvideRepository(
      SlideshowRepositoryFactory2 instance, SlideshowInteractorDelegate interactor,
      SlideshowResponseMapper repository) {
    // A null callback from the builder throws NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.createCallbackRepository(interactor, repository));
  }

  public final SlideshowRepositoryFactory2 module;

  public final Provider<SlideshowInteractorDelegate> interactorProvider;

  public final Provider<SlideshowResponseMapper> repositoryProvider;

  public SlideshowDataSourceFactory(SlideshowRepositoryFactory2 module,
      Provider<SlideshowInteractorDelegate> interactorProvider,
      Provider<SlideshowResponseMapper> repositoryProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.repositoryProvider = repositoryProvider;
  }
}

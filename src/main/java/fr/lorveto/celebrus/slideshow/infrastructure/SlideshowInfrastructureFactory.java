/*
 * Builds a BannerPresenter from a SlideshowInteractor and a CelebrusContentMapper. create stores
 * the two providers, and each get call pulls a current value from both and passes them to
 * newInstance, so every call yields a new presenter. newInstance serves callers that already hold
 * both dependencies.
 */
package fr.lorveto.celebrus.slideshow.infrastructure;

import dagger.internal.Factory;
import fr.lorveto.celebrus.CelebrusContentMapper;
import fr.lorveto.celebrus.slideshow.interactor.SlideshowInteractor;
import javax.inject.Provider;

public final class SlideshowInfrastructureFactory implements Factory<BannerPresenter> {
  public final Provider<SlideshowInteractor> interactorProvider;

  public final Provider<CelebrusContentMapper> dependencyProvider;

  public SlideshowInfrastructureFactory(
      Provider<SlideshowInteractor> interactorProvider,
      Provider<CelebrusContentMapper> dependencyProvider) {
    this.interactorProvider = interactorProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public static SlideshowInfrastructureFactory create(
      Provider<SlideshowInteractor> interactorProvider,
      Provider<CelebrusContentMapper> dependencyProvider) {
    return new SlideshowInfrastructureFactory(interactorProvider, dependencyProvider);
  }

  public static BannerPresenter newInstance(
      SlideshowInteractor interactor, CelebrusContentMapper contentMapper) {
    return new BannerPresenter(interactor, contentMapper);
  }

  @Override
  public BannerPresenter get() {
    // Providers are resolved here rather than at construction, so the factory can exist before its
    // dependencies can be produced.
    return newInstance(interactorProvider.get(), dependencyProvider.get());
  }
}

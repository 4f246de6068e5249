/*
 * Builds a SlideshowInteractor from five collaborators: a Banner AsynchronousRepository, a
 * SlideshowInteractorDelegate, a FeatureFlipper, a SlideshowStore and a DisplayModelsMapper. The
 * constructor, or create, keeps one provider per collaborator. get resolves all five at call time
 * and hands them to newInstance, which calls the SlideshowInteractor constructor. No result is
 * cached, so each get returns a new interactor, and the delegate inside it is whatever
 * interactorProvider yields at that moment.
 */
package fr.lorveto.celebrus.slideshow.interactor;

import dagger.internal.Factory;
import fr.lorveto.celebrus.repository.AsynchronousRepository;
import fr.lorveto.celebrus.slideshow.domain.Banner;
import fr.lorveto.celebrus.slideshow.infrastructure.DisplayModelsMapper;
import fr.lorveto.celebrus.slideshow.repository.SlideshowStore;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import javax.inject.Provider;

public final class SlideshowUseCaseFactory implements Factory<SlideshowInteractor> {
  /**
   * Its type, AsynchronousRepository of Banner, is the same one produced by the hub product and
   * UDC repository provider methods.
   */
  public final Provider<AsynchronousRepository<Banner>> domainRepositoryProvider;

  public final Provider<SlideshowInteractorDelegate> interactorProvider;

  public final Provider<FeatureFlipper> featureFlipperProvider;

  public final Provider<SlideshowStore> slideshowRepositoryProvider;

  public final Provider<DisplayModelsMapper> infrastructureProvider;

  public SlideshowUseCaseFactory(
      Provider<AsynchronousRepository<Banner>> domainRepositoryProvider,
      Provider<SlideshowInteractorDelegate> interactorProvider,
      Provider<FeatureFlipper> featureFlipperProvider,
      Provider<SlideshowStore> slideshowRepositoryProvider,
      Provider<DisplayModelsMapper> infrastructureProvider) {
    this.domainRepositoryProvider = domainRepositoryProvider;
    this.interactorProvider = interactorProvider;
    this.featureFlipperProvider = featureFlipperProvider;
    this.slideshowRepositoryProvider = slideshowRepositoryProvider;
    this.infrastructureProvider = infrastructureProvider;
  }

  public static SlideshowUseCaseFactory create(
      Provider<AsynchronousRepository<Banner>> domainRepositoryProvider,
      Provider<SlideshowInteractorDelegate> interactorProvider,
      Provider<FeatureFlipper> featureFlipperProvider,
      Provider<SlideshowStore> slideshowRepositoryProvider,
      Provider<DisplayModelsMapper> infrastructureProvider) {
    return new SlideshowUseCaseFactory(
        domainRepositoryProvider,
        interactorProvider,
        featureFlipperProvider,
        slideshowRepositoryProvider,
        infrastructureProvider);
  }

  /**
   * Takes the collaborators in the same order as the SlideshowInteractor constructor, for callers
   * that already hold all five values.
   */
  public static SlideshowInteractor newInstance(
      AsynchronousRepository<Banner> domainRepository,
      SlideshowInteractorDelegate interactorDelegate,
      FeatureFlipper featureFlipper,
      SlideshowStore store,
      DisplayModelsMapper displayModelsMapper) {
    return new SlideshowInteractor(
        domainRepository, interactorDelegate, featureFlipper, store, displayModelsMapper);
  }

  @Override
  public SlideshowInteractor get() {
    // The five get calls run in parameter order. Each positional argument has a distinct type, so
    // swapping two of them here fails to compile instead of silently miswiring the interactor.
    return newInstance(
        domainRepositoryProvider.get(),
        interactorProvider.get(),
        featureFlipperProvider.get(),
        slideshowRepositoryProvider.get(),
        infrastructureProvider.get());
  }
}

/*
 * Builds a SlideshowInteractorDelegate from a DisplayModelsMapper and a SlideshowStore. create
 * keeps one provider for each, and each get call resolves both at call time and hands them to
 * newInstance. Nothing is cached, so each get returns a new delegate built from whatever the
 * providers yield at that moment.
 */
package fr.lorveto.celebrus.slideshow.interactor;

import dagger.internal.Factory;
import fr.lorveto.celebrus.slideshow.infrastructure.DisplayModelsMapper;
import fr.lorveto.celebrus.slideshow.repository.SlideshowStore;
import javax.inject.Provider;

public final class SlideshowInteractorFactory implements Factory<SlideshowInteractorDelegate> {
  /**
   * Feeds the DisplayModelsMapper argument, which comes first; repositoryProvider feeds the
   * SlideshowStore argument, and get must keep that order to match newInstance.
   */
  public final Provider<DisplayModelsMapper> infrastructureProvider;

  public final Provider<SlideshowStore> repositoryProvider;

  public SlideshowInteractorFactory(
      Provider<DisplayModelsMapper> infrastructureProvider,
      Provider<SlideshowStore> repositoryProvider) {
    this.infrastructureProvider = infrastructureProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static SlideshowInteractorFactory create(
      Provider<DisplayModelsMapper> infrastructureProvider,
      Provider<SlideshowStore> repositoryProvider) {
    return new SlideshowInteractorFactory(infrastructureProvider, repositoryProvider);
  }

  public static SlideshowInteractorDelegate newInstance(
      DisplayModelsMapper displayModelsMapper, SlideshowStore store) {
    return new SlideshowInteractorDelegate(displayModelsMapper, store);
  }

  @Override
  public SlideshowInteractorDelegate get() {
    return newInstance(infrastructureProvider.get(), repositoryProvider.get());
  }
}

/*
 * Static provider that builds a CelebrusResponseCallback from the module's createHubRepository,
 * using the given InteractorDelegate and SlideshowResponseMapper.
 */
package fr.lorveto.celebrus.slideshow.hubproduct;

import fr.lorveto.celebrus.repository.CelebrusResponseCallback;
import fr.lorveto.celebrus.slideshow.hubproduct.interactor.InteractorDelegate;
import fr.lorveto.celebrus.slideshow.repository.SlideshowResponseMapper;

public final class HubProductRepositoryFactory {
  public static CelebrusResponseCallback provideHubDomainRepository(
      HubProductRepositoryModule module,
      InteractorDelegate interactor,
      SlideshowResponseMapper responseMapper) {
    // A null from the module fails here with NullPointerException rather than reaching the caller.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createHubRepository(interactor, responseMapper));
  }
}

/*
 * Static provider that asks the given HubProductRepositoryModule for an AsynchronousRepository of
 * Banner. It passes the enabled flag, API, response mapper, mock JSON preferences and response
 * callback straight through, and rejects a null result.
 */
package fr.lorveto.celebrus.slideshow.hubproduct;

import fr.lorveto.celebrus.CelebrusApi;
import fr.lorveto.celebrus.repository.AsynchronousRepository;
import fr.lorveto.celebrus.repository.CelebrusResponseCallback;
import fr.lorveto.celebrus.repository.MockJsonPreferences;
import fr.lorveto.celebrus.slideshow.domain.Banner;
import fr.lorveto.celebrus.slideshow.repository.SlideshowResponseMapper;

public final class HubProductDomainRepositoryFactory {
  public static AsynchronousRepository<Banner> provideHubDomainRepository(
      HubProductRepositoryModule module,
      boolean enabled,
      CelebrusApi api,
      SlideshowResponseMapper responseMapper,
      MockJsonPreferences mockJsonPreferences,
      CelebrusResponseCallback responseCallback) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null repository.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        module.createBannerRepository(
            enabled, api, responseMapper, mockJsonPreferences, responseCallback));
  }
}

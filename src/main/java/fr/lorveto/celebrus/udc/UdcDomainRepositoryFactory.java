/*
 * Static provider that asks the given UdcRepositoryModule for an AsynchronousRepository of Banner.
 * It forwards the enabled flag, API, CelebrusUdcMapper, mock JSON preferences and response
 * callback to provideBannerRepository unchanged.
 */
package fr.lorveto.celebrus.udc;

import fr.lorveto.celebrus.CelebrusApi;
import fr.lorveto.celebrus.repository.AsynchronousRepository;
import fr.lorveto.celebrus.repository.CelebrusResponseCallback;
import fr.lorveto.celebrus.repository.MockJsonPreferences;
import fr.lorveto.celebrus.slideshow.domain.Banner;
import fr.lorveto.celebrus.udc.repository.CelebrusUdcMapper;

public final class UdcDomainRepositoryFactory {
  public static AsynchronousRepository<Banner> provideUdcDomainRepository(
      UdcRepositoryModule module,
      boolean enabled,
      CelebrusApi api,
      CelebrusUdcMapper udcMapper,
      MockJsonPreferences mockJsonPreferences,
      CelebrusResponseCallback responseCallback) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so the
    // caller only ever gets a repository object.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        module.provideBannerRepository(
            enabled, api, udcMapper, mockJsonPreferences, responseCallback));
  }
}

/*
 * Static provider that returns the module's BannerView from getView, throwing NullPointerException
 * instead of handing back null.
 */
package fr.lorveto.celebrus.slideshow.hubproduct;

import fr.lorveto.celebrus.slideshow.hubproduct.infrastructure.BannerView;

public final class HubProductInfrastructureFactory {
  public static BannerView provideHubInfrastructure(HubProductRepositoryModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.getView());
  }
}

/*
 * Supplies the module's BannerView for the account list and throws a NullPointerException instead
 * of returning null.
 */
package net.norvemex.mescomptes.accountlist.detail;

import fr.lorveto.celebrus.udc.infrastructure.BannerView;

public final class AccountListTrackerFactory {

  public static BannerView provideCelebrusUdcView(AccountListModule module) {
    BannerView provided = module.getCelebrusUdcView();
    return dagger.internal.Preconditions.checkNotNullFromProvides(provided);
  }
}

/*
 * Assigns the click controller to the interstitial activity's controller field; the interstitial
 * component calls it last during injection.
 */
package net.norvemex.mescomptes.celebrus.interstitial;

import fr.lorveto.celebrus.interstitial.infrastructure.InterstitialClickController;

public final class CelebrusInterstitialActivityMembersInjector {
  public static void injectInfrastructure(
      CelebrusInterstitialActivity instance, InterstitialClickController infrastructure) {
    instance.controller = infrastructure;
  }
}

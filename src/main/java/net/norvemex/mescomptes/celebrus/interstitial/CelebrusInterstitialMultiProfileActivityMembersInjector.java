/*
 * Puts the click controller into the multi-profile interstitial activity's controller field; the
 * multi-profile component runs this as its last injection step.
 */
package net.norvemex.mescomptes.celebrus.interstitial;

import fr.lorveto.celebrus.interstitial.infrastructure.InterstitialClickController;

public final class CelebrusInterstitialMultiProfileActivityMembersInjector {
  public static void injectInfrastructure(
      CelebrusInterstitialMultiProfileActivity instance, InterstitialClickController infrastructure) {
    instance.controller = infrastructure;
  }
}

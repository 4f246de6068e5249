/*
 * Single static helper that stores a DonneesEtAutorisationsRevocationController into the
 * controller field of a RevocationDonneesEtAutorisationsActivity, overwriting any earlier value.
 */
package net.norvemex.mescomptes.profile.aggregation.donneesetautorisations;

import fr.lorveto.aggregation.infrastructure.android.donneesetautorisations.DonneesEtAutorisationsRevocationController;

public final class RevocationActivityInjector {
  public static void injectRevocationPresenter(RevocationDonneesEtAutorisationsActivity instance,
      DonneesEtAutorisationsRevocationController controller) {
    instance.controller = controller;
  }
}

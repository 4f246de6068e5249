/*
 * Puts the given prior consent presenter into the activity's controller field as passed, with no
 * null check.
 */
package net.norvemex.mescomptes.aggregation.connection.priorconsent;

import fr.lorveto.aggregation.infrastructure.android.priorconsent.PriorConsentPresenter;

public final class PriorConsentActivityInjector {
  public static void injectPriorConsentService(
      PriorConsentActivity instance, PriorConsentPresenter priorConsentService) {
    instance.controller = priorConsentService;
  }
}

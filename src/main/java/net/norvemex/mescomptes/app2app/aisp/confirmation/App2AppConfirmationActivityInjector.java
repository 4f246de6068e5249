/*
 * Puts the given confirmation actions object into the confirmation activity's controller field as
 * passed, with no null check.
 */
package net.norvemex.mescomptes.app2app.aisp.confirmation;

import fr.lorveto.app2app.aisp.confirmation.infrastructure.ConfirmationActions;

public final class App2AppConfirmationActivityInjector {
  public static void injectConfirmationService(
      App2AppConfirmationActivity instance, ConfirmationActions confirmationService) {
    instance.controller = confirmationService;
  }
}

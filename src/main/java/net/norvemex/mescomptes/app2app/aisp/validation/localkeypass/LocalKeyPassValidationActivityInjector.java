/*
 * Fills the two controller fields of the local key-pass validation activity. One method sets the
 * consent cancellation controller and the other sets the OTP input handler. Each method writes
 * only its own field, so the two calls can happen in either order.
 */
package net.norvemex.mescomptes.app2app.aisp.validation.localkeypass;

import fr.lorveto.app2app.aisp.consent.cancel.infrastructure.ConsentCancelController;
import fr.lorveto.app2app.aisp.validation.infrastructure.OtpInputHandler;

public final class LocalKeyPassValidationActivityInjector {
  public static void injectCancelConsentService(
      App2AppLocalKeyPassValidationActivity instance, ConsentCancelController cancelConsentService) {
    instance.cancellationController = cancelConsentService;
  }

  public static void injectValidationService(
      App2AppLocalKeyPassValidationActivity instance, OtpInputHandler validationService) {
    instance.validationController = validationService;
  }
}

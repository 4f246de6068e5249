/*
 * Fills the two controller fields of the SMS validation activity. One method sets the consent
 * cancellation controller and the other sets the OTP input handler. Each method writes only its
 * own field, so the calls can happen in either order.
 */
package net.norvemex.mescomptes.app2app.aisp.validation.sms;

import fr.lorveto.app2app.aisp.consent.cancel.infrastructure.ConsentCancelController;
import fr.lorveto.app2app.aisp.validation.infrastructure.OtpInputHandler;

public final class SmsValidationActivityInjector {
  public static void injectCancelConsentService(
      App2AppSmsValidationActivity instance, ConsentCancelController cancelConsentService) {
    instance.cancellationController = cancelConsentService;
  }

  public static void injectValidationService(
      App2AppSmsValidationActivity instance, OtpInputHandler validationService) {
    instance.validationController = validationService;
  }
}

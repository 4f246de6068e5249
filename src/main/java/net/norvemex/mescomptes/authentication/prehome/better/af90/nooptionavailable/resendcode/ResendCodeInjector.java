/*
 * Assigns the resend controller to the activity's controller field, as the final step of the
 * component's attach.
 */
package net.norvemex.mescomptes.authentication.prehome.better.af90.nooptionavailable.resendcode;

import fr.lorveto.authentication.infrastructure.strongauthentication.mailresendcode.infrastructure.MailResendCodeController;

public final class ResendCodeInjector {
  public static void injectController(
      Af90ScaRequiredResendCodeActivity instance, MailResendCodeController controller) {
    instance.controller = controller;
  }
}

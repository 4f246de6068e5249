/*
 * Writes the mail-confirmation bridge into the activity's controller field; the component calls it
 * last, after the base services are set.
 */
package net.norvemex.mescomptes.authentication.prehome.better.af90.nooptionavailable.confirmphonenumber;

import fr.lorveto.authentication.infrastructure.strongauthentication.mailconfirmationphonenumber.infrastructure.MailConfirmationInteractorBridge;

public final class ConfirmPhoneNumberInjector {
  public static void injectController(
      Af90ScaRequiredConfirmPhoneNumberActivity instance, MailConfirmationInteractorBridge controller) {
    instance.controller = controller;
  }
}

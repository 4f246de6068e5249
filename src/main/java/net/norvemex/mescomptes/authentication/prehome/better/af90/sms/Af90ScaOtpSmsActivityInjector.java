/*
 * Assigns the given OtpDeepLinkHandler to the activity's scaController field, without checking the
 * handler for null.
 */
package net.norvemex.mescomptes.authentication.prehome.better.af90.sms;

import fr.lorveto.authentication.rpim.af90.sca.infrastructure.smsotp.OtpDeepLinkHandler;

public final class Af90ScaOtpSmsActivityInjector {
  public static void injectOtpDeepLinkHandler(Af90ScaOtpSmsActivity instance,
      OtpDeepLinkHandler otpDeepLinkHandler) {
    instance.scaController = otpDeepLinkHandler;
  }
}

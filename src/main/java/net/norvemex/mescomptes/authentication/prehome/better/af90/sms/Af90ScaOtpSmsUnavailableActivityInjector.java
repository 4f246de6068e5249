/*
 * Stores the given CancelSmsOtpHandler in an Af90ScaOtpSmsUnavailableActivity's scaController
 * field; a null handler is stored unchanged.
 */
package net.norvemex.mescomptes.authentication.prehome.better.af90.sms;

import fr.lorveto.authentication.rpim.af90.sca.infrastructure.smsotp.CancelSmsOtpHandler;

public final class Af90ScaOtpSmsUnavailableActivityInjector {
  public static void injectScaController(Af90ScaOtpSmsUnavailableActivity instance,
      CancelSmsOtpHandler scaController) {
    instance.scaController = scaController;
  }
}

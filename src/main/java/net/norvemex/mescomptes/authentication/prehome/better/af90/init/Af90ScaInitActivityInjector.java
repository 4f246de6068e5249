/*
 * Static setters that write dependencies into fields of an Af90ScaInitActivity: an InitController,
 * an AnrMailStatusViewModel and a CancelSmsOtpHandler. Each method assigns exactly one field and
 * does nothing else. Callers must invoke all three to fill every field, in any order.
 */
package net.norvemex.mescomptes.authentication.prehome.better.af90.init;

import fr.lorveto.anr.presentation.AnrMailStatusViewModel;
import fr.lorveto.authentication.rpim.af90.init.infrastructure.InitController;
import fr.lorveto.authentication.rpim.af90.sca.infrastructure.smsotp.CancelSmsOtpHandler;

public final class Af90ScaInitActivityInjector {
  public static void injectInitGateway(Af90ScaInitActivity instance, InitController controller) {
    instance.controller = controller;
  }

  public static void injectAnrPresenter(Af90ScaInitActivity instance,
      AnrMailStatusViewModel anrMailStatusViewModel) {
    instance.anrMailStatusViewModel = anrMailStatusViewModel;
  }

  public static void injectSmsOtp(Af90ScaInitActivity instance,
      CancelSmsOtpHandler cancelScaController) {
    instance.cancelScaController = cancelScaController;
  }
}

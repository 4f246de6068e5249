/*
 * Static setters that write two non-private fields of the activity directly: the mail bridge goes
 * into controller and the check controller into eligibilityAnrController. Neither checks for null,
 * and each overwrites any earlier value.
 */
package net.norvemex.mescomptes.authentication.prehome.better.af90.nooptionavailable;

import fr.lorveto.anr.enrollment.infrastructure.check.CheckController;
import fr.lorveto.authentication.infrastructure.strongauthentication.mail.infrastructure.MailInteractorBridge;

public final class ActivityMembersInjector {
  public static void injectMailAuthenticator(Af90ScaRequiredNoOptionAvailableActivity instance,
      MailInteractorBridge executor) {
    instance.controller = executor;
  }

  public static void injectEnrollmentCheck(Af90ScaRequiredNoOptionAvailableActivity instance,
      CheckController eligibilityAnrController) {
    instance.eligibilityAnrController = eligibilityAnrController;
  }
}

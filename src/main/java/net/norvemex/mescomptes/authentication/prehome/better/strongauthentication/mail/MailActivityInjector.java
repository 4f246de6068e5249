package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail;

import fr.lorveto.anr.enrollment.infrastructure.check.CheckController;

import fr.lorveto.authentication.infrastructure.strongauthentication.mail.infrastructure.MailInteractorBridge;

public final class MailActivityInjector {
  /**
   * Injects the mail controller into the given Activity.
   *
   * @param target the Activity instance whose field to inject
   */
  public static void injectMailInfrastructure(StrongAuthenticationMailActivity target,
      MailInteractorBridge mailInfrastructure) {
    // Overwrites the activity's controller field; null is stored without a check.
    target.controller = mailInfrastructure;
  }

  /**
   * Injects the eligibility check controller into the given Activity.
   *
   * @param target the Activity instance whose field to inject
   */
  public static void injectCheckRepository(StrongAuthenticationMailActivity target,
      CheckController checkRepository) {
    // Overwrites the eligibility controller field with no null check.
    target.eligibilityAnrController = checkRepository;
  }
}

/*
 * Writes the EligibilityController straight into VerificationActivity's controller field without a
 * null check, so that field must be visible within this package.
 */
package net.norvemex.mescomptes.mobileo;

import fr.lorveto.mobileo.verification.infrastructure.EligibilityController;

public final class VerificationMembersInjector {
  public static void injectVerificationInfrastructure(VerificationActivity instance,
      EligibilityController verificationInfrastructure) {
    instance.controller = verificationInfrastructure;
  }
}

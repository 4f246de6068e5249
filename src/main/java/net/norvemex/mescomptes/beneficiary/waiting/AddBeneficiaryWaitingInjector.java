/*
 * Stores the strong-authentication facade as the controller of AddBeneficiaryWaitingActivity. The
 * argument is assigned unchanged, null included.
 */
package net.norvemex.mescomptes.beneficiary.waiting;

import fr.lorveto.beneficiaries.add.strongauthentication.infrastructure.StrongAuthenticationFacade;

public final class AddBeneficiaryWaitingInjector {
  public static void injectStrongAuthenticationInfrastructure(
      AddBeneficiaryWaitingActivity instance, StrongAuthenticationFacade infrastructure) {
    instance.controller = infrastructure;
  }
}

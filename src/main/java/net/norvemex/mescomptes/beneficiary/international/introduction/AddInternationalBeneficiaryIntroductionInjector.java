/*
 * Assigns the introduction activity's controller field from the argument.
 * DaggerAddInternationalBeneficiaryIntroductionComponent calls this last, after all base-class
 * injections.
 */
package net.norvemex.mescomptes.beneficiary.international.introduction;

import fr.lorveto.beneficiaries.international.introduction.infrastructure.IntroductionController;

public final class AddInternationalBeneficiaryIntroductionInjector {
  public static void injectInfrastructure(AddInternationalBeneficiaryIntroductionActivity instance,
      IntroductionController infrastructure) {
    instance.controller = infrastructure;
  }
}

/*
 * Sets two fields on AddSepaFranceBeneficiaryActivity, each by direct assignment: the
 * add-beneficiary flow facade as its controller and the review prompt as appReviewWrapper.
 */
package net.norvemex.mescomptes.beneficiary.sepa.france;

import fr.lorveto.appreview.ReviewPrompt;
import fr.lorveto.beneficiaries.configuration.infrastructure.AddBeneficiaryFlowFacade;

public final class AddSepaFranceBeneficiaryInjector {
  public static void injectConfiguration(AddSepaFranceBeneficiaryActivity instance,
      AddBeneficiaryFlowFacade controller) {
    instance.controller = controller;
  }

  public static void injectAppReview(AddSepaFranceBeneficiaryActivity instance,
      ReviewPrompt appReviewWrapper) {
    instance.appReviewWrapper = appReviewWrapper;
  }
}

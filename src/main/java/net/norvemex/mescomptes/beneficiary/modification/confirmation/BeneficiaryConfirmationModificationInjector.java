/*
 * Stores the confirmation completion presenter as the controller of
 * BeneficiaryConfirmationModificationActivity, by direct field assignment with no null check.
 */
package net.norvemex.mescomptes.beneficiary.modification.confirmation;

import fr.lorveto.beneficiaries.modification.infrastructure.confirmation.ConfirmationCompletionPresenter;

public final class BeneficiaryConfirmationModificationInjector {
  public static void injectInfrastructure(BeneficiaryConfirmationModificationActivity instance,
      ConfirmationCompletionPresenter infrastructure) {
    instance.controller = infrastructure;
  }
}

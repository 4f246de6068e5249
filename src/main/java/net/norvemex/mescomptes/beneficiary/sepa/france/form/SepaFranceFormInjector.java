/*
 * Gives AddSepaFranceBeneficiaryFormViewController its input configuration controller, stored in
 * the sepaFranceController field by plain assignment.
 */
package net.norvemex.mescomptes.beneficiary.sepa.france.form;

import fr.lorveto.beneficiaries.sepa.france.configuration.infrastructure.ConfigurationInputsController;

public final class SepaFranceFormInjector {
  public static void injectConfiguration(AddSepaFranceBeneficiaryFormViewController instance,
      ConfigurationInputsController infrastructure) {
    instance.sepaFranceController = infrastructure;
  }
}

/*
 * Hands AddInternationalBeneficiaryChoicesActivity its controller by writing the given object
 * straight into the activity's controller field, with no null check.
 */
package net.norvemex.mescomptes.beneficiary.international.choices;

import fr.lorveto.beneficiaries.international.choices.infrastructure.ChoicesController;

public final class AddInternationalBeneficiaryChoicesInjector {
  public static void injectInfrastructure(AddInternationalBeneficiaryChoicesActivity instance,
      ChoicesController infrastructure) {
    instance.controller = infrastructure;
  }
}

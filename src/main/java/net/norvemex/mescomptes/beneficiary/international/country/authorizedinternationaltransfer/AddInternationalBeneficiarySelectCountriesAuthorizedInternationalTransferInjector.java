/*
 * Gives AddInternationalBeneficiarySelectCountriesAuthorizedInternationalTransferActivity its
 * controller by assigning the argument to the activity's controller field. The assignment is
 * direct, so any value passed, null included, replaces the previous one.
 */
package net.norvemex.mescomptes.beneficiary.international.country.authorizedinternationaltransfer;

import fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.infrastructure.AuthorizedCountriesController;

public final class AddInternationalBeneficiarySelectCountriesAuthorizedInternationalTransferInjector {
  public static void injectInfrastructure(
      AddInternationalBeneficiarySelectCountriesAuthorizedInternationalTransferActivity instance,
      AuthorizedCountriesController authorizedCountriesController) {
    instance.controller = authorizedCountriesController;
  }
}

package net.norvemex.mescomptes.beneficiary.international.country.list;

import fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.infrastructure.AuthorizedCountriesController;

/**
 * The page for selecting all countries consumes the infrastructure for selecting the countries
 * authorized for international transfers.
 */
public final class AddInternationalBeneficiarySelectAllCountriesInjector {
  /**
   * Uses the same controller type as the authorized-countries screen, so both screens share one
   * contract.
   */
  public static void injectInfrastructure(AddInternationalBeneficiarySelectAllCountriesActivity instance,
      AuthorizedCountriesController authorizedCountriesController) {
    instance.controller = authorizedCountriesController;
  }
}

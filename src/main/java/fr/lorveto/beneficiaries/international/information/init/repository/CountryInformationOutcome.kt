/*
 * Models a country information lookup as either Idle, carrying nothing, or Success, carrying a
 * list of country fields.
 */
package fr.lorveto.beneficiaries.international.information.init.repository

import fr.lorveto.beneficiaries.international.information.init.domain.AddBeneficiaryCountryField

sealed class CountryInformationOutcome {
    object Idle : CountryInformationOutcome()
    data class Success(val information: List<AddBeneficiaryCountryField>) :
        CountryInformationOutcome()
}

/*
 * Models the three states of loading the authorized-country list: in progress, failed without
 * detail, or succeeded with the domain list.
 */
package fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.repository

import fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.domain.AuthorizedCountryInternationalTransfer

sealed class AuthorizedCountriesResult {

    data class Success(val authorizedCountries: List<AuthorizedCountryInternationalTransfer>) : AuthorizedCountriesResult()

    object Loading : AuthorizedCountriesResult()

    object Failure : AuthorizedCountriesResult()
}

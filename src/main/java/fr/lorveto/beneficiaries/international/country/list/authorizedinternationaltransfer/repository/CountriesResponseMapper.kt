/*
 * Maps the raw response to Success by keeping only the entries whose indicDomTom is 0. Each kept
 * entry becomes a domain object built from its label and code, in response order.
 */
package fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.repository

import fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.domain.AuthorizedCountryInternationalTransfer

object CountriesResponseMapper : (JsonAuthorizedCountriesInternationalTransferResponse) -> AuthorizedCountriesResult.Success {
    override operator fun invoke(response: JsonAuthorizedCountriesInternationalTransferResponse) =
        AuthorizedCountriesResult.Success(
            response.data.countryList.nestedCountryList.filter { it.indicDomTom == 0 }
                .map { AuthorizedCountryInternationalTransfer(it.libellePays, it.codePays) }
        )
}

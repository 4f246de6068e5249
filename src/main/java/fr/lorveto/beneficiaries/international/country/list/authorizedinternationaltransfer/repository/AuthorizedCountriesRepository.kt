/*
 * Fetches the authorized-countries response through CachedRepository and turns it into an
 * AuthorizedCountriesResult. Both public methods pass Unit and the same cache key to
 * fetchAndTransform. getAuthorizedCountries uses CountriesResponseMapper. findCountries applies
 * the same indicDomTom filter and adds a case-insensitive label match. Both methods turn a
 * BnpNetworkException into Failure instead of rethrowing it.
 */
package fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.repository

import fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.domain.AuthorizedCountryInternationalTransfer
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

import java.util.Locale

class AuthorizedCountriesRepository(
    dataSource: DataSource<Unit, JsonAuthorizedCountriesInternationalTransferResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<Unit, JsonAuthorizedCountriesInternationalTransferResponse>(
    dataSource,
    cacheManager,
    exceptionLogger
) {

    fun getAuthorizedCountries(): AuthorizedCountriesResult = try {
        fetchAndTransform(
            Unit,
            COUNTRIES_AUTHORIZED_INTERNATIONAL_TRANSFER_CACHE_KEY,
            CountriesResponseMapper
        )
    } catch (exception: BnpNetworkException) {
        AuthorizedCountriesResult.Failure
    }

    fun findCountries(country: String): AuthorizedCountriesResult = try {
        fetchAndTransform(
            Unit,
            COUNTRIES_AUTHORIZED_INTERNATIONAL_TRANSFER_CACHE_KEY,
            { response: JsonAuthorizedCountriesInternationalTransferResponse ->
                // Keep only entries not flagged as overseas territories whose label contains the search text
                val filteredResponse: List<JsonCountryAuthorizedCountriesInternationalTransferObjectResponse> =
                    response.data.countryList.nestedCountryList.filter { it.indicDomTom == 0 }
                        .filter { it.libellePays.matchesCountry(country) }

                // An empty match is reported as Loading rather than as Success with an empty list.
                // For example, searching "zzz" against "France" and "Italie" yields Loading.
                if (filteredResponse.isEmpty()) {
                    AuthorizedCountriesResult.Loading
                } else {
                    // Each country is built with its label first and its code second, in the same
                    // order as the mapper uses.
                    AuthorizedCountriesResult.Success(filteredResponse.map { AuthorizedCountryInternationalTransfer(it.libellePays, it.codePays) })
                }
            }
        )
    } catch (exception: BnpNetworkException) {
        AuthorizedCountriesResult.Failure
    }

    private fun String.matchesCountry(country: String): Boolean {
        // Both strings are lowercased with the default locale, so "fra" matches "France". An empty
        // search string matches every label.
        return this.lowercase(Locale.getDefault()).contains(country.lowercase(Locale.getDefault()))
    }

    companion object {
        /**
         * This single key is shared by the full list and by every search.
         */
        private const val COUNTRIES_AUTHORIZED_INTERNATIONAL_TRANSFER_CACHE_KEY =
            "COUNTRIES_AUTHORIZED_INTERNATIONAL_TRANSFER_CACHE_KEY"
    }
}

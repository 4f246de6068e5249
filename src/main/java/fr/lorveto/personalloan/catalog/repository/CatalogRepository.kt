/*
 * Loads the personal loan catalog through the cached repository base and turns the JSON reply into
 * domain loans. loadCatalog gives fetchAndTransform the catalog endpoint key and the private
 * transform, and turns a BnpNetworkException into Failure, while any other exception still
 * propagates.
 */
package fr.lorveto.personalloan.catalog.repository

import fr.lorveto.personalloan.catalog.domain.PersonalLoan
import fr.lorveto.personalloan.catalog.domain.PersonalLoanPurpose
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException

class CatalogRepository(
    dataSource: DataSource<Unit, JsonPersonalLoanGetCatalogResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<Unit, JsonPersonalLoanGetCatalogResponse>(
    dataSource,
    cacheManager,
    exceptionLogger
) {

    /**
     * Loads the catalog and transforms it.
     *
     * @return the loaded catalog, or a failure on a network error.
     */
    internal fun loadCatalog(): PersonalLoanGetCatalogResponse =
        try {
            // The result is returned as it comes, so on success it is the Success built by the
            // transform below.
            fetchAndTransform(
                Unit,
                ServiceEndpoint.API_PRET_PERSO_GETCATALOGUE.key,
                this::transformToPersonalLoanGetCatalogResponse
            )
        } catch (exception: BnpNetworkException) {
            PersonalLoanGetCatalogResponse.Failure
        }

    /**
     * Keeps only the first three families in response order: five families give three loans, two
     * give two, and an empty list gives an empty Success.
     */
    private fun transformToPersonalLoanGetCatalogResponse(response: JsonPersonalLoanGetCatalogResponse) =
        PersonalLoanGetCatalogResponse.Success(
            response
                .familles
                .take(n = 3)
                .map { family ->
                    val (libFamillePret, libMarketCommentaire, objetPret) = family
                    // Destructuring is positional, so reordering the fields of
                    // JsonPersonalLoanPurpose would silently swap values of the same type, such as
                    // the two durations.
                    val loanPurposes = objetPret.mapTo(destination = ArrayList()) { purpose ->
                        val (idObjetPret, libObjetPret, minimalDurationMonth, maximalDurationMonth, minimalAmount, maximalAmount) = purpose
                        // Maximum comes before minimum for both amount and duration here, so this
                        // order must follow PersonalLoanPurpose's parameters, not the JSON order.
                        PersonalLoanPurpose(
                            idObjetPret,
                            libObjetPret,
                            maximalAmount,
                            minimalAmount,
                            maximalDurationMonth,
                            minimalDurationMonth
                        )
                    }
                    PersonalLoan(libFamillePret, libMarketCommentaire, loanPurposes)
                }
        )

    companion object
}

/*
 * Runs an agreement search through the shared data repository and turns the raw JSON result array
 * into a domain search result. The four-field request is handed to the inherited load. Network
 * failures become a failure value instead of an exception.
 */
package fr.lorveto.oneprev.oneprevsolution.conventioncollective.data

import fr.lorveto.oneprev.oneprevsolution.conventioncollective.domain.RemoteSearchResult
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.domain.RemoteSearchResult.RemoteSearchFailure
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.domain.RemoteSearchResult.Success as RemoteSearchSuccess
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Specific Repository class to retrieve an agreement search response.
 */
class AgreementSearchRepository(
    dataSource: DataSource<AgreementSearchRequest, Array<JsonConventionSearchResponse>>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val transformer: ConventionMapper
) : DataRepository<AgreementSearchRequest, Array<JsonConventionSearchResponse>, RemoteSearchResult>(
    dataSource,
    cacheManager,
    exceptionLogger
) {
    /**
     * A network exception from load is turned into RemoteSearchFailure, so callers get a result
     * value; any other throwable still propagates.
     */
    fun searchAgreements(term: AgreementSearchRequest): RemoteSearchResult = try {
        load(term)
    } catch (ex: BnpNetworkException) {
        RemoteSearchFailure
    }

    /**
     * Every request gets a null key, so no key is ever built from the search criteria.
     */
    override fun buildCacheKey(param: AgreementSearchRequest): String? = null

    /**
     * The array is copied to a list and passed to the mapper; an empty array still yields Success
     * wrapping whatever the mapper returns for an empty list.
     */
    override fun transformResponse(response: Array<JsonConventionSearchResponse>): RemoteSearchResult =
        RemoteSearchSuccess(transformer.map(response.toList()))
}

/*
 * Searches conventions by a free-text term through the shared data repository and maps the raw
 * JSON array into a domain search result. It has the same shape as the agreement search, but the
 * request parameter is a plain string instead of a structured request.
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
 * Repository class to retrieve agreement search responses from a text search term.
 */
class NameSearchRepository(
    dataSource: DataSource<String, Array<JsonConventionSearchResponse>>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val transformer: ConventionMapper
) : DataRepository<String, Array<JsonConventionSearchResponse>, RemoteSearchResult>(
    dataSource,
    cacheManager,
    exceptionLogger
) {
    /**
     * A network exception from load becomes RemoteSearchFailure; other throwables still reach the
     * caller.
     */
    fun searchByName(term: String): RemoteSearchResult = try {
        load(term)
    } catch (ex: BnpNetworkException) {
        RemoteSearchFailure
    }

    /**
     * A null key is returned for every term, so no key ever tells one search term from another.
     */
    override fun buildCacheKey(param: String): String? = null

    /**
     * The array becomes a list for the mapper; an empty response still produces Success around the
     * mapper's output.
     */
    override fun transformResponse(response: Array<JsonConventionSearchResponse>): RemoteSearchResult =
        RemoteSearchSuccess(transformer.map(response.toList()))

}

/*
 * Fetches required actions through the DataRepository base and converts the JSON response into
 * domain RequiredAction objects wrapped in RequiredActionsResult. It supplies transformResponse
 * and buildCacheKey to the base, and getRequiredActions turns network exceptions into Failure.
 */
package fr.lorveto.demat.docsstmts.recent.requiredactions.data

import fr.lorveto.demat.docsstmts.recent.requiredactions.domain.RequiredAction
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Repository managing [JsonRequiredActionsResponse].
 */
class RequiredActionsRepository(
    dataSource: DataSource<Unit, JsonRequiredActionsResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
) : DataRepository<Unit, JsonRequiredActionsResponse, RequiredActionsResult>(
    dataSource,
    cacheManager,
    exceptionLogger,
) {
    /**
     * Import [JsonRequiredActionsResponse].
     *
     * @return necessary required actions,
     * return [RequiredActionsResult.Failure] when an error occurs.
     */
    fun getRequiredActions(): RequiredActionsResult =
        try {
            load(Unit)
        } catch (_: BnpNetworkException) {
            // Only BnpNetworkException is turned into Failure; any other exception thrown by load
            // propagates to the caller.
            RequiredActionsResult.Failure
        }

    override fun transformResponse(
        response: JsonRequiredActionsResponse,
    ): RequiredActionsResult {
        // Each contract entry becomes one RequiredAction in the same order; an empty contracts
        // list gives Success with an empty list, not Failure.
        val requiredActions =
            response.data.listRequiredActions.map {
                RequiredAction(it.identifiant, it.type, it.dateValidite)
            }

        return RequiredActionsResult.Success(requiredActions)
    }

    /**
     * Returns null for every request, whose parameter is always Unit.
     */
    override fun buildCacheKey(param: Unit): String? = null
}

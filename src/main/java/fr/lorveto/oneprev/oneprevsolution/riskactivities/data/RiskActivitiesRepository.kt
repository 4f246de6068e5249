/*
 * Overrides two DataRepository hooks and wraps the inherited load. Each JSON RiskActivity is
 * mapped to a domain OnePrevRiskActivity, and the result is wrapped in Success.
 * fetchRiskActivitiesOrDefault is the entry point that turns a BnpNetworkException into Empty
 * instead of throwing.
 */
package fr.lorveto.oneprev.oneprevsolution.riskactivities.data

import fr.lorveto.oneprev.oneprevsolution.riskactivities.domain.OnePrevRiskActivities
import fr.lorveto.oneprev.oneprevsolution.riskactivities.domain.OnePrevRiskActivity
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Repository responsible for orchestrating risk activity data retrieval.
 *
 * Delegates fetching logic to [DataSource] implementations like [RiskActivitiesRemoteDataSource],
 * and maps response models into [RiskActivitiesResult].
 *
 * Extends [DataRepository] to inherit shared caching and error-handling behavior.
 */
class RiskActivitiesRepository(
    dataSource: DataSource<Unit, JsonOnePrevRiskActivitiesResponse>,
    cacheManager: CacheManager,
    logger: ErrorReporter
) : DataRepository<Unit, JsonOnePrevRiskActivitiesResponse, RiskActivitiesResult>(
    dataSource = dataSource,
    cacheManager = cacheManager,
    exceptionLogger = logger
) {

    /**
     * Returns null on every call, since the Unit parameter gives nothing that a key could vary on.
     */
    override fun buildCacheKey(param: Unit): String? = null

    /**
     * This transform always yields Success; Empty comes only from the catch in
     * fetchRiskActivitiesOrDefault.
     */
    override fun transformResponse(response: JsonOnePrevRiskActivitiesResponse): RiskActivitiesResult.Success =
        RiskActivitiesResult.Success(mapToDomain(response))

    private fun mapToDomain(response: JsonOnePrevRiskActivitiesResponse): OnePrevRiskActivities =
        OnePrevRiskActivities(
            response.data.riskActivities.map {
                // map keeps both order and length, so three JSON entries give three domain
                // activities, and an empty list gives an empty OnePrevRiskActivities.
                OnePrevRiskActivity(
                    activityCode = it.activityCode,
                    activityLabel = it.activityLabel
                )
            }
        )

    /**
     * Only BnpNetworkException is caught and becomes Empty; any other exception from load still
     * propagates to the caller.
     */
    fun fetchRiskActivitiesOrDefault(): RiskActivitiesResult = try {
        load(Unit)
    } catch (e: BnpNetworkException) {
        RiskActivitiesResult.Empty
    }
}

/*
 * Loads causes for a theme and sub-theme through the shared DataRepository, whose buildCacheKey
 * and transformResponse hooks are overridden below. findCauses stores the cache-key extra before
 * calling load, so the key built during that load uses the current call's extra. A thrown
 * BnpNetworkException is turned into a Failure outcome. Successful responses become Cause lists
 * ordered by rank.
 */
package fr.lorveto.costumerjourneymecontent.step3causes.infrastructure

import fr.lorveto.costumerjourneymecontent.domain.Cause
import fr.lorveto.costumerjourneymecontent.step3causes.interactor.CausesRepository
import fr.lorveto.costumerjourneymecontent.step3causes.interactor.CausesRepository.CausesOutcome
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Concrete implementation of [CausesRepository]
 * Data source passed through constructor can either be an api, a static json file, etc.
 */
internal class CauseRepositoryImpl(
    dataSource: DataSource<ThemeAndSubThemeInput, JsonCausesResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CausesRepository, DataRepository<ThemeAndSubThemeInput, JsonCausesResponse, CausesOutcome>(
    dataSource,
    cacheManager,
    exceptionLogger
){

    /**
     * Starts empty and is overwritten by every findCauses call, so it must be set before load for
     * buildCacheKey to see the current value.
     */
    var cacheKeyExtra: String = ""

    override fun findCauses(themeId: String, subThemeId: String, cacheKeyExtraParameter: String): CausesOutcome {
        cacheKeyExtra = cacheKeyExtraParameter

        return try {
            // Only BnpNetworkException is converted; any other exception propagates to the caller.
            load(ThemeAndSubThemeInput(themeId, subThemeId))
        } catch (e: BnpNetworkException) {
            CausesOutcome.Failure(e)
        }
    }

    /**
     * Sorting runs before mapping because Cause carries no rank; for example, ranks 3, 1, 2 come
     * out in the order 1, 2, 3.
     */
    override fun transformResponse(response: JsonCausesResponse) =
        CausesOutcome.Success(
            response.messageList
                .sortedWith(CauseOrderComparator())
                .map { Cause(it.code, it.label, it.description) })

    /**
     * For example, theme T, sub-theme S and extra X give CjMecontent_Cause_T_S_X.
     */
    override fun buildCacheKey(param: ThemeAndSubThemeInput) =
        String.format(CAUSE_LIST_CACHE_KEY, param.themeId, param.subThemeId, cacheKeyExtra)

    class CauseOrderComparator : Comparator<JsonCauseMessage> {
        // Orders by rank ascending; sortedWith is stable, so causes with equal ranks keep their
        // response order.
        override fun compare(a: JsonCauseMessage, b: JsonCauseMessage) = compareValues(a.order, b.order)
    }

    companion object {
        private const val CAUSE_LIST_CACHE_KEY = "CjMecontent_Cause_%s_%s_%s"
    }

}

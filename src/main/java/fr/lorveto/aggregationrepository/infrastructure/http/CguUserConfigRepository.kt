/*
 * Reads the CGU key from a data source and exposes it through CguUserConfigProvider as a
 * CguUserConfigResult. getCguUserConfig calls the data source directly and then reuses
 * transformResponse to map the JSON into a CguUserConfig.
 */
package fr.lorveto.aggregationrepository.infrastructure.http

import fr.lorveto.bellaren.network.model.bnp.aggregation.cgu.JsonBudgetInsightCguConfigResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository

class CguUserConfigRepository(
    dataSource: DataSource<Unit, JsonBudgetInsightCguConfigResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<Unit, JsonBudgetInsightCguConfigResponse, CguUserConfig>(
    dataSource,
    cacheManager,
    exceptionLogger

), CguUserConfigProvider {
    /**
     * No cache key is produced for this parameterless request.
     */
    override fun buildCacheKey(param: Unit): String? = null

    override fun transformResponse(response: JsonBudgetInsightCguConfigResponse) =
        CguUserConfig(response.cguKey)

    override fun getCguUserConfig() = try {
        val jsonResponse = dataSource.execute(Unit)
        CguUserConfigResult.Success(transformResponse(jsonResponse))
    } catch (e: DataSource.NetworkException) {
        // Only DataSource.NetworkException becomes Empty; any other exception, including one
        // raised while transforming the response, reaches the caller.
        CguUserConfigResult.Empty
    }
}

package fr.lorveto.aurore.contractlist.repository.vcdconfig

import fr.lorveto.aurore.contractlist.domain.vcdconfig.AuroreContractConfig
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Repository for loading Aurore contract config information.
 *
 * @param dataSource The data source from which the Aurore contract config information will be loaded
 * @param cacheManager The configured cache manager to store and load retrieved data
 * @param exceptionLogger A exception logger
 */
class ContractConfigRepository(
    dataSource: DataSource<Unit, JsonAuroreContractConfigResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<Unit, JsonAuroreContractConfigResponse>(
    dataSource, cacheManager, exceptionLogger
) {

    /**
     * Builds a [ConfigResult] from the DTO response
     *
     * @return A [ConfigResult]
     */
    fun loadConfig(): ConfigResult {
        // Only BnpNetworkException is turned into Unavailable; any other exception from the fetch
        // or the transform reaches the caller.
        return try {
            // The endpoint key is passed to the cached repository, and the transform block runs on
            // the parsed response to build the result.
            fetchAndTransform(Unit, ServiceEndpoint.AURORE_CONTRACT_CONFIG.key) { jsonResponse ->
                toSuccess(jsonResponse.data.assurances)
            }
        } catch (e: BnpNetworkException) {
            ConfigResult.Unavailable
        }
    }

    /**
     * Transforms a DTO response to a [ConfigResult.Success]
     */
    private fun toSuccess(assurances: List<JsonAuroreContractConfigResponse.Assurance>): ConfigResult.Success {
        // Entries keep their order and count; an empty assurance list gives a Success with an
        // empty config list, not Unavailable.
        val configResults = assurances.map {
            AuroreContractConfig(
                rpsCode = it.rpsCode,
                label = it.label,
                shouldShowContractDetail = it.shouldShowContractDetail,
                shouldShowWebView = it.shouldShowWebView
            )
        }
        return ConfigResult.Success(configResults)
    }
}

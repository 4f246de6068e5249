/*
 * Exposes the savings synthesis as a SynthesisState. loadSynthesis runs the inherited
 * fetchAndTransform with the synthesis endpoint key, and SynthesisMapper turns the JSON response
 * into a Success state.
 */
package fr.lorveto.hubsaving.synthesis.data

import fr.lorveto.hubsaving.synthesis.domain.SynthesisState
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException

class HubSavingSynthesisRepository(
    dataSource: DataSource<Unit, JsonHubSavingSynthesisResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val clientTransformer: SynthesisMapper
) : CachedRepository<Unit, JsonHubSavingSynthesisResponse>(
    dataSource,
    cacheManager,
    exceptionLogger
) {

    fun loadSynthesis(): SynthesisState {
        return try {
            fetchAndTransform(Unit, ServiceEndpoint.WS_EPARGNE_SYNTHESE.key) { transformForReference ->
                transformForReference.transformToEntity()
            }
        } catch (exception: BnpNetworkException) {
            // A BnpNetworkException does not reach the caller, which gets SynthesisIdle instead of
            // an error state.
            SynthesisState.SynthesisIdle
        }
    }

    /**
     * Wraps the mapper's result in Success, which is the only state this conversion produces.
     */
    private fun JsonHubSavingSynthesisResponse.transformToEntity(): SynthesisState {
        return SynthesisState.Success(clientTransformer.mapToSynthesis(this))
    }
}

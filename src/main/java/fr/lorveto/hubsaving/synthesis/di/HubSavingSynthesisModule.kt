/*
 * Assembles a HubSavingSynthesisRepository from its collaborators. The isMocked flag decides
 * whether the repository reads from a MockDataSource or from the HTTP HubSavingSynthesisDataSource
 * wired through the DataSourceFactory. The cache manager, error reporter and mapper go straight to
 * the repository.
 */
package fr.lorveto.hubsaving.synthesis.di

import fr.lorveto.hubsaving.synthesis.data.HubSavingSynthesisDataSource
import fr.lorveto.hubsaving.synthesis.data.HubSavingSynthesisRepository
import fr.lorveto.hubsaving.synthesis.data.JsonHubSavingSynthesisResponse
import fr.lorveto.hubsaving.synthesis.data.SynthesisMapper
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class HubSavingSynthesisModule {

    fun createSynthesisRepository(
        factory: DataSourceFactory,
        baseUrl: String,
        apimMediaHeaderGenerator: MediaHeaderGenerator,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        isMocked: Boolean,
        transformer: SynthesisMapper,
    ): HubSavingSynthesisRepository {
        val dataSource: HubSavingSynthesisDataSource = HubSavingSynthesisDataSource(apimMediaHeaderGenerator)
        // The same endpoint serves both the mock lookup and the network wiring, and it matches the
        // key the repository passes when loading.
        val endpoint = ServiceEndpoint.WS_EPARGNE_SYNTHESE
        // In mocked mode, responses come from MockDataSource for this endpoint instead of the
        // network.
        val hubSavingSynthesisDataSource: DataSource<Unit, JsonHubSavingSynthesisResponse> = if (isMocked) {
            MockDataSource.forVersion(endpoint, JsonHubSavingSynthesisResponse::class.java)
        } else {
            // initWithBaseUrl is tried first with the given baseUrl. When it returns null,
            // initForEndpoint wires the data source from the endpoint alone.
            factory.initWithBaseUrl(dataSource, baseUrl, endpoint) ?: factory.initForEndpoint(dataSource, endpoint)
        }
        return HubSavingSynthesisRepository(
            hubSavingSynthesisDataSource,
            cacheManager,
            exceptionLogger,
            transformer
        )
    }

}

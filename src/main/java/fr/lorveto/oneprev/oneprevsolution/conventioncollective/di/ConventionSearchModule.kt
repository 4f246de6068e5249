/*
 * Builds the NameSearchRepository used to search conventions by name. It follows the same
 * mock-or-real steps as the agreement module, but uses the API_PREVOYANCE_CONVENTION endpoint and
 * a ConventionSearchRemoteSource. Mocked runs get a MockDataSource that decodes an array of
 * JsonConventionSearchResponse; real runs get the remote source set up by the factory.
 */
package fr.lorveto.oneprev.oneprevsolution.conventioncollective.di

import fr.lorveto.oneprev.oneprevsolution.conventioncollective.data.ConventionMapper
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.data.ConventionSearchRemoteSource
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.data.JsonConventionSearchResponse
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.data.NameSearchRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class ConventionSearchModule {

    fun provideConventionRepository(
        factory: DataSourceFactory,
        baseUrl: String,
        apimMediaHeaderGenerator: MediaHeaderGenerator,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        isMocked: Boolean,
        transformer: ConventionMapper
    ): NameSearchRepository {
        val dataSource = ConventionSearchRemoteSource(
            apimMediaHeaderGenerator
        )
        val version = ServiceEndpoint.API_PREVOYANCE_CONVENTION
        val initializedDataSource = if (isMocked) {
            MockDataSource.forVersion(
                version, Array<JsonConventionSearchResponse>::class.java
            )
        } else {
            // A null result from initWithBaseUrl hands the source to initForEndpoint instead, so
            // the base URL is used only when the factory accepts it.
            factory.initWithBaseUrl(dataSource, baseUrl, version)
                ?: factory.initForEndpoint(dataSource, version)
        }

        return NameSearchRepository(
            initializedDataSource,
            cacheManager,
            exceptionLogger,
            transformer,
        )
    }
}

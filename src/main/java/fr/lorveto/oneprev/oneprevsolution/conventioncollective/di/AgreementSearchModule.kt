/*
 * Builds the AgreementSearchRepository for the agreement search endpoint, giving it a data source,
 * cache manager, error reporter and mapper. In mock mode the source is a MockDataSource for that
 * endpoint that decodes an array of JsonConventionSearchResponse. Otherwise the real data source
 * is set up through the factory.
 */
package fr.lorveto.oneprev.oneprevsolution.conventioncollective.di

import fr.lorveto.oneprev.oneprevsolution.conventioncollective.data.AgreementSearchRepository
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.data.ConventionMapper
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.data.ConventionSearchDataSource
import fr.lorveto.oneprev.oneprevsolution.conventioncollective.data.JsonConventionSearchResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class AgreementSearchModule {

    fun provideAgreementRepository(
        factory: DataSourceFactory,
        baseUrl: String,
        apimMediaHeaderGenerator: MediaHeaderGenerator,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        isMocked: Boolean,
        transformer: ConventionMapper
    ): AgreementSearchRepository {
        // Built even in mock mode, where it goes unused.
        val dataSource = ConventionSearchDataSource(
            apimMediaHeaderGenerator
        )
        val version = ServiceEndpoint.API_PREVOYANCE_RECHERCHE_CONVENTION
        val initializedDataSource = if (isMocked) {
            MockDataSource.forVersion(
                version, Array<JsonConventionSearchResponse>::class.java
            )
        } else {
            // initWithBaseUrl is tried first with the given base URL; if it yields null, the
            // factory sets up the source from the endpoint alone through initForEndpoint.
            factory.initWithBaseUrl(dataSource, baseUrl, version)
                ?: factory.initForEndpoint(dataSource, version)
        }

        return AgreementSearchRepository(
            initializedDataSource,
            cacheManager,
            exceptionLogger,
            transformer,
        )
    }
}

/*
 * Builds the CausesRepository for causes by wrapping a data source in CauseRepositoryImpl along
 * with the given cache manager and error reporter. When baseDataSourceFactory is enabled, a mock
 * source for the causes endpoint is used and the API-related arguments go unused. Otherwise a
 * CauseApiDataSource is created and initialised through factory, first with baseUrl and then
 * through initForEndpoint.
 */
package fr.lorveto.costumerjourneymecontent.step3causes.infrastructure

import fr.lorveto.costumerjourneymecontent.infrastructure.InMemoryCjMecontentNavigationChoicesRepository
import fr.lorveto.costumerjourneymecontent.step3causes.interactor.CausesRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import kotlin.jvm.JvmStatic

object CauseRepositoryFactory {

    @JvmStatic
    fun create(
        baseDataSourceFactory: DataSourceFactory,
        factory: DataSourceFactory,
        baseUrl: String,
        apimMediaHeaderGenerator: MediaHeaderGenerator,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        inMemoryCjMecontentNavigationChoicesRepository: InMemoryCjMecontentNavigationChoicesRepository
    ): CausesRepository = CauseRepositoryImpl(
        dataSource = when {
            // The mock choice depends only on baseDataSourceFactory, while the real source is
            // initialised by the separate factory argument.
            baseDataSourceFactory.isEnabled -> MockDataSource.forVersion(
                ServiceEndpoint.CJMECONTENT_CAUSES,
                JsonCausesResponse::class.java
            )
            else -> CauseApiDataSource(
                apimMediaHeaderGenerator,
                inMemoryCjMecontentNavigationChoicesRepository
            ).run {
                // A non-null result from initWithBaseUrl is used as is; only a null result falls
                // back to initForEndpoint for the same endpoint.
                factory.initWithBaseUrl(
                    this,
                    baseUrl,
                    ServiceEndpoint.CJMECONTENT_CAUSES
                )
                    ?: factory.initForEndpoint(this, ServiceEndpoint.CJMECONTENT_CAUSES)
            }
        },
        cacheManager = cacheManager,
        exceptionLogger = exceptionLogger
    )
}

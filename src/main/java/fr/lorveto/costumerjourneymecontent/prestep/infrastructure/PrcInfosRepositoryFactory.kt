/*
 * Builds a PrcInfosRepositoryImpl whose data source is either a canned mock or the live API data
 * source bound to a base URL, depending on isMocked. The cache manager and error reporter are
 * passed straight to the repository.
 */
package fr.lorveto.costumerjourneymecontent.prestep.infrastructure

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

object PrcInfosRepositoryFactory {

    /**
     * Creates the Prc infos repository.
     */
    @Suppress("LongParameterList")
    @JvmStatic
    fun createPrcInfosRepository(
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        baseUrl: String,
        dataSourceFactory: DataSourceFactory,
        isMocked: Boolean,
        apimMediaHeaderGenerator: MediaHeaderGenerator
    ): PrcInfosRepositoryImpl {
        val prcInfosApiDataSource = PrcInfosApiDataSource(apimMediaHeaderGenerator)

        // Both branches yield the same DataSource type, so the repository works the same way
        // whichever one it receives.
        val prcInfosDataSource: DataSource<IuoAddressElementRequest, JsonPrcInfosResponse> = if (isMocked) {
            // The mock is keyed by the same endpoint constant as the live call and is typed to
            // JsonPrcInfosResponse.
            MockDataSource.forVersion(
                ServiceEndpoint.CJMECONTENT_PRCINFOS,
                JsonPrcInfosResponse::class.java
            )
        } else {
            // The endpoint is resolved against baseUrl.
            dataSourceFactory.initWithBaseUrl(
                prcInfosApiDataSource,
                baseUrl,
                ServiceEndpoint.CJMECONTENT_PRCINFOS
            )
        }
        return PrcInfosRepositoryImpl(
            prcInfosDataSource,
            cacheManager,
            exceptionLogger,
        )
    }
}

/*
 * Builds an AssistanceCategoriesRepository for the URL_ASSISTANCE_SELFCARE endpoint and picks its
 * data source from the factory's enabled flag. When the flag is set, a MockDataSource typed to
 * JsonAssistanceCategoriesResponse is used. Otherwise a new AssistanceCategoriesDataSource is
 * initialised against baseUrl. The cache manager and error reporter are passed straight to the
 * repository.
 */
package fr.lorveto.assistance

import fr.lorveto.assistance.repository.AssistanceCategoriesDataSource
import fr.lorveto.assistance.repository.AssistanceCategoriesRepository
import fr.lorveto.assistance.repository.JsonAssistanceCategoriesResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

/**
 * Factory used to create the assistance repository.
 */
class AssistanceRepositoryFactory {

    fun createAssistanceRepository(
        dataSourceFactory: DataSourceFactory,
        cacheManager: CacheManager,
        logger: ErrorReporter,
        baseUrl: String
    ): AssistanceCategoriesRepository {
        val isMockEnabled = dataSourceFactory.enabled
        val categoriesDataSource = AssistanceCategoriesDataSource()
        val dataSource = if (isMockEnabled) {
            MockDataSource.forVersion(
                ServiceEndpoint.URL_ASSISTANCE_SELFCARE,
                JsonAssistanceCategoriesResponse::class.java
            )
        } else {
            // If initWithBaseUrl returns null, the same data source instance is initialised for
            // the endpoint alone, without baseUrl.
            dataSourceFactory.initWithBaseUrl(
                dataSource = categoriesDataSource,
                baseUrl = baseUrl,
                service = ServiceEndpoint.URL_ASSISTANCE_SELFCARE
            ) ?: dataSourceFactory.initForEndpoint(
                dataSource = categoriesDataSource,
                service = ServiceEndpoint.URL_ASSISTANCE_SELFCARE
            )
        }
        return AssistanceCategoriesRepository(dataSource, cacheManager, logger)
    }
}

/*
 * Builds a DeleteEnrolmentRepository, choosing between a mock data source and a real
 * DeleteEnrolmentDataSource set up for the WS_KEYPASS_DELETE_ENROLMENT endpoint.
 */
package fr.lorveto.keypass.rewrite.repository.supprimerenrolment

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

/**
 * Build a [DeleteEnrolmentRepository]
 */
class DeleteEnrolmentRepositoryFactory {

    fun createRepository(
            dataSourceFactory: DataSourceFactory,
            isMocked: Boolean,
            cacheManager: CacheManager,
            logger: ErrorReporter,
            baseUrl: String
    ): DeleteEnrolmentRepository {

        fun createDataSource(): DataSource<String, JsonKeypassDeleteEnrolmentResponse> {
            val endpoint = ServiceEndpoint.WS_KEYPASS_DELETE_ENROLMENT
            val dataSource = DeleteEnrolmentDataSource()
            // With isMocked, the mock for the endpoint is returned. Otherwise initWithBaseUrl
            // attaches baseUrl to the real source, and if that yields null, initForEndpoint sets
            // it up from the endpoint alone.
            return if (isMocked)
                MockDataSource.forVersion(
                        endpoint,
                        JsonKeypassDeleteEnrolmentResponse::class.java)
            else
                dataSourceFactory.initWithBaseUrl(dataSource, baseUrl, endpoint)
                        ?: dataSourceFactory.initForEndpoint(dataSource, endpoint)
        }

        val dataSource = createDataSource()
        // The cache manager and error reporter are passed straight through to the repository's
        // CachedRepository base.
        return DeleteEnrolmentRepository(dataSource, cacheManager, logger)
    }
}

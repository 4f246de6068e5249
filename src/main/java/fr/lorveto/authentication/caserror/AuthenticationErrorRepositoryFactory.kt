/*
 * Builds the ErrorMessageRepository that maps authentication error codes to messages. When
 * factory.enabled is true, a MockDataSource for AUTHENTICATION_ERROR_MESSAGE produces a
 * String-to-String map. Otherwise an ErrorMessageFetcher bound to that endpoint does the work.
 * Either data source then goes into the repository with the shared cache manager and reporter.
 */
package fr.lorveto.authentication.caserror

import fr.lorveto.authentication.caserror.repository.ErrorMessageFetcher
import fr.lorveto.authentication.caserror.repository.ErrorMessageRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class AuthenticationErrorRepositoryFactory {

    fun createAuthenticationErrorRepository(
            factory: DataSourceFactory,
            cacheManager: CacheManager,
            exceptionLogger: ErrorReporter
    ): ErrorMessageRepository {

        val isMocked = factory.enabled
        // The fetcher is made on both paths but is only passed on when mocking is off.
        val errorMessageFetcher = ErrorMessageFetcher()
        val dataSource = if (isMocked)
            // Map::class.java only gives a raw Map class, so it is cast to Class<Map<String,
            // String>> to match the repository's data source type; generics are erased at runtime,
            // so the cast checks nothing.
            MockDataSource.forVersion(ServiceEndpoint.AUTHENTICATION_ERROR_MESSAGE, @Suppress("UNCHECKED_CAST") (Map::class.java as Class<Map<String, String>>))
        else
            factory.initForEndpoint(errorMessageFetcher, ServiceEndpoint.AUTHENTICATION_ERROR_MESSAGE)
        return  ErrorMessageRepository(dataSource, cacheManager, exceptionLogger)
    }

}

/*
 * Builds the BranchesRepository for the branches endpoint. It chooses either a mock data source or
 * the remote one, then wraps that choice in BranchesRepositoryImpl together with the cache and
 * error reporter.
 */
package fr.lorveto.costumerjourneymecontent.prestep.infrastructure

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.session.SessionStore
import kotlin.jvm.JvmStatic

object BranchesRepositoryFactory {

    @JvmStatic
    internal fun create(
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        baseUrl: String,
        baseDataSourceFactory: DataSourceFactory,
        dataSourceFactory: DataSourceFactory,
        apimMediaHeaderGenerator: MediaHeaderGenerator,
        sessionRepository: SessionStore
    ): BranchesRepository {
        // The mock switch is read from baseDataSourceFactory, while the real source comes from
        // dataSourceFactory.
        val isMockEnabled = baseDataSourceFactory.isEnabled
        // The remote source's isSegmentPro flag is taken from
        // sessionRepository.isBiometricEnabled.
        val remoteDataSource =
            BranchesRemoteDataSource(apimMediaHeaderGenerator, sessionRepository.isBiometricEnabled)
        val serviceEndpoint = ServiceEndpoint.CJMECONTENT_BRANCHES
        // When mocking is off, the source first tries the explicit baseUrl. If initWithBaseUrl
        // returns null, it falls back to the endpoint's default configuration.
        val dataSource =
            if (isMockEnabled) MockDataSource.forVersion(
                serviceEndpoint,
                JsonBranchesResponse::class.java
            )
            else
                dataSourceFactory.initWithBaseUrl(remoteDataSource, baseUrl, serviceEndpoint)
                    ?: dataSourceFactory.initForEndpoint(remoteDataSource, serviceEndpoint)
        return BranchesRepositoryImpl(dataSource, cacheManager, exceptionLogger)
    }
}

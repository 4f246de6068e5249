/*
 * Builds an EligibilityRepository around one of two data sources for the cashback eligibility
 * endpoint: a mock that answers with JsonCashbackEligibilityResponse, or a real
 * EligibilityDataSource set up through the DataSourceFactory. The cache manager and error reporter
 * are passed unchanged to the repository.
 */
package fr.lorveto.cashback.core.eligibility

import fr.lorveto.cashback.core.eligibility.repository.EligibilityDataSource
import fr.lorveto.cashback.core.eligibility.repository.EligibilityRepository
import fr.lorveto.cashback.core.eligibility.repository.JsonCashbackEligibilityResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

/**
 * Factory to provide a [EligibilityRepository]
 */
class EligibilityRepositoryFactory {

    fun createRepository(
        baseUrl: String,
        isMocked: Boolean,
        cacheManager: CacheManager,
        dataSourceFactory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        apimMediaHeaderGenerator: MediaHeaderGenerator
    ): EligibilityRepository {

        // The real EligibilityDataSource is built in every case, but the mocked branch ignores it.
        val dataSource = EligibilityDataSource(apimMediaHeaderGenerator).let {
            val endpoint = ServiceEndpoint.WS_CASHBACK_ELIGIBILITY
            // isMocked wins over baseUrl. Otherwise the baseUrl-configured source is used, and
            // initForEndpoint is the fallback only when initWithBaseUrl returns null.
            when {
                isMocked -> MockDataSource.forVersion(endpoint, JsonCashbackEligibilityResponse::class.java)
                else -> dataSourceFactory.initWithBaseUrl(it, baseUrl, endpoint) ?: dataSourceFactory.initForEndpoint(it, endpoint)
            }
        }

        return EligibilityRepository(
            dataSource,
            cacheManager,
            exceptionLogger
        )
    }

}

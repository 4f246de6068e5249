/*
 * Builds the repositories for the eligibility and verification-info services, each on top of a
 * data source chosen when it is built. Both factory methods follow the same path. They wrap the
 * header generator in a service-specific data source. They then use either a mock keyed by
 * endpoint and JSON response class, or a factory-built remote source. Finally they hand that
 * source, with the cache and error reporter, to the repository implementation.
 */
package fr.lorveto.mobileo.verification

import fr.lorveto.mobileo.verification.infrastructure.EligibilityDataSource
import fr.lorveto.mobileo.verification.infrastructure.EligibilityRepository
import fr.lorveto.mobileo.verification.infrastructure.EligibilityRepositoryImpl
import fr.lorveto.mobileo.verification.infrastructure.EligibilityView
import fr.lorveto.mobileo.verification.infrastructure.JsonMobileoEligibilityResponse
import fr.lorveto.mobileo.verification.infrastructure.JsonMobileoVerificationInfo
import fr.lorveto.mobileo.verification.infrastructure.VerificationInfoDataSource
import fr.lorveto.mobileo.verification.infrastructure.VerificationInfoRepository
import fr.lorveto.mobileo.verification.infrastructure.VerificationInfoRepositoryImpl
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class VerificationModule(val view: EligibilityView) {

    fun createEligibilityRepository(
            cacheManager: CacheManager,
            apimDataSourceFactory: DataSourceFactory,
            exceptionLogger: ErrorReporter,
            baseUrl: String,
            isMocked: Boolean,
            apimMediaHeaderGenerator: MediaHeaderGenerator
    ): EligibilityRepository {

        // The header generator goes into the service data source, which the factory wraps; the
        // mock branch never uses it.
        val eligibilityDataSource = EligibilityDataSource(apimMediaHeaderGenerator)
        val endPoint = ServiceEndpoint.WS_MOBILEO_ELIGIBILITY
        // When mocked, neither the factory nor the base URL is used; the mock is chosen by
        // endpoint and by the response class it deserializes into.
        val dataSource = if (isMocked) {
            MockDataSource.forVersion(endPoint, JsonMobileoEligibilityResponse::class.java)
        } else {
            // A null from the base-URL variant falls back to the factory's endpoint-only setup, so
            // an unusable base URL still yields a source.
            apimDataSourceFactory.initWithBaseUrl(eligibilityDataSource, baseUrl, endPoint)
                    ?: apimDataSourceFactory.initForEndpoint(eligibilityDataSource, endPoint)
        }

        return EligibilityRepositoryImpl(dataSource, cacheManager, exceptionLogger)
    }

    fun createVerificationInfoRepository(
        cacheManager: CacheManager,
        dataSourceFactory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        baseUrl: String,
        isMocked: Boolean,
        apimMediaHeaderGenerator: MediaHeaderGenerator
    ): VerificationInfoRepository {

        val verificationInfoDataSource = VerificationInfoDataSource(apimMediaHeaderGenerator)
        val endPoint = ServiceEndpoint.WS_MOBILEO_INFO
        // Same selection as the eligibility builder, with the info endpoint and
        // JsonMobileoVerificationInfo as the mock response type.
        val dataSource = if (isMocked) {
            MockDataSource.forVersion(endPoint, JsonMobileoVerificationInfo::class.java)
        } else {
            dataSourceFactory.initWithBaseUrl(verificationInfoDataSource, baseUrl, endPoint)
                    ?: dataSourceFactory.initForEndpoint(verificationInfoDataSource, endPoint)
        }

        return VerificationInfoRepositoryImpl(dataSource, cacheManager, exceptionLogger)
    }
}

/*
 * Builds an EnrolBoostEligibilityRepository and picks its data source. When isMocked is true, a
 * file-backed source for the eligibility endpoint is used. Otherwise an API data source, combining
 * header generation with the response parser, is wrapped by the DataSourceFactory.
 */
package fr.lorveto.enrolboost.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.FileDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class EnrolBoostRepositoryFactory {

    fun create(
            isMocked: Boolean,
            factory: DataSourceFactory,
            cacheManager: CacheManager,
            exceptionLogger: ErrorReporter,
            apimMediaHeaderGenerator: MediaHeaderGenerator,
            responseTransformer: EligibilityResponseParser,
            baseUrl: String
    ): EnrolBoostEligibilityRepository {
        val apiDataSource = EnrolBoostEligibilityApiDataSource(apimMediaHeaderGenerator, responseTransformer)

        val endpoint = ServiceEndpoint.API_SCA_ELIGIBILITY
        val dataSource: DataSource<EnrolBoostEligibilityType, JsonEnrolBoostEligibilityResponse> = if (isMocked) {
            FileDataSource.forVersion(endpoint, JsonEnrolBoostEligibilityResponse::class.java)
        } else {
            // The URL-specific creation is tried first; if it returns null, the factory falls back
            // to its default creation for the same endpoint, and baseUrl then plays no part.
            factory.createWithUrl(apiDataSource, baseUrl, endpoint) ?: factory.create(apiDataSource, endpoint)
        }

        return EnrolBoostEligibilityRepository(
                dataSource,
                cacheManager,
                exceptionLogger
        )
    }
}

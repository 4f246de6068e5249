/*
 * Builds the repository for ServiceEndpoint.API_ASV_ANTIBL, choosing between a canned status-code
 * source and a network-backed one. When isMocked is true, a StatusCodeDataSource answers with a
 * fixed status code and no endpoint binding happens. Otherwise the AntiMoneyLaunderingRepository
 * that wraps the header generator is bound to the endpoint through the DataSourceFactory. Either
 * way, the resulting DataSource goes, with the cache manager and error reporter, into the returned
 * AntiMoneyLauderingRepository.
 */
package fr.lorveto.lifeinsurance

import fr.lorveto.lifeinsurance.repository.JsonAntiMoneyLauderingRequest
import fr.lorveto.lifeinsurance.repository.AntiMoneyLauderingRepository
import fr.lorveto.lifeinsurance.repository.AntiMoneyLaunderingRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.StatusCodeDataSource
import fr.lorveto.shared.android.network.datasource.lifeinsurance.LifeInsuranceDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

object AntiLaunderingRepositoryFactory {

    fun create(
            factory: DataSourceFactory,
            isMocked: Boolean,
            lifeInsuranceMediaHeaderGenerator: LifeInsuranceDataSource,
            exceptionLogger: ErrorReporter,
            baseUrl: String,
            cacheManager: CacheManager

    ): AntiMoneyLauderingRepository {

        val dataSource = AntiMoneyLaunderingRepository(lifeInsuranceMediaHeaderGenerator)
        val endPoint = ServiceEndpoint.API_ASV_ANTIBL
        // This is the status code the mock source is given as its answer; 200 is the HTTP success
        // code.
        val simulatedSuccessHttpStatusCode = 200

        val endpointToDataSource: DataSource<JsonAntiMoneyLauderingRequest, Int>
        if (isMocked) {
            endpointToDataSource = StatusCodeDataSource(
                    endPoint,
                    simulatedSuccessHttpStatusCode)
        } else {
            // initWithBaseUrl is tried first with the supplied baseUrl. Only when it returns null
            // does construction fall back to initForEndpoint, which is not given baseUrl.
            endpointToDataSource = factory.initWithBaseUrl(dataSource, baseUrl, endPoint) ?: factory.initForEndpoint(dataSource, endPoint)
        }

        return AntiMoneyLauderingRepository(endpointToDataSource, cacheManager, exceptionLogger)

    }
}

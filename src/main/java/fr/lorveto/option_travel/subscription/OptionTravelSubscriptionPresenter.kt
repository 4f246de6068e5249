/*
 * Builds the repository that confirms a travel option subscription. Its data source is either a
 * mock for the API_TRAVEL_VALIDATE endpoint or one set up by the factory, and the cache manager
 * and error reporter are passed through to the repository.
 */
package fr.lorveto.option_travel.subscription

import fr.lorveto.option_travel.subscription.infrastructure.OptionTravelSubscriptionView
import fr.lorveto.option_travel.subscription.repository.JsonOptionTravelSubscriptionConfirmResponse
import fr.lorveto.option_travel.subscription.repository.OptionTravelSubscriptionConfirmDataSource
import fr.lorveto.option_travel.subscription.repository.OptionTravelSubscriptionConfirmRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class OptionTravelSubscriptionPresenter(
    val view: OptionTravelSubscriptionView
) {


    fun createRepository(
        isMocked: Boolean,
        cacheManager: CacheManager,
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        apimMediaHeaderGenerator: MediaHeaderGenerator,
        baseUrl: String
    ): OptionTravelSubscriptionConfirmRepository {
        // The real data source is built in every case, because the null fallback below needs it
        // even when mocking was asked for.
        val dataSource = OptionTravelSubscriptionConfirmDataSource(apimMediaHeaderGenerator)
        val endpoint = ServiceEndpoint.API_TRAVEL_VALIDATE
        var dataSourceInstance = if (isMocked) {
            MockDataSource.forVersion(
                endpoint,
                JsonOptionTravelSubscriptionConfirmResponse::class.java
            )
        } else {
            factory.initWithBaseUrl(dataSource, baseUrl, endpoint)
        }
        // A null from either branch falls back to initForEndpoint, so a missing mock or a null
        // from initWithBaseUrl still yields a data source for the same endpoint.
        if (dataSourceInstance == null) {
            dataSourceInstance = factory.initForEndpoint(dataSource, endpoint)
        }
        return OptionTravelSubscriptionConfirmRepository(
            dataSourceInstance,
            cacheManager,
            exceptionLogger
        )
    }
}

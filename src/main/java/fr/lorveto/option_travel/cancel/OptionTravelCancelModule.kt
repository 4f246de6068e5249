/*
 * Wires the cancellation screen's dependencies around a fixed OptionTravelCancelView. The
 * repository is built over either a mock data source or a network one for the travel resiliation
 * endpoint, then wrapped with caching and error reporting.
 */
package fr.lorveto.option_travel.cancel

import fr.lorveto.option_travel.cancel.infrastructure.OptionTravelCancelView
import fr.lorveto.option_travel.cancel.repository.JsonOptionTravelCancelConfirmResponse
import fr.lorveto.option_travel.cancel.repository.OptionTravelCancelDataSource
import fr.lorveto.option_travel.cancel.repository.OptionTravelCancelRepository
import fr.lorveto.option_travel.restitution.RestitutionForm
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class OptionTravelCancelModule(private val view: OptionTravelCancelView) {

    fun provideCancelRepository(isMocked: Boolean,
                                cacheManager: CacheManager,
                                factory: DataSourceFactory,
                                exceptionLogger: ErrorReporter,
                                apimMediaHeaderGenerator: MediaHeaderGenerator,
                                baseUrl: String): OptionTravelCancelRepository {
        // Built before the mock check and only used on the non-mocked path.
        val cancelDataSource = OptionTravelCancelDataSource(apimMediaHeaderGenerator)
        val serviceEndpoint = ServiceEndpoint.API_TRAVEL_RESILIATION
        val dataSource = if (isMocked) {
            // The mock is keyed by the same endpoint and the confirm-response type, so mocked and
            // real sources answer the same call shape.
            MockDataSource.forVersion(serviceEndpoint, JsonOptionTravelCancelConfirmResponse::class.java)
        } else {
            // initWithBaseUrl can return null, and in that case the data source is created from
            // the endpoint alone without the given base URL.
            factory.initWithBaseUrl(cancelDataSource, baseUrl, serviceEndpoint)
                    ?: factory.initForEndpoint(cancelDataSource, serviceEndpoint)
        }
        return OptionTravelCancelRepository(dataSource, cacheManager, exceptionLogger)
    }

    fun provideRestitutionInteractor() = RestitutionForm()

    fun provideView(): OptionTravelCancelView = view
}

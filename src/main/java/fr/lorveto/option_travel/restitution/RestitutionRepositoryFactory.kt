/*
 * Builds an OptionTravelRestitutionRepository from a data source, the cache manager, the error
 * reporter and the date formatter. The data source is either a mock or a network source. An
 * OptionTravelRestitutionDataSource is first built with the media header generator. Inside with()
 * it becomes the receiver that the network factory initialises. The value of the with block, not
 * the receiver itself, is what the repository receives.
 */
package fr.lorveto.option_travel.restitution

import fr.lorveto.option_travel.restitution.repository.JsonOptionTravelRestitutionResponse
import fr.lorveto.option_travel.restitution.repository.OptionTravelRestitutionDataSource
import fr.lorveto.option_travel.restitution.repository.OptionTravelRestitutionRepository
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class RestitutionRepositoryFactory {

    fun createRepository(
        isMocked: Boolean,
        cacheManager: CacheManager,
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        apimMediaHeaderGenerator: MediaHeaderGenerator,
        baseUrl: String,
        dateFormatter: DateFormatter
    ) = OptionTravelRestitutionRepository(
        with(OptionTravelRestitutionDataSource(apimMediaHeaderGenerator)) {
            // When isMocked is true, the freshly built data source is not referenced. The
            // repository instead gets a mock for the restitution endpoint that decodes into
            // JsonOptionTravelRestitutionResponse.
            if (isMocked) {
                MockDataSource.forVersion(
                    ServiceEndpoint.API_TRAVEL_RESTITUTION,
                    JsonOptionTravelRestitutionResponse::class.java
                )
            } else {
                // Fixed base URL first, falling back to the versioned endpoint
                factory.initWithBaseUrl(this, baseUrl, ServiceEndpoint.API_TRAVEL_RESTITUTION)
                    ?: factory.initForEndpoint(this, ServiceEndpoint.API_TRAVEL_RESTITUTION)
            }
        },
        cacheManager,
        exceptionLogger,
        dateFormatter
    )
}

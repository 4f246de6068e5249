package fr.lorveto.mobileo.offer

import fr.lorveto.mobileo.offer.infrastructure.JsonMobileoOffer
import fr.lorveto.mobileo.offer.infrastructure.MobileoOfferProvider
import fr.lorveto.mobileo.offer.infrastructure.MobileoOfferRepository
import fr.lorveto.mobileo.offer.infrastructure.MobileoOfferView
import fr.lorveto.mobileo.offer.infrastructure.OkHttpOfferDataSource
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class OfferFactory(val view: MobileoOfferView) {

    /**
     * Builds the offer repository, choosing a mocked or a network data source.
     */
    fun createOfferProvider(
        cacheManager: CacheManager,
        dataSourceFactory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        baseUrl: String,
        isMocked: Boolean,
        apimMediaHeaderGenerator: MediaHeaderGenerator
    ): MobileoOfferProvider {
        // Always built, but only used on the non-mocked path.
        val offerDataSource = OkHttpOfferDataSource(apimMediaHeaderGenerator)
        val endpoint = ServiceEndpoint.WS_MOBILEO_OFFER
        // With isMocked, the mock answers for the endpoint, deserialised as JsonMobileoOffer, and
        // baseUrl is ignored.
        val dataSource = if (isMocked) {
            MockDataSource.forVersion(
                endpoint,
                JsonMobileoOffer::class.java
            )
        } else {
            // When no source can be made for baseUrl (null), falls back to the factory's default
            // source for the same endpoint.
            dataSourceFactory.initWithBaseUrl(offerDataSource, baseUrl, endpoint)
                ?: dataSourceFactory.createDefault(offerDataSource, endpoint)
        }

        // The repository sits on top of the chosen source and adds caching and error reporting.
        return MobileoOfferRepository(dataSource, cacheManager, exceptionLogger)
    }
}

/*
 * Fetches the offer through the cached repository base and maps the JSON payload into an
 * OfferResult for the presenter. Network failures come back as a value instead of an exception.
 */
package fr.lorveto.mobileo.offer.infrastructure

import fr.lorveto.mobileo.offer.domain.OfferInfo
import fr.lorveto.mobileo.offer.infrastructure.OfferResult.Empty
import fr.lorveto.mobileo.offer.infrastructure.OfferResult.Success
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import java.math.BigDecimal

class MobileoOfferRepository(
    dataSource: DataSource<Unit, JsonMobileoOffer>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<Unit, JsonMobileoOffer>(dataSource, cacheManager, exceptionLogger),
    MobileoOfferProvider {
    override fun getOfferResult(): OfferResult {
        return try {
            // Unit is the request key, since the offer fetch takes no parameters. REFERER_OFFER is
            // passed as the referer string.
            fetchAndTransform(Unit, REFERER_OFFER) { jsonMobileoVerificationInfo ->
                val offerInfo = OfferInfo(
                    standardPrice = BigDecimal.valueOf(jsonMobileoVerificationInfo.standardPrice),
                    price = BigDecimal.valueOf(jsonMobileoVerificationInfo.priceOffer),
                    advantage = jsonMobileoVerificationInfo.causeAdvantagePrice
                )
                Success(offerInfo)
            }
        } catch (ignored: BnpNetworkException) {
            // A BnpNetworkException becomes Empty. Other exceptions are not caught here.
            Empty
        }
    }

    companion object {
        private const val REFERER_OFFER = "MobileoOffer"
    }
}

/*
 * Fetches a card ceiling snapshot through the inherited load and turns the response into a
 * CardCeilingAuthenticationResult. getCeilingSnapshot hands the configuration to load, which
 * passes the response to transformResponse. transformResponse picks the result variant from
 * codeRetour. A BnpNetworkException raised during loading comes back as a Failure value instead of
 * being thrown.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.card.ceiling.CardCeilingAuthenticationResult
import fr.lorveto.core.entity.card.ceiling.CardCeilingsConfiguration
import fr.lorveto.core.repository.card.ceiling.CardCeilingProvider
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.exception.BusinessRuleException

class CardCeilingsRepository2(private val cardCeilingsUpdateDetailsMapperV2: CardCeilingMapper,
                              dataSource: DataSource<CardCeilingsConfiguration,
                                      CardCeilingsUpdateV2Response>,
                              cacheManager: CacheManager,
                              exceptionLogger: ErrorReporter) : DataRepository<CardCeilingsConfiguration,
        CardCeilingsUpdateV2Response, CardCeilingAuthenticationResult>(dataSource, cacheManager, exceptionLogger),
        CardCeilingProvider {
    /**
     * Only BnpNetworkException is caught and wrapped in Failure, so callers get a result value for
     * those errors; any other exception still propagates.
     */
    override fun getCeilingSnapshot(cardCeilingsConfiguration: CardCeilingsConfiguration): CardCeilingAuthenticationResult {
        try {
            return this.load(cardCeilingsConfiguration)
        } catch (e: BnpNetworkException) {
            return CardCeilingAuthenticationResult.Failure(e)
        }
    }

    override fun transformResponse(response: CardCeilingsUpdateV2Response): CardCeilingAuthenticationResult {

        // Codes -999, -112 and -100 all give Cancelled, 0 gives Success, 208 Loading and -101
        // Idle. Any other code, for example 500, gives Failure wrapping a BusinessRuleException
        // built from response.error. Its fourth argument is true only when the error code equals
        // Int.MIN_VALUE.
        return when (response.codeRetour) {
            -999, -112 -> CardCeilingAuthenticationResult.Cancelled
            // Both the ceilings and their authentication are mapped from the same
            // response.data.ceilings object.
            0 -> CardCeilingAuthenticationResult.Success(cardCeilingsUpdateDetailsMapperV2.toCeilings(response.data.ceilings),
                    cardCeilingsUpdateDetailsMapperV2.toCeilingAuthentication(response.data.ceilings.authentication))
            208 -> CardCeilingAuthenticationResult.Loading
            -101 -> CardCeilingAuthenticationResult.Idle
            -100 -> CardCeilingAuthenticationResult.Cancelled
            else -> CardCeilingAuthenticationResult.Failure(BusinessRuleException(response.error.code, response.error.message, response.error.serviceName, response.error.code == Int.MIN_VALUE, response.error))
        }
    }

    /**
     * Returns null for every configuration, so no key is built for a snapshot request.
     */
    override fun buildCacheKey(param: CardCeilingsConfiguration): String? {
        return null
    }
}

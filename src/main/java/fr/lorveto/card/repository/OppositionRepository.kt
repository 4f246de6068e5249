/*
 * Submits a card opposition (block request) and returns its reference. The inherited load sends
 * the configuration through the data source and passes the response to transformResponse. After a
 * successful call, the cached card list is rewritten so that the opposed card carries today's
 * date, taken from the injected clock.
 */
package fr.lorveto.card.repository

import fr.lorveto.card.domain.Card
import fr.lorveto.card.domain.opposition.OppositionConfiguration
import fr.lorveto.card.domain.opposition.OppositionReference
import fr.lorveto.card.model.CardOppositionResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import org.threeten.bp.Clock

class OppositionRepository(
    dataSource: DataSource<OppositionConfiguration, CardOppositionResponse>,
    cacheManager: CacheManager,
    private val clock: Clock,
    exceptionLogger: ErrorReporter,
) : ResponseRepository<OppositionConfiguration, CardOppositionResponse, OppositionReference>(dataSource, cacheManager, exceptionLogger), OppositionService {

    /**
     * Returns no cache key for any opposition configuration.
     */
    override fun buildCacheKey(param: OppositionConfiguration): String? = null

    @Throws(BnpNetworkException::class)
    override fun submitOpposition(oppositResponseConfiguration: OppositionConfiguration): OppositionReference {
        // The call runs before the cache update, so if load throws, the cached card list stays
        // unchanged.
        val opposition = load(oppositResponseConfiguration)
        // Stamp the opposed card in the cached card list with the current date
        cacheManager.transform(CardListRepository.getCardListKey()) { cardList: List<Card> ->
            cardList.map { card ->
                if (card.cardId == oppositResponseConfiguration.card) {
                    // The date is read from the injected clock in that clock's zone, so a fixed
                    // clock fixes the stamped date. Every card whose cardId equals the
                    // configuration's card gets stamped, not just the first one.
                    card.copy(oppositionDate = org.threeten.bp.LocalDate.now(clock))
                } else {
                    // Cards that don't match are returned as the same instances.
                    card
                }
            }
        }
        return opposition
    }

    /**
     * Walks down data, then responseOpposition, then reference. The first null it finds throws
     * OppositionValidationException with its own message, which tells a maintainer which level was
     * missing.
     */
    @Throws(BnpNetworkException::class)
    override fun transformResponse(response: CardOppositionResponse): OppositionReference {
        val responseData = response.data ?: throw OppositionValidationException("opposite validation: data is null")
        val oppositionData = responseData.responseOpposition
            ?: throw OppositionValidationException("opposite validation: data inside the data is null")
        val transferReference = oppositionData.reference
            ?: throw OppositionValidationException("opposite validate: transferReference is null")
        return OppositionReference(transferReference)
    }
}

/*
 * Loads the card types eligible for an upgrade. getEligibleCards calls the inherited load with
 * Unit, which gets the data source's response and passes it through transformResponse. That step
 * converts each card string with cardTypeMapper. A BnpNetworkException yields an empty list, so
 * callers cannot tell a failed call from having no eligible cards.
 */
package fr.lorveto.cardupgrade.eligibility.repository

import fr.lorveto.card.domain.CardType
import fr.lorveto.card.repository.CardTypeResolver
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class EligibleCardsRepository(
    dataSource: DataSource<Unit, JsonEligibleToUpgradeCardResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    internal val cardTypeMapper: CardTypeResolver,
) : DataRepository<Unit, JsonEligibleToUpgradeCardResponse, List<CardType>>(
    dataSource,
    cacheManager,
    exceptionLogger,
) {

    fun getEligibleCards(): List<CardType> =
        try {
            load(Unit)
        } catch (ignored: BnpNetworkException) {
            emptyList()
        }

    /**
     * The output keeps the response order and gives one CardType per string, duplicates included.
     */
    override fun transformResponse(response: JsonEligibleToUpgradeCardResponse): List<CardType> =
        response.eligibleCardList.map(cardTypeMapper::parseCardType)

    override fun buildCacheKey(param: Unit): String? = null
}

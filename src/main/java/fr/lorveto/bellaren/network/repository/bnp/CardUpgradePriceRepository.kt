/*
 * Turns a card-upgrade price response into a CardUpgradeInfoPrice and serves it through
 * CardUpgradeRequester. requestUpgrade hands the configuration to the inherited load, and this
 * class supplies the two overrides it builds on: transformResponse for mapping and buildCacheKey
 * for a key made from the card id and promo code.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.card.upgrade.CardUpgradeInfoPrice
import fr.lorveto.core.entity.card.upgrade.CardUpgradePriceConfiguration
import fr.lorveto.core.repository.card.upgrade.CardUpgradeRequester
import fr.lorveto.bellaren.network.model.bnp.listcards.upgrade.price.CardUpgradePriceResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.shared.network.exception.SimpleNetworkException
import java.math.BigDecimal

internal class CardUpgradePriceRepository(
    dataSource: DataSource<CardUpgradePriceConfiguration, CardUpgradePriceResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
) :
    DataRepository<CardUpgradePriceConfiguration, CardUpgradePriceResponse, CardUpgradeInfoPrice>(
        dataSource,
        cacheManager,
        exceptionLogger
    ), CardUpgradeRequester {

    override fun transformResponse(response: CardUpgradePriceResponse): CardUpgradeInfoPrice {
        // A response whose data is null raises SimpleNetworkException, so callers never get a
        // partly filled price object.
        val data = response.data
                ?: throw SimpleNetworkException("Card Upgrade Price Repository response has null data")
        // The arguments are positional: new-card fee, promo-code error flag, promo fee, then
        // annual flag, so swapping the two BigDecimal amounts would still compile.
        return CardUpgradeInfoPrice(
                BigDecimal(data.cotisationCarteNouveau),
                data.isErreurCodePromo,
                BigDecimal(data.cotisationCarteNouveauPromo),
                data.isCotisationAnnuelle
        )
    }

    override fun buildCacheKey(param: CardUpgradePriceConfiguration): String {
        return cardUpgradeKey(param.cardId, param.promoCode)
    }

    @Throws(NetworkException::class)
    override fun requestUpgrade(params: CardUpgradePriceConfiguration): CardUpgradeInfoPrice = load(params)

    companion object {
        // The card id and promo code are joined with no separator. For example, card "A1" with
        // promo "PROMO" gives "cardUpgradePrice_A1PROMO", and an empty promo code gives
        // "cardUpgradePrice_A1".
        fun cardUpgradeKey(cardId: String, codePromo: String): String =
            "cardUpgradePrice_$cardId$codePromo"
    }
}

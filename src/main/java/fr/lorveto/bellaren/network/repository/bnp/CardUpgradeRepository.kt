/*
 * Confirms a card upgrade by turning a CardUpgradeSubscribeConfiguration into a subscribe
 * parameter and sending it through load. validateResponse rejects any non-zero return code with a
 * BusinessRuleException. After a successful load, confirmUpgrade evicts the card-list entry and
 * the upgrade-price entry for the card and promo code, so that later reads refetch them. The
 * subscribe response itself carries nothing that is used.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.card.domain.CardType
import fr.lorveto.card.repository.CardListRepository
import fr.lorveto.core.entity.card.upgrade.CardUpgradeSubscribeConfiguration
import fr.lorveto.core.entity.card.upgrade.DebitType
import fr.lorveto.core.repository.card.upgrade.CardUpgradeConfirmer
import fr.lorveto.bellaren.network.model.bnp.listcards.upgrade.subscribe.CardUpgradeSubscribeParameter
import fr.lorveto.bellaren.network.model.bnp.listcards.upgrade.subscribe.CardUpgradeSubscribeResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.android.network.response.BnppServiceException
import fr.lorveto.shared.network.exception.BusinessRuleException

class CardUpgradeRepository(dataSource: DataSource<CardUpgradeSubscribeParameter, CardUpgradeSubscribeResponse>, cacheManager: CacheManager, exceptionLogger: ErrorReporter) : ResponseRepository<CardUpgradeSubscribeParameter, CardUpgradeSubscribeResponse, Unit>(dataSource, cacheManager, exceptionLogger), CardUpgradeConfirmer {

    override fun transformResponse(response: CardUpgradeSubscribeResponse) = onSubscribeResponse(response)

    open fun onSubscribeResponse(response: CardUpgradeSubscribeResponse) {
        // nothing to handle in the subscribe response
    }

    /**
     * Returns no cache key for the subscribe call.
     */
    override fun buildCacheKey(param: CardUpgradeSubscribeParameter): Nothing? {
        return null
    }

    /**
     * The card type is mapped while the parameter is built, so an unsupported type throws before
     * any request is made. If load throws, the two cache removals are skipped.
     */
    override fun confirmUpgrade(configuration: CardUpgradeSubscribeConfiguration) {
        with(configuration) {
            val subscribeParam = CardUpgradeSubscribeParameter().apply {
                cirrus = "false"
                codePromo = promoCode
                this.email = configuration.email
                fixe = this@with.fix
                idCarte = this@with.cardId
                idMadiim = ""
                idTheme = ""
                // A null visualId becomes an empty string here, while toVisualCode separately
                // chooses the visual code from whether the id is present.
                idVisuel = visualId ?: "" // never null, need to set empty string
                meg = "true"
                mobile = this@with.mobile
                paramsPhoto = null
                typeCarte = toCardTypeCode(cardType)
                typeDebit = toDebitTypeCode(debitType)
                visuelCarte = toVisualCode(visualId)
            }
            load(subscribeParam)

            cacheManager.remove(CardListRepository.getCardListKey())
            cacheManager.remove(CardUpgradePriceRepository.cardUpgradeKey(cardId, promoCode))
        }
    }

    /**
     * Runs the base error check first, then treats codeRetour 0 as success. The fourth argument is
     * true only when codeRetour equals Int.MIN_VALUE.
     */
    override fun validateResponse(
        response: CardUpgradeSubscribeResponse,
        param: CardUpgradeSubscribeParameter
    ) {
        throwIfError(response, param)
        val data = response.data
        if (data.codeRetour != 0)
            throw BusinessRuleException(
                data.codeRetour,
                data.message,
                response.service,
                data.codeRetour == Int.MIN_VALUE,
                BnppServiceException(
                    response.service,
                    data.codeRetour,
                    data.codeRetour.toString(),
                    data.message
                )
            )
    }

    /**
     * Only VISA_CLASSIC, PREMIER and INFINITE are mapped, and any other CardType throws
     * IllegalArgumentException.
     */
    fun toCardTypeCode(newType: CardType): String {
        return when(newType) {
            CardType.VISA_CLASSIC -> "classic"
            CardType.PREMIER -> "premier"
            CardType.INFINITE -> "infinite"
            else -> throw IllegalArgumentException("Unable to match selected card")
        }
    }

    /**
     * This when covers every DebitType constant, so no else branch is needed.
     */
    fun toDebitTypeCode(debitType: DebitType): String {
        return when(debitType) {
            DebitType.IMMEDIAT -> "001"
            DebitType.DELAYED -> "002"
        }
    }

    /**
     * Any non-null id, even an empty one, gives "007", and null gives "000".
     */
    fun toVisualCode(visualId: String?): String {
        return visualId?.let { "007" } ?: "000"
    }
}

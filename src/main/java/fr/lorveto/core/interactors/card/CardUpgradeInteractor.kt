/*
 * Builds an upgrade offer for the one card fixed by cardId, moving it up one level: ELECTRON to
 * VISA_CLASSIC, VISA_CLASSIC to PREMIER, PREMIER to INFINITE. Nothing is cached here. Card
 * lookups, eligibility, price, cryptogram fee and document texts are fetched again on every call,
 * so getUpgradeDetails repeats several card lookups and eligibility requests. The promo code and
 * debit choice live in the shared UpgradeConfiguration. getUpgradePrice reads it, so
 * applyPromoCode stores the code before pricing.
 */
package fr.lorveto.core.interactors.card

import fr.lorveto.card.domain.Card
import fr.lorveto.card.domain.CardType
import fr.lorveto.card.interactor.CardInteractor
import fr.lorveto.core.entity.card.upgrade.CardEligibility
import fr.lorveto.core.entity.card.upgrade.CardUpgrade
import fr.lorveto.core.entity.card.upgrade.CardUpgradeInfoPrice
import fr.lorveto.core.entity.card.upgrade.CardUpgradeInit
import fr.lorveto.core.entity.card.upgrade.CardUpgradePriceConfiguration
import fr.lorveto.core.entity.card.upgrade.DebitType
import fr.lorveto.core.interactors.card.upgrade.UpgradeConfiguration
import fr.lorveto.core.repository.card.upgrade.CardUpgradeCryptogramRepository
import fr.lorveto.core.repository.card.upgrade.CardUpgradeOptionsRepository
import fr.lorveto.core.repository.card.upgrade.CardUpgradeRequester
import fr.lorveto.core.repository.card.upgrade.CardUpgradeTextRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

open class CardUpgradeInteractor(
    private val cardId: String,
    private val cardListInteractor: CardInteractor,
    private val eligibilityRepository: CardUpgradeOptionsRepository,
    private val priceRepository: CardUpgradeRequester,
    private val pdfRepository: CardUpgradeTextRepository,
    private val dynamicCryptogramRepository: CardUpgradeCryptogramRepository,
    private val configurationInMemoryRepository: UpgradeConfiguration
) {
    @Throws(BnpNetworkException::class)
    fun getSelectedCard(): Card {
        return cardListInteractor.findCardById(cardId)
    }

    @Throws(BnpNetworkException::class)
    fun getUpgradeEligibility(): CardEligibility {
        return eligibilityRepository.getUpgradeOptions(getUpgradeTargetType())
    }

    @Throws(BnpNetworkException::class)
    fun getUpgradeTargetType(): CardType = when(getSelectedCard().cardType) {
        CardType.ELECTRON -> CardType.VISA_CLASSIC
        CardType.VISA_CLASSIC -> CardType.PREMIER
        CardType.PREMIER -> CardType.INFINITE
        else -> throw IllegalArgumentException("Unable to match selected card")
    }

    @Throws(BnpNetworkException::class)
    fun getSelectedCardId(): String {
        // Returns the id of the possessed card whose number matches the selected card's, which may
        // differ from cardId. If no card matches, IllegalArgumentException is thrown.
        val selectedCard = getSelectedCard()

        // Matches the selected card against the possessed cards by number
        return getUpgradeEligibility()
            .possessedCards
            .firstOrNull { it.number == selectedCard.number }
            ?.id
            ?: throw IllegalArgumentException("Unable to find selected card id param")
    }

    @Throws(BnpNetworkException::class)
    fun getUpgradePrice(): CardUpgradeInfoPrice {
        // Uses whatever selectedOption was last stored, so a promo code applied earlier still
        // affects this price.
        val config = CardUpgradePriceConfiguration(
            getUpgradeTargetType(),
            getSelectedCardId(),
            configurationInMemoryRepository.selectedOption
        )

        return priceRepository.requestUpgrade(config)
    }

    @Throws(BnpNetworkException::class)
    fun getUpgradeDetails(): CardUpgradeInit {
        val eligibility = getUpgradeEligibility()
        // Requested with the eligibility's typeGacsi, and only its fee is kept.
        val dynamicCryptogram = dynamicCryptogramRepository.requestDynamicCryptogram(eligibility.typeGacsi)

        return CardUpgradeInit(
            CardUpgrade(
                getSelectedCard().cardType,
                getUpgradeTargetType(),
                getUpgradePrice()
            ),
            eligibility.isDelayCompatible,
            eligibility.isFreeSpirit,
            dynamicCryptogram.fee
        )
    }

    @Throws(BnpNetworkException::class)
    fun applyPromoCode(promoCode: String): CardUpgradeInfoPrice {
        // Stored before pricing so that getUpgradePrice picks it up. It also stays in place for
        // every later price request.
        configurationInMemoryRepository.selectedOption = promoCode

        return getUpgradePrice()
    }

    @Throws(BnpNetworkException::class)
    fun getUpgradeText(): String = pdfRepository.getTypeText(getUpgradeTargetType())

    @Throws(BnpNetworkException::class)
    fun getPdfUrl(): String = pdfRepository.getInfiniteText(getUpgradeTargetType() == CardType.INFINITE)

    @Throws(BnpNetworkException::class)
    fun getTermsUrl(): String = pdfRepository.getDescription()

    @Throws(BnpNetworkException::class)
    fun getContractUrl(): String = pdfRepository.getHeading()

    /**
     * Only records the choice in the shared configuration; nothing is sent from here.
     */
    fun updateDebitType(isDebit: Boolean, debitType: DebitType) {
        configurationInMemoryRepository.withConfirmation = isDebit
        configurationInMemoryRepository.chosenDebitType = debitType
    }
}

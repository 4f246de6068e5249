/*
 * Runs the upgrade of the card named by cardId to its next type: ELECTRON to VISA_CLASSIC,
 * VISA_CLASSIC to PREMIER, PREMIER to INFINITE. Card data, eligibility (keyed by the next type)
 * and price come from the injected sources. UpgradeConfiguration and UpgradeConfirmation hold
 * choices between calls. chosenDebitType must be set before building or submitting.
 * buildUpgradeDetails stores the cryptogram id that submitUpgrade later sends as visualId.
 */
package fr.lorveto.core.interactors.card.upgrade

import fr.lorveto.card.domain.Card
import fr.lorveto.card.domain.CardType
import fr.lorveto.card.interactor.CardInteractor
import fr.lorveto.core.entity.card.upgrade.CardEligibility
import fr.lorveto.core.entity.card.upgrade.CardUpgrade
import fr.lorveto.core.entity.card.upgrade.CardUpgradeConfirmation
import fr.lorveto.core.entity.card.upgrade.CardUpgradePriceConfiguration
import fr.lorveto.core.entity.card.upgrade.CardUpgradeSubscribeConfiguration
import fr.lorveto.core.entity.card.upgrade.CardUpgradeState
import fr.lorveto.core.repository.card.upgrade.CardUpgradeConfirmer
import fr.lorveto.core.repository.card.upgrade.CardUpgradeCryptogramRepository
import fr.lorveto.core.repository.card.upgrade.CardUpgradeOptionsRepository
import fr.lorveto.core.repository.card.upgrade.CardUpgradeRequester

class CardUpgradeInteractor(
    private val cardId: String,
    private val subscribeRepository: CardUpgradeConfirmer,
    private val cardListInteractor: CardInteractor,
    private val eligibilityRepository: CardUpgradeOptionsRepository,
    private val priceRepository: CardUpgradeRequester,
    private val configurationInMemoryRepository: UpgradeConfiguration,
    private val confirmationInMemoryRepository: UpgradeConfirmation,
    private val dynamicCryptogramRepository: CardUpgradeCryptogramRepository
) {

    /**
     * Matches the selected card's number against the possessed cards returned with eligibility and
     * returns that entry's id, which may differ from cardId; throws IllegalArgumentException when
     * no number matches.
     */
    private fun findSelectedCardId(): String {
        return getSelectedCard().number
            .let { getEligibility().possessedCards.firstOrNull{card -> card.number == it}?.id }
            ?: throw IllegalArgumentException("Unable to find selected card id param")
    }

    fun requestConfirmation(typeGacsi: String): CardUpgradeState {
        // Without confirmation no cryptogram is requested, and the stored confirmation code is
        // left as it was.
        return if (configurationInMemoryRepository.withConfirmation) {
            // The returned id is stored so submitUpgrade can send it as visualId, and the fee
            // becomes the Enabled state.
            dynamicCryptogramRepository.requestDynamicCryptogram(typeGacsi)
                .also { confirmationInMemoryRepository.confirmationCode = it.id }
                .let { CardUpgradeState.Enabled(it.fee) }
        } else {
            CardUpgradeState.UpgradeDisabled
        }
    }

    fun nextCardType(): CardType {
        // Only three types have a successor: INFINITE and any other type throw, so getEligibility
        // and everything built on it fail for those cards.
        return when(getSelectedCard().cardType) {
            CardType.ELECTRON -> CardType.VISA_CLASSIC
            CardType.VISA_CLASSIC -> CardType.PREMIER
            CardType.PREMIER -> CardType.INFINITE
            else -> throw IllegalArgumentException("Unable to match selected card")
        }
    }

    fun buildUpgradeDetails(): CardUpgradeConfirmation {

        // The promo code in selectedOption goes into the price request, and a non-blank value also
        // sets hasPromoCodeBeenApplied below.
        val eligibleUpgrade = priceRepository.requestUpgrade(
            CardUpgradePriceConfiguration(
                nextCardType(),
                findSelectedCardId(),
                configurationInMemoryRepository.selectedOption
            )
        )

        val card = getSelectedCard()
        val eligibility = getEligibility()

        // Throws IllegalArgumentException when the card has no account number; because
        // requestConfirmation runs here, building the details also writes the confirmation code.
        return CardUpgradeConfirmation(
            cardUpgrade = CardUpgrade(
                selectedCardType = card.cardType,
                newCardType = nextCardType(),
                newMembership = eligibleUpgrade
            ),
            boundAccountNumber = card.accountNumber?: throw java.lang.IllegalArgumentException("Selected Card has no account number"),
            debitType = configurationInMemoryRepository.chosenDebitType,
            boundAccountName = card.accountName,
            isFreeSpirit = eligibility.isFreeSpirit,
            dynamicCryptogramChoice = requestConfirmation(eligibility.typeGacsi),
            hasPromoCodeBeenApplied = configurationInMemoryRepository.selectedOption.isNotBlank()
        )
    }

    fun submitUpgrade() {

        // Each field is read from current state, so eligibility is fetched again for email, fix
        // and mobile; visualId stays null unless a cryptogram was requested earlier.
        CardUpgradeSubscribeConfiguration(
            promoCode = configurationInMemoryRepository.selectedOption,
            email = getEligibility().userInfo.email,
            fix = getEligibility().userInfo.fix,
            cardId = findSelectedCardId(),
            mobile = getEligibility().userInfo.mobile,
            cardType = nextCardType(),
            debitType = configurationInMemoryRepository.chosenDebitType,
            visualId = confirmationInMemoryRepository.confirmationCode
        ).let { subscribeRepository.confirmUpgrade(it) }
    }

    fun getSelectedCard(): Card {
        return cardListInteractor.findCardById(cardId)
    }

    fun getEligibility(): CardEligibility {
        return eligibilityRepository.getUpgradeOptions(nextCardType())
    }

}

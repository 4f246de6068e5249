/*
 * Keeps the user's card choice in the shared EligibilityState and sends it to
 * CardSelectionViewUpdater. `reset` clears the chosen ids, preselects a card, then redraws the
 * list with its origin. `preselectCard` matches the stored `selectedCardId` against the eligible
 * payment data, first by id and then through the loaded cards. `setCardSelected` adds or removes
 * one id and redraws.
 */
package fr.lorveto.paypal.mobile_payment.cardselection.interactor

import fr.lorveto.card.interactor.CardInteractor
import fr.lorveto.paypal.mobile_payment.EligibilityState
import fr.lorveto.paypal.mobile_payment.cardselection.infrastructure.CardSelectionViewUpdater

class CardSelectionInteractor(
    private val cardListInteractor: CardInteractor,
    private val inMemory: EligibilityState,
    private val presenter: CardSelectionViewUpdater
) {
    fun reset() {
        // Clearing first means `preselectCard` adds to an empty set, so no earlier selection is
        // carried over.
        inMemory.selectedCardIds = mutableSetOf()
        preselectCard()
        showCards(true)
    }

    fun preselectCard() {
        val cardId = inMemory.selectedCardId
        if (cardId != null) {
            // A previous preselection already stored the payment data id, reuse it directly.
            val preselected = inMemory.card?.paymentDataList?.firstOrNull { it.paymentDataId == cardId }
            if (preselected != null) {
                inMemory.selectedCardIds.add(preselected.paymentDataId)
                return
            }
            try {
                // `first` throws when nothing matches, whether here or on the payment data list
                // below; the catch leaves the selection unchanged.
                val bnppCard = cardListInteractor.loadCards().first { it.cardId == cardId }
                val paypalCard = inMemory.card
                    ?.paymentDataList
                    ?.first { paypalCard ->
                        bnppCard.number == paypalCard.paymentDataNum.replace(
                            "X",
                            "*"
                        ) && bnppCard.validityDate == paypalCard.paymentDataExpDate
                    }
                if (paypalCard != null) {
                    inMemory.selectedCardIds.add(paypalCard.paymentDataId)
                    // This replaces the card id with the payment data id, so the next call to
                    // `preselectCard` takes the direct match above.
                    inMemory.selectedCardId = paypalCard.paymentDataId
                }
            } catch (e: Exception) {
                // No matching card, nothing is preselected
            }
        }
    }

    fun showCards(updateOrigin: Boolean = false) {
        val eligibleCards = inMemory.card?.paymentDataList
        if (eligibleCards != null) {
            presenter.showCards(eligibleCards, inMemory.selectedCardIds.toList(), inMemory.selectedCardId)
            if (updateOrigin) {
                // The flag is true when no authorization code was stored, either null or empty.
                presenter.showOrigin(inMemory.cardNumber.isNullOrEmpty())
            }
        } else {
            // Somehow there is no eligible card, we close
            presenter.close()
        }
    }

    fun setCardSelected(cardId: String, isSelected: Boolean) {
        if (isSelected) {
            inMemory.selectedCardIds.add(cardId)
        } else {
            inMemory.selectedCardIds.remove(cardId)
        }
        showCards()
    }
}

/*
 * Turns selection data into calls on CardSelectionView. It picks the origin label, builds one
 * PaypalCardSelectionViewModel through PaypalCardTransformer, and asks the view to close. It keeps
 * no state, so each showCards call renders the whole list again from its arguments alone.
 */
package fr.lorveto.paypal.mobile_payment.cardselection.infrastructure

import fr.lorveto.paypal.mobile_payment.eligibility.repository.PaypalEligibilityPaymentDataListItem

class CardSelectionViewUpdater(
        val view: CardSelectionView,
        val transformer: PaypalCardTransformer
) {

    /**
     * The flag chooses between the two fixed labels, and showOrigin hands the chosen label to the
     * view as is.
     */
    fun originName(isBnppInitiated: Boolean): String = if (isBnppInitiated) "BNPP" else "Paypal"
    fun showOrigin(isBnppInitiated: Boolean) = view.showOrigin(originName(isBnppInitiated))

    fun showCards(
            eligibleCards: List<PaypalEligibilityPaymentDataListItem>,
            selectedCards: List<String>,
            preSelectedCardId: String?,
    ) {

        // The count becomes text, so two selected ids give "2". Continue is active only when at
        // least one id is selected.
        view.render(
                PaypalCardSelectionViewModel(
                        paypalCardList = transformer.transform(
                                eligibleCards,
                                selectedCards,
                                preSelectedCardId
                        ),
                        selectedCardsNumber = "${selectedCards.size}",
                        isContinueButtonActive = selectedCards.isNotEmpty()
                )
        )
    }

    fun close() {
        view.dismiss()
    }
}

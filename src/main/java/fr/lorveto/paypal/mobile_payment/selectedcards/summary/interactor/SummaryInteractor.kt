/*
 * Picks the selected cards out of the shared eligibility state and passes them to the presenter.
 */
package fr.lorveto.paypal.mobile_payment.selectedcards.summary.interactor

import fr.lorveto.paypal.mobile_payment.EligibilityState
import fr.lorveto.paypal.mobile_payment.selectedcards.summary.infrastructure.SummaryPresenter

class SummaryInteractor(
    private val inMemory: EligibilityState,
    private val presenter: SummaryPresenter
) {
    fun presentSelectedCards() {
        // A null card or null payment list gives an empty list. Cards keep their original order,
        // and selected ids that match no card are dropped.
        val selectedCardList = inMemory.card?.paymentDataList?.filter {
            inMemory.selectedCardIds.contains(it.paymentDataId)
        }.orEmpty()

        presenter.present(selectedCardList)
    }
}

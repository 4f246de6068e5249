/*
 * Turns a list of eligible payment cards into summary display data and pushes it to the view
 * instead of returning it.
 */
package fr.lorveto.paypal.mobile_payment.selectedcards.summary.infrastructure

import android.content.res.Resources
import fr.lorveto.paypal.PaypalTextIds
import fr.lorveto.paypal.mobile_payment.cardselection.infrastructure.PaypalCardTransformer
import fr.lorveto.paypal.mobile_payment.eligibility.repository.PaypalEligibilityPaymentDataListItem

class SummaryPresenter(
    private val view: SummaryView,
    private val resources: Resources,
    private val transformer: PaypalCardTransformer
) {

    fun present(cards: List<PaypalEligibilityPaymentDataListItem>) {

        // cards.size picks the plural form of the title, for example 1 card versus 3 cards. An
        // empty list still gets a title.
        val title = resources.getQuantityString(
            PaypalTextIds.textResId,
            cards.size
        )

        // isSelected is always false here, so every summary card is shown unselected.
        val paypalCardViewModelList = cards.map { transformer.toCardViewModel(it, isSelected = false) }

        view.showSummary(
            PaypalSelectedCardsSummaryViewModel(
                title = title,
                cardViewModelList = paypalCardViewModelList
            )
        )
    }
}

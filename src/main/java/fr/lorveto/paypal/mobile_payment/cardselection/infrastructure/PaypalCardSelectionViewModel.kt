/*
 * Whole screen state for one render: rows, count text and button flag.
 */
package fr.lorveto.paypal.mobile_payment.cardselection.infrastructure

data class PaypalCardSelectionViewModel(
        val paypalCardList: List<PaypalCardItem>,
        val selectedCardsNumber: String,
        val isContinueButtonActive: Boolean
)

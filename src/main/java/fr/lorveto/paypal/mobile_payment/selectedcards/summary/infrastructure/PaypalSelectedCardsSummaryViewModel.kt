/*
 * Display data for the selected-cards summary: a title plus one card view model per card, in list
 * order.
 */
package fr.lorveto.paypal.mobile_payment.selectedcards.summary.infrastructure

import fr.lorveto.paypal.mobile_payment.cardselection.infrastructure.PaypalCardItem.PaypalCardViewModel

data class PaypalSelectedCardsSummaryViewModel(
    val title: String,
    val cardViewModelList: List<PaypalCardViewModel>
)

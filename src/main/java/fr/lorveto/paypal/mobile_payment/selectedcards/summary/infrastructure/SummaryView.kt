/*
 * Receives finished summary display data; SummaryPresenter calls showSummary once per present
 * call.
 */
package fr.lorveto.paypal.mobile_payment.selectedcards.summary.infrastructure

interface SummaryView {

    fun showSummary(viewModel: PaypalSelectedCardsSummaryViewModel)
}

/*
 * Receives the offers book rows to display, or a loading signal.
 */
package fr.lorveto.bourse.transactionnel.order.mask.infrastructure.offersbook.better

interface BetterOffersBookView {
    fun showOffersBook(state: BetterOffersBookViewModels)
    fun showLoading()
}

/*
 * Turns prepared ask and bid entries into display rows for the better-offers view. Each entry
 * becomes strings for its number, its quantity, and its price followed by the currency symbol,
 * plus a row colour. Only the first three rows on each side are shown.
 */
package fr.lorveto.bourse.transactionnel.order.mask.infrastructure.offersbook.better

import fr.lorveto.bourse.BourseColors
import fr.lorveto.bourse.transactionnel.order.mask.CurrencySymbols
import fr.lorveto.bourse.transactionnel.order.mask.interactor.BetterPreparedOfferBook

class BetterOffersBookPresenter(private val view: BetterOffersBookView) {

    /**
     * Rows are mapped before take(3). With five asks, rows 0 and 2 get the even colour and row 1
     * the odd colour, and the last two rows are dropped.
     */
    fun showOffers(asks: List<BetterPreparedOfferBook>, bids: List<BetterPreparedOfferBook>, currency: String?) {
        view.showOffersBook(
            BetterOffersBookViewModels(
                asks.toRows(currency).take(3),
                bids.toRows(currency).take(3)
            )
        )
    }

    private fun List<BetterPreparedOfferBook>.toRows(currency: String?): List<BetterOffersBookViewModel> {
        return mapIndexed { index, preparedOfferBook ->
            BetterOffersBookViewModel(
                preparedOfferBook.number.toString(),
                preparedOfferBook.quantity.toString(),
                "${preparedOfferBook.price} ${CurrencySymbols.currencyCodeToSymbol(currency)}",
                // Rows alternate between two background colours
                if (index % 2 == 0) BourseColors.evenRowColor else BourseColors.oddRowColor
            )
        }
    }

    fun showLoading() {
        view.showLoading()
    }
}

/*
 * Returns the offers book view passed in at construction, unchanged, to its callers.
 */
package fr.lorveto.bourse.transactionnel.order.mask.module

import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.offersbook.better.BetterOffersBookView

class OffersBookModule(val view: BetterOffersBookView) {

    fun provideOffersBookView(): BetterOffersBookView = view
}

/*
 * Holds a SelectedCardsView reference and declares no methods of its own.
 */
package fr.lorveto.paypal.mobile_payment.selectedcards.initialization

import fr.lorveto.paypal.mobile_payment.selectedcards.initialization.infrastructure.SelectedCardsView

class SelectedCardsPresenter (
    val view : SelectedCardsView
) {

}

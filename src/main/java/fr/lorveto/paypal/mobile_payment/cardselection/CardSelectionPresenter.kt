/*
 * Holds a CardSelectionView for other code to reach; it adds no behaviour.
 */
package fr.lorveto.paypal.mobile_payment.cardselection

import fr.lorveto.paypal.mobile_payment.cardselection.infrastructure.CardSelectionView

class CardSelectionPresenter(val view: CardSelectionView) {

}

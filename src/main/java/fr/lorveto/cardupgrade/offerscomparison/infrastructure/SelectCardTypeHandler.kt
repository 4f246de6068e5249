/*
 * Passes the chosen card type straight to EligibilityInteractor.selectCardType.
 */
package fr.lorveto.cardupgrade.offerscomparison.infrastructure

import fr.lorveto.cardupgrade.offerscomparison.interactor.EligibilityInteractor

class SelectCardTypeHandler(private val interactor: EligibilityInteractor) {
    fun onCardTypeSelected(selectedCardType: String) {
        interactor.selectCardType(selectedCardType)
    }
}

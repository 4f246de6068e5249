/*
 * Callbacks the lock interactor uses to report errors, show ceilings and confirm a zone update.
 */
package fr.lorveto.core.interactors.card

import fr.lorveto.core.entity.card.ceiling.CardCeilingsV1
import fr.lorveto.shared.network.exception.BnpNetworkException

interface CardCeilingsPresenter {
    fun onError(e: BnpNetworkException)

    fun displayForeignPayment(cardCeilingsV1: CardCeilingsV1, searchWord: String = "")

    fun onSuccess()
}

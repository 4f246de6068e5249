/*
 * Turns raw text from the amount and duration inputs into numbers and forwards them, along with
 * refresh, to the interactor.
 */
package fr.lorveto.personalloan.nonpoka.amount.infrastructure

import fr.lorveto.personalloan.nonpoka.amount.interactor.AmountInteractor

class AmountActions(val interactor: AmountInteractor) {

    fun refresh() {
        interactor.loadLimits()
    }

    fun onAmountChanged(amount: String) {
        // Text that does not parse becomes null, which the interactor shows as an amount error.
        interactor.onAmountChanged(amount.toBigDecimalOrNull())
    }

    fun onDurationChanged(duration: String) {
        interactor.onDurationChanged(duration.toIntOrNull())
    }
}

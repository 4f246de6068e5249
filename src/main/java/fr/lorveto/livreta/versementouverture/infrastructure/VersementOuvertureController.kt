/*
 * Forwards screen events to the deposit interactor, parsing typed amounts first.
 */
package fr.lorveto.livreta.versementouverture.infrastructure

import fr.lorveto.livreta.versementouverture.interactor.DepositOpeningInteractor

class VersementOuvertureController(private val interactor: DepositOpeningInteractor) {

    fun onScreenLoaded() {
        interactor.loadAccounts()
    }

    fun selectAccount(accountId: String) {
        interactor.selectAccount(accountId)
    }

    fun onAmountChanged(initialDepositAmount: String) {
        // Unparseable input, such as an empty field or "12,5", is dropped without notifying the
        // interactor.
        initialDepositAmount.toBigDecimalOrNull()?.let { amount ->
            interactor.onDepositAmountEntered(amount)
        }
    }
}

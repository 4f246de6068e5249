/*
 * Clears the terms repository, reads its accounts, then tells the view delegate to display the
 * confirmation, all in that fixed order.
 */
package fr.lorveto.aggregation.interactor.connection.confirmation

import fr.lorveto.aggregation.infrastructure.android.connection.confirmation.ConfirmationViewDelegate
import fr.lorveto.aggregation.repository.TermsRepository

class ConfirmationInteractor(private val repository: TermsRepository, private val presenter: ConfirmationViewDelegate) {

    fun confirm() {
        repository.clear()
        repository.accounts
        presenter.displayConfirmation()
    }
}

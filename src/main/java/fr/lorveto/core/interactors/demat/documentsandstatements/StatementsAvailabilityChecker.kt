/*
 * Checks whether any private accounts exist and reports the result to the view. setLoading
 * receives true only when the account list is non-empty, and a BnpNetworkException goes to
 * showError instead.
 */
package fr.lorveto.core.interactors.demat.documentsandstatements

import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.core.presenters.demat.documentsandstatements.DocumentsAndStatementsView
import fr.lorveto.shared.network.exception.BnpNetworkException

class StatementsAvailabilityChecker(private val interactor: AccountsInteractor,
                                    private val presenter: DocumentsAndStatementsView) {

    fun checkAndNotify() {
        try {
            presenter.setLoading(interactor.getPrivateAccounts().isNotEmpty())
        } catch (ex: BnpNetworkException) {
            presenter.showError(ex)
        }
    }
}

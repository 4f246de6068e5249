/*
 * Forwards prior-consent screen events to the PriorConsentInteractor without holding any state.
 * start shows the accounts and stop launches the connection mode. Submitting passes the request on
 * with a resolved ConnectionMode, and saving passes the edited accounts on unchanged.
 */
package fr.lorveto.aggregation.infrastructure.android.priorconsent

import fr.lorveto.aggregation.infrastructure.android.ConnectionMode
import fr.lorveto.aggregation.interactor.connection.displaymodel.AccountDisplayModel
import fr.lorveto.aggregation.interactor.priorconsent.PriorConsentInteractor
import fr.lorveto.aggregation.repository.BudgetInsightGetAccountsRequest

class PriorConsentPresenter(private val interactor: PriorConsentInteractor) {

    fun start() {
        interactor.showAccounts()
    }

    fun stop() {
        interactor.launchConnectionMode()
    }

    /**
     * The mode is the ConnectionMode's value, as the connection screens hand it on.
     */
    fun submitConsent(request: BudgetInsightGetAccountsRequest, mode: String) {
        // first throws NoSuchElementException when no ConnectionMode has a matching value, so an
        // unknown mode string fails here and the interactor is never called.
        interactor.connectAccounts(request, ConnectionMode.values().first { it.value == mode })
    }

    fun saveAccounts(accounts: List<AccountDisplayModel>) {
        interactor.updateAccounts(accounts)
    }
}

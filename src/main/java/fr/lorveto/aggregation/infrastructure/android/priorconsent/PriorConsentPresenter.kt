package fr.lorveto.aggregation.infrastructure.android.priorconsent

import fr.lorveto.aggregation.infrastructure.android.ConnectionMode
import fr.lorveto.aggregation.interactor.connection.displaymodel.AccountDisplayModel
import fr.lorveto.aggregation.interactor.priorconsent.PriorConsentInteractor
import fr.lorveto.aggregation.repository.BudgetInsightGetAccountsRequest

/**
 * Thin adapter that forwards view events to the interactor without holding state.
 */
class PriorConsentPresenter(private val interactor: PriorConsentInteractor) {

    fun start() {
        interactor.showAccounts()
    }

    fun stop() {
        interactor.launchConnectionMode()
    }

    /**
     * ConnectionMode.valueOf throws IllegalArgumentException when mode does not match a constant
     * name exactly, case included.
     */
    fun submitConsent(request: BudgetInsightGetAccountsRequest, mode: String) {
        interactor.connectAccounts(request, ConnectionMode.valueOf(mode))
    }

    fun saveAccounts(accounts: List<AccountDisplayModel>) {
        interactor.updateAccounts(accounts)
    }
}

/*
 * Forwards each controller action straight to the interactor, which does the work and reports
 * results through its output.
 */
package fr.lorveto.demat.subscription.step1.infrastructure

import fr.lorveto.demat.shared.viewmodel.UserAccountsViewModel
import fr.lorveto.demat.subscription.step1.interactor.Step1Interactor

class Step1ControllerImpl(val interactor: Step1Interactor) : Step1Controller {

    override fun submitUserAccounts(userAccountsViewModel: List<UserAccountsViewModel>) {
        interactor.saveUserAccounts(userAccountsViewModel)
    }

    override fun loadCguPdf() {
        interactor.loadCguPdf()
    }

    /**
     * load fetches only user accounts. The CGU PDF is loaded separately through loadCguPdf.
     */
    override fun load() {
        interactor.loadUserAccounts()
    }
}

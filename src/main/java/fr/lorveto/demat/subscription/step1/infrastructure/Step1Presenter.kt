/*
 * Turns interactor results into view calls. Successes become a CGU link or account view models,
 * and failures go through the error presenter to showError. It keeps no state beyond its three
 * collaborators.
 */
package fr.lorveto.demat.subscription.step1.infrastructure

import fr.lorveto.demat.shared.infrastructure.InitializationMapper
import fr.lorveto.demat.subscription.step1.interactor.Step1InteractorOutput
import fr.lorveto.demat.subscription.step1.interactor.UserAccountsResult
import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.exhaustive

class Step1Presenter(
    private val view: Step1View,
    private val errorPresenter: ErrorPresenter,
    private val userAccountsPresenter: InitializationMapper
) :
    Step1InteractorOutput {

    override fun onCguPdfResult(response: CguPdfRepository.Result) {
        when (response) {
            is CguPdfRepository.Result.Success ->
                view.showCguPdf(response.url)
            is CguPdfRepository.Result.Failure ->
                view.showError(errorPresenter.toDisplayModel(response.exception))
        }
    }

    override fun onUserAccountsResult(response: UserAccountsResult) {
        // The shared exhaustive extension is applied to the when's value, which makes it an
        // expression, so every UserAccountsResult subtype must be covered.
        when (response) {
            is UserAccountsResult.Success ->
                view.showUserAccounts(userAccountsPresenter.toViewModels(response.userAccounts))
            is UserAccountsResult.Failure ->
                view.showError(errorPresenter.toDisplayModel(response.throwable))
        }.exhaustive
    }
}

/*
 * Runs step one's use cases synchronously. Each load call fetches from a collaborator and reports
 * the outcome to the output, while saving writes accounts to the session without reporting back.
 * Shared-layer LoadUserAccountsResult values are translated into this step's own
 * UserAccountsResult before they reach the output.
 */
package fr.lorveto.demat.subscription.step1.interactor

import fr.lorveto.demat.shared.interactor.LoadUserAccountsResult
import fr.lorveto.demat.shared.interactor.LoaderUserAccountsInteractor
import fr.lorveto.demat.shared.interactor.UserAccountsSessionSaver
import fr.lorveto.demat.shared.viewmodel.UserAccountsViewModel
import fr.lorveto.demat.subscription.step1.infrastructure.CguPdfRepository

class Step1Interactor(
    private val presenter: Step1InteractorOutput,
    private val loaderUserAccountsInteractor: LoaderUserAccountsInteractor,
    private val updaterSessionUserAccountsInteractor: UserAccountsSessionSaver,
    private val repository: CguPdfRepository
) {

    fun loadCguPdf() {
        val response = repository.fetchResult()
        // Both branches pass the same response on unchanged, so the output receives Success or
        // Failure exactly as the repository returned it.
        when (response) {
            is CguPdfRepository.Result.Success -> presenter.onCguPdfResult(response)
            is CguPdfRepository.Result.Failure -> presenter.onCguPdfResult(response)
        }
    }

    fun loadUserAccounts() {
        // Failure keeps the original throwable, which the presenter later turns into an error
        // display model.
        presenter.onUserAccountsResult(
            when (val loadResult = loaderUserAccountsInteractor.loadUserAccounts()) {
                is LoadUserAccountsResult.Success ->
                    UserAccountsResult.Success(loadResult.userAccounts)
                is LoadUserAccountsResult.Failure ->
                    UserAccountsResult.Failure(loadResult.throwable)
            }
        )
    }

    fun saveUserAccounts(userAccountsViewModel: List<UserAccountsViewModel>) {
        // Nothing is reported to the output here, so this call gives the view no confirmation.
        updaterSessionUserAccountsInteractor.saveUserAccounts(userAccountsViewModel)
    }
}

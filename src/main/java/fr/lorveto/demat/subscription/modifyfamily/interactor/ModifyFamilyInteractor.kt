/*
 * Bridges the family-modification screen to shared account loading, saving and validation: each
 * present method calls one collaborator, maps its outcome to a screen state and hands it to the
 * presenter. The class keeps no state, and nothing in it fixes a call order.
 */
package fr.lorveto.demat.subscription.modifyfamily.interactor

import fr.lorveto.demat.shared.interactor.LoadUserAccountsResult
import fr.lorveto.demat.shared.interactor.LoaderUserAccountsInteractor
import fr.lorveto.demat.shared.interactor.SubscriptionValidationInteractor
import fr.lorveto.demat.shared.interactor.UserAccountsSessionSaver
import fr.lorveto.demat.shared.interactor.ValidationResult
import fr.lorveto.demat.shared.viewmodel.UserAccountsViewModel
import fr.lorveto.demat.subscription.validation.interactor.ValidationViewState

class ModifyFamilyInteractor(private val presenter: ModifyFamilyPresenter,
                             private val loaderUserAccountsInteractor: LoaderUserAccountsInteractor,
                             private val updaterSessionUserAccountsInteractor: UserAccountsSessionSaver,
                             private val validationUserAccountsInteractor: SubscriptionValidationInteractor) {

    /**
     * A when expression must be exhaustive, so Success and Failure cover every load result; the
     * presenter gets either the account list or the thrown error.
     */
    fun presentLoadedUserAccounts() {
        val result = loaderUserAccountsInteractor.loadUserAccounts()
        val viewModel = when (result) {
            is LoadUserAccountsResult.Success -> ModifyFamilyResult.Success(result.userAccounts)
            is LoadUserAccountsResult.Failure -> ModifyFamilyResult.Failure(result.throwable)
        }
        presenter.showUserAccounts(viewModel)
    }

    /**
     * A valid session becomes StateCompleted, and a failure carries its throwable to the
     * presenter.
     */
    fun presentValidationResult() {
        val result = validationUserAccountsInteractor.validateSession()
        val viewModel = when (result) {
            is ValidationResult.Valid -> ValidationViewState.StateCompleted
            is ValidationResult.Failure -> ValidationViewState.Failure(result.throwable)
        }

        presenter.showValidationResult(viewModel)
    }

    fun updateSessionUserAccounts(userAccountsViewModel: List<UserAccountsViewModel>) {
        updaterSessionUserAccountsInteractor.saveUserAccounts(userAccountsViewModel)
    }
}

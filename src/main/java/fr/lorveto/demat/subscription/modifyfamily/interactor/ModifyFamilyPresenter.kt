/*
 * Receives what ModifyFamilyInteractor produces: loaded accounts or their error, and the session
 * validation state.
 */
package fr.lorveto.demat.subscription.modifyfamily.interactor

import fr.lorveto.demat.subscription.validation.interactor.ValidationViewState

interface ModifyFamilyPresenter {

    fun showUserAccounts(result: ModifyFamilyResult)

    fun showValidationResult(validationViewState: ValidationViewState)
}

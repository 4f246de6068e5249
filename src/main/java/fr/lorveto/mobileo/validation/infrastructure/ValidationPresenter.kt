/*
 * Forwards the account id from validate to the interactor unchanged, with no checks.
 */
package fr.lorveto.mobileo.validation.infrastructure

import fr.lorveto.mobileo.validation.interactors.AccountValidationInteractor

class ValidationPresenter(
    private val interactor: AccountValidationInteractor
) {

    fun validate(accountId: String) {
        interactor.validateAccount(accountId)
    }

}

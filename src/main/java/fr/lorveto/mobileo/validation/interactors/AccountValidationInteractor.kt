/*
 * Validates an account by handing the repository's result for the given id directly to the
 * presenter's handleResult.
 */
package fr.lorveto.mobileo.validation.interactors

import fr.lorveto.mobileo.validation.infrastructure.ValidationRepository
import fr.lorveto.mobileo.validation.infrastructure.ValidationResponseHandler

class AccountValidationInteractor(
        private val repository: ValidationRepository,
        private val presenter: ValidationResponseHandler
) {

    fun validateAccount(accountId: String) {

        presenter.handleResult(repository.validate(accountId))
    }
}

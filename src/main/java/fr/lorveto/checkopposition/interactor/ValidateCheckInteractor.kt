/*
 * Reads the registration that a validate call stored in the session and hands it to the presenter;
 * a NetworkException from the store is reported as an empty result.
 */
package fr.lorveto.checkopposition.interactor

import fr.lorveto.checkopposition.infrastructure.ConfirmCheckPresenter
import fr.lorveto.checkopposition.session.CheckSessionStore
import fr.lorveto.shared.network.exception.NetworkException

class ValidateCheckInteractor(val sessionRepository: CheckSessionStore,
                              val presenter: ConfirmCheckPresenter) {

  fun execute() {
    val result = try {
      ValidateCheckResult.Success(sessionRepository.getValidateCheck())
    } catch (exception: NetworkException) {
      ValidateCheckResult.ValidateCheckEmpty
    }
    presenter.handleResponse(result)
  }
}

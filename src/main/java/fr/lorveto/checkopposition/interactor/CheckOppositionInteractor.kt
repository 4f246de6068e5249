/*
 * Reads the signed or virgin check kept in the session store and sends it to the presenter, or
 * submits it for opposition through the validation repository. A validate call stores the returned
 * registration back in the session through setValidateCheck, where ValidateCheckInteractor later
 * reads it, so the matching check should be in the session before validating. Each method catches
 * only NetworkException and reports an empty or failure result in its place.
 */
package fr.lorveto.checkopposition.interactor

import fr.lorveto.checkopposition.ValidationRepository
import fr.lorveto.checkopposition.infrastructure.CheckOppositionPresenter
import fr.lorveto.checkopposition.session.CheckSessionStore
import fr.lorveto.shared.network.exception.NetworkException

class CheckOppositionInteractor(
    val repository: ValidationRepository,
    val sessionRepository: CheckSessionStore,
    val presenter: CheckOppositionPresenter) {

    fun fetchSignedInfo() {
        val result = try {
            CheckSignedInfoResult.CheckSignedInfoSuccess(sessionRepository.getCheckSigned())
        } catch (e: NetworkException) {
            CheckSignedInfoResult.CheckSignedInfoEmpty
        }
        presenter.handleCheckSignedResponse(result)
    }

    fun fetchVirginInfo() {
        val result = try {
            CheckVirginInfoResult.CheckVirginInfoSuccess(sessionRepository.getCheckVirgin())
        } catch (e: NetworkException) {
            CheckVirginInfoResult.CheckVirginInfoEmpty
        }
        presenter.handleCheckVirginResponse(result)
    }

    fun validateSigned() {
        val result = try {
            val validateCheck = repository.validateCheckOpposition(sessionRepository.getCheckSigned())
            sessionRepository.setValidateCheck(validateCheck)
            // If validateCheckOpposition throws, setValidateCheck is never reached and the session
            // keeps whatever registration it held before.
            SaveCheckResult.SaveCheckSuccess
        } catch (e: NetworkException) {
            SaveCheckResult.SaveCheckFailure
        }
        presenter.handleOppositionResponse(result)
    }

    fun validateVirgin() {
        val result =  try {
            val validateCheck = repository.validateCheckOpposition(sessionRepository.getCheckVirgin())
            sessionRepository.setValidateCheck(validateCheck)
            SaveCheckResult.SaveCheckSuccess
        } catch (e: NetworkException) {
            SaveCheckResult.SaveCheckFailure
        }
        presenter.handleOppositionResponse(result)
    }
}

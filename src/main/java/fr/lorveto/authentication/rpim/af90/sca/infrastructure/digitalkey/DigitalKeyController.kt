/*
 * Forwards digital-key user actions to interactors: cancelling goes to the cancel interactor, and
 * validation goes either to a single check or to delayed polling.
 */
package fr.lorveto.authentication.rpim.af90.sca.infrastructure.digitalkey

import fr.lorveto.authentication.rpim.af90.sca.interactor.CancelInteractor
import fr.lorveto.authentication.rpim.af90.sca.interactor.ValidateOtpInteractor

class DigitalKeyController(
    private val validateDigitalKeyInteractor: ValidateOtpInteractor,
    private val cancelInteractor: CancelInteractor
) {
    fun cancelDigitalKey() {
        cancelInteractor.cancel()
    }

    fun validateDigitalKey() {
        validateDigitalKeyInteractor.checkOnce()
    }

    /**
     * Unlike validateDigitalKey, this uses the polling call of the same interactor rather than a
     * single check.
     */
    fun completeValidation() {
        validateDigitalKeyInteractor.pollWithDelay()
    }
}

/*
 * Exposes cancellation of the SMS code step by delegating straight to CancelInteractor.
 */
package fr.lorveto.authentication.rpim.af90.sca.infrastructure.smsotp

import fr.lorveto.authentication.rpim.af90.sca.interactor.CancelInteractor

class CancelSmsOtpHandler(
    private val interactor: CancelInteractor,
) {
    fun cancel() = interactor.cancel()
}

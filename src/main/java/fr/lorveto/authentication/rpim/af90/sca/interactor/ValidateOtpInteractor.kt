/*
 * Polls the validation status with an empty credential while it stays Expired, then drives
 * DigitalKeyPresenter: success stores the access token, while rejection, disabled, failure and
 * other results each end with their own prompt or close. pollWithDelay first shows the session's
 * OTP value, if any, and waits between rounds; checkOnce polls without waiting.
 */
package fr.lorveto.authentication.rpim.af90.sca.interactor

import fr.lorveto.authentication.rpim.af90.Af90Session
import fr.lorveto.authentication.rpim.af90.sca.infrastructure.digitalkey.DigitalKeyPresenter
import fr.lorveto.authentication.rpim.af90.sca.repository.Af90ScaValidateRepository
import fr.lorveto.authentication.rpim.af90.sca.repository.Af90ScaValidateResult

class ValidateOtpInteractor(
    private val validateRepository: Af90ScaValidateRepository,
    private val presenter: DigitalKeyPresenter,
    private val inMemory: Af90Session,
    private val delayManager: DelayManager,
) {
    private fun currentResult() = inMemory.authId?.let { authId ->
        validateRepository.validate(authId, "")
    } ?: Af90ScaValidateResult.Failed

    // Polls the validation status; while it is still pending, onExpired is told whether this was the last round.
    private fun pollAttempts(attempts: Int, onExpired: (lastAttempt: Boolean) -> Unit) {
        // The range is inclusive, so attempts = 60 gives 61 polls and attempts = 2 gives 3;
        // onExpired gets true only on the last.
        for (round in 0..attempts) {
            when (val result = currentResult()) {
                is Af90ScaValidateResult.Success -> {
                    if (result.accessToken.isNotBlank()) {
                        inMemory.requestId = result.accessToken
                        presenter.handleSuccess()
                    } else {
                        presenter.handleClose()
                    }
                    return
                }

                is Af90ScaValidateResult.Expired -> onExpired(round == attempts)
                is Af90ScaValidateResult.Rejected -> {
                    presenter.promptPushConfirmation()
                    return
                }

                is Af90ScaValidateResult.Disabled -> {
                    presenter.promptOtherDevice()
                    return
                }

                Af90ScaValidateResult.Failed -> {
                    presenter.handleClose()
                    return
                }

                else -> {
                    presenter.handleError()
                    return
                }
            }
        }
    }

    fun pollWithDelay() {
        inMemory.otpValue?.let(presenter::promptValidateOnOtherDevice)
        // Up to 60 sleeps of 5,000 ms precede the final poll, about five minutes in all, after
        // which a still-pending result closes the screen.
        pollAttempts(MAX_TRIES) { lastAttempt ->
            if (lastAttempt) presenter.handleClose()
            else delayManager.delay(TRIES_DELAY)
        }
    }

    fun checkOnce() {
        // The three polls run with no delay; a third Expired closes the screen.
        pollAttempts(2) { lastAttempt ->
            if (lastAttempt) presenter.handleClose()
        }
    }

    private companion object {
        const val MAX_TRIES = 60
        const val TRIES_DELAY = 5_000L
    }
}

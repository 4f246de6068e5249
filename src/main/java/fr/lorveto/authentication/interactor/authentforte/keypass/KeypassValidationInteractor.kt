/*
 * Turns the strong-authentication validation state into keypass presenter calls, from either a
 * single read or a polling loop. pollStatus sleeps through DelayManager before each read and
 * repeats while the state stays AuthentForteBlocked. Polling runs on the calling thread, so
 * presentPolledStatus blocks its caller until a non-blocked state arrives or the tick limit is
 * reached.
 */
package fr.lorveto.authentication.interactor.authentforte.keypass

import fr.lorveto.authentication.infrastructure.http.strongauthentication.validate.ValidateAuthentForteState
import fr.lorveto.authentication.infrastructure.http.strongauthentication.validate.ValidateAuthentForteState.AuthentForteBlocked
import fr.lorveto.authentication.infrastructure.http.strongauthentication.validate.ValidateAuthentForteState.AuthentForteExpired
import fr.lorveto.authentication.infrastructure.http.strongauthentication.validate.ValidateAuthentForteState.AuthentForteRejected
import fr.lorveto.authentication.infrastructure.http.strongauthentication.validate.ValidateAuthentForteState.AuthentForteSuccess
import fr.lorveto.authentication.infrastructure.http.strongauthentication.validate.ValidationStateProvider
import fr.lorveto.authentication.infrastructure.strongauthentication.validation.keypass.KeypassValidationPresenter

class KeypassValidationInteractor(
    private val repository: ValidationStateProvider,
    private val presenter: KeypassValidationPresenter,
    private val delayManager: DelayManager
) {

    /**
     * Reads the state once without waiting. Only AuthentForteSuccess is singled out, and every
     * other state clears the input.
     */
    fun presentCurrentStatus() {
        when (repository.currentState()) {
            is AuthentForteSuccess -> presenter.showKeypassRetry()
            else -> presenter.clearInput()
        }
    }

    fun presentPolledStatus() {
        // A state still AuthentForteBlocked after the last tick falls to the else branch and
        // clears the input.
        when (pollStatus()) {
            AuthentForteSuccess -> presenter.showKeypassRetry()
            AuthentForteExpired -> presenter.showKeypassPrompt()
            AuthentForteRejected -> presenter.showKeypassLocked()
            else -> presenter.clearInput()
        }
    }

    private fun pollStatus(): ValidateAuthentForteState {
        var tick = 0
        var state: ValidateAuthentForteState

        // With do-while, at least one pause and read always happen, so even an immediate result
        // arrives only after the first 5 s sleep.
        do {
            tick += 1
            delayManager.pause(POLLING_FREQUENCY_AS_MILLIS)
            state = repository.currentState()
        } while (state is AuthentForteBlocked && tick < MAX_TICKS)

        return state
    }

    companion object {
        /**
         * With 5_000 ms per tick and 60 ticks, a state that stays blocked is read 60 times before
         * polling stops, after about 300 s of sleep.
         */
        private const val POLLING_FREQUENCY_AS_MILLIS = 5_000L
        private const val MAX_TICKS = 60
    }

}

/*
 * Polls SecurityCheckRepository on the calling thread and reports one final outcome to
 * StrongAuthenticationPresenter, pausing through DelayManager before each request. poll blocks
 * until it gets a final result, runs out of attempts or is cancelled. cancel, called from another
 * thread, clears a volatile flag that poll checks after each request.
 */
package fr.lorveto.transfer.confirmation.unit.strongauthentication.interactor

import fr.lorveto.transfer.confirmation.unit.strongauthentication.infrastructure.StrongAuthenticationPresenter
import fr.lorveto.transfer.confirmation.unit.strongauthentication.repository.SecurityCheckRepository
import fr.lorveto.transfer.confirmation.unit.strongauthentication.repository.SecurityCheckResult

/**
 * A manager exposing APIs for polling the confirmation code of a transfer.
 *
 */
class SecurityCheckPollingInteractor(
    private val presenter: StrongAuthenticationPresenter,
    private val repository: SecurityCheckRepository,
    private val delayManager: DelayManager
) {
    private companion object {
        const val POLLING_COUNT = 60
        const val POLLING_INTERVAL = 5_000L
    }

    /**
     * Volatile so that a cancel from another thread is seen by the polling loop. poll resets it to
     * true, so a cancel issued before poll starts has no effect.
     */
    @Volatile
    private var running: Boolean = true

    /**
     * Launches polling to get the strong authentication status.
     */
    fun poll() {
        running = true
        var count = 0
        do {
            count++
            delayManager.pause(POLLING_INTERVAL)
            val result = repository.requestCheck()
            // Checked after the request, so a cancel during the pause or the request drops the
            // result and ends without notifying the presenter.
            if (!running) return
            when (result) {
                is SecurityCheckResult.Validated -> {
                    presenter.onSuccess()
                    return
                }

                is SecurityCheckResult.Cancelled -> {
                    presenter.onCancelled()
                    return
                }

                is SecurityCheckResult.WrongCode -> {
                    presenter.onTimeout()
                    return
                }

                SecurityCheckResult.Blocked -> {
                    presenter.onBlocked()
                    return
                }

                is SecurityCheckResult.Failure -> {
                    presenter.onError(result.exception)
                    return
                }

                // These statuses end the do-while, since only Timeout continues it, and fall
                // through to the timeout report below.
                SecurityCheckResult.Locked,
                SecurityCheckResult.Expired,
                SecurityCheckResult.Timeout,
                is SecurityCheckResult.Unknown,
                SecurityCheckResult.Exhausted -> Unit
            }
            // Only a pending status keeps the polling going, until the attempts run out
        } while (result is SecurityCheckResult.Timeout && count < POLLING_COUNT)
        // Reached after 60 pending results, which is about 60 × 5,000 ms = 300 s of pauses, or
        // after one of the non-final statuses above.
        presenter.onTimeout()
    }

    /**
     * Stops the polling.
     */
    fun cancel() {
        running = false
    }
}

/*
 * Blocks a caller in awaitResult until another thread reports a state through updateState. It
 * first renders the presenter's latest view, then checks the shared updateStatus field after each
 * one-second pause: UPDATED returns Retry, and ABORT or 60 waiting checks return Unhandled.
 */
package fr.lorveto.fingerprint.verification.interactor

import fr.lorveto.fingerprint.verification.infrastructure.VerificationPresenter
import fr.lorveto.shared.android.network.fingerprint.FingerprintInteractor
import fr.lorveto.shared.android.network.fingerprint.FingerprintResult
import fr.lorveto.shared.android.network.fingerprint.FingerprintState

class FingerprintVerificationInteractor(
        private val presenter: VerificationPresenter,
        private val delayManager: DelayManager
) : FingerprintInteractor {

    /**
     * Volatile so that a write from updateState on another thread is seen by the polling loop.
     */
    @Volatile
    private var updateStatus : FingerprintState = FingerprintState.WAITING

    override fun awaitResult(): FingerprintResult {
        presenter.renderLatestView()

        var result : FingerprintResult = FingerprintResult.Unhandled
        var loop = true;
        var count = 0;
        // Polls the status once per second; only waiting seconds count towards the limit
        while (loop && count < 60) {
            delayManager.pause(1000)

            // The pause comes before the first check, so even a state set before the call takes at
            // least one second to return; with ABORT at the fifth check the result stays
            // Unhandled.
            when(updateStatus) {
                FingerprintState.UPDATED -> {
                    result = FingerprintResult.Retry

                    loop = false
                }
                FingerprintState.ABORT -> loop = false
                FingerprintState.WAITING -> count++
            }
        }
        return result
    }

    override fun updateState(status: FingerprintState) {
        updateStatus = status
    }
}

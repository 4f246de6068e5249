/*
 * Runs the verification wait loop with pauses that feed it scripted screen states. Each run checks
 * the result, how many pauses the wait took, and that the view is rendered exactly once per wait.
 * The delay needs its interactor assigned before awaitResult, since each pause pushes a state back
 * into it.
 */
package fr.lorveto.fingerprint

import fr.lorveto.fingerprint.verification.infrastructure.VerificationPresenter
import fr.lorveto.fingerprint.verification.infrastructure.VerificationView
import fr.lorveto.fingerprint.verification.interactor.DelayManager
import fr.lorveto.fingerprint.verification.interactor.FingerprintVerificationInteractor
import fr.lorveto.shared.android.network.fingerprint.FingerprintResult
import fr.lorveto.shared.android.network.fingerprint.FingerprintState
import org.junit.Assert.assertEquals
import org.junit.Test

class FingerprintVerificationInteractorTest {

    /** Answers each pause with the next state the user's verification screen reports. */
    private class ScriptedDelay(vararg states: FingerprintState) : DelayManager() {
        lateinit var interactor: FingerprintVerificationInteractor
        private val script = states.toMutableList()
        var pauses = 0
        override fun pause(millis: Long) {
            // Each pause pops the next state, but the last state stays and repeats, so WAITING
            // alone keeps the interactor waiting on every pause.
            pauses++
            interactor.updateState(if (script.size > 1) script.removeAt(0) else script[0])
        }
    }

    private fun run(vararg states: FingerprintState): Pair<FingerprintResult, Int> {
        val delay = ScriptedDelay(*states)
        val presenter = VerificationPresenter()
        var rendered = 0
        presenter.addView(object : VerificationView { override fun render() { rendered++ } })
        delay.interactor = FingerprintVerificationInteractor(presenter, delay)
        val result = delay.interactor.awaitResult()
        assertEquals(1, rendered)
        return result to delay.pauses
    }

    @Test
    fun `an updated fingerprint asks for a retry`() {
        // UPDATED arrives on the third pause and ends the wait at once.
        assertEquals(FingerprintResult.Retry to 3, run(FingerprintState.WAITING, FingerprintState.WAITING, FingerprintState.UPDATED))
    }

    @Test
    fun `an aborted or never answered verification is left unhandled`() {
        assertEquals(FingerprintResult.Unhandled to 1, run(FingerprintState.ABORT))
        // A state that stays WAITING ends the wait as Unhandled after 60 pauses.
        assertEquals(FingerprintResult.Unhandled to 60, run(FingerprintState.WAITING))
    }

    @Test
    fun `a screen that has not answered at the first check is still waited for`() {
        lateinit var interactor: FingerprintVerificationInteractor
        var pauses = 0
        interactor = FingerprintVerificationInteractor(VerificationPresenter(), object : DelayManager() {
            // No state is reported at the first pause; UPDATED arrives on the second, and the
            // result is still Retry.
            override fun pause(millis: Long) { if (++pauses == 2) interactor.updateState(FingerprintState.UPDATED) }
        })

        assertEquals(FingerprintResult.Retry to 2, interactor.awaitResult() to pauses)
    }
}

/*
 * Runs sca validation for the scaId held in the shared PispTransferState, either once for a
 * submitted credential or by repeated polling, and turns each ScaValidateResult into a presenter
 * call. Success, Blocked and Refused are handled here, and every other result goes to the subclass
 * through handleResult. A stop() call, possibly from another thread, ends a running poll.
 */
package fr.lorveto.pisp.validation.interactor

import fr.lorveto.pisp.PispTransferState
import fr.lorveto.pisp.validation.infrastructure.presenters.BaseValidationPresenter
import fr.lorveto.pisp.validation.interactor.helper.DelayManager
import fr.lorveto.pisp.validation.repository.ScaValidateRepository
import fr.lorveto.pisp.validation.repository.ScaValidateResult

abstract class BaseValidationInteractor(
    private val scaValidateRepository: ScaValidateRepository,
    private val inMemory: PispTransferState,
    private val delayManager: DelayManager,
    private val presenter: BaseValidationPresenter,
) {

    /**
     * Volatile so that a stop() made on another thread is seen by the polling thread, which reads
     * it only after each delay.
     */
    @Volatile
    private var active: Boolean = true

    fun submitCredential(credential: String) {
        when (val result = scaValidateRepository.validate(inMemory.scaId, credential)) {
            is ScaValidateResult.Success -> handleSuccess(result)
            is ScaValidateResult.Blocked -> presenter.onLoadingRequested()
            is ScaValidateResult.Refused -> presenter.onOtpRequested()
            else -> handleResult(result)
        }
    }

    private fun handleSuccess(result: ScaValidateResult.Success) {
        // A Success with an access token stores that token as redirectUrl before calling the
        // presenter, while a Success without one is handled as a cancellation.
        if (result.accessToken != null) {
            inMemory.redirectUrl = result.accessToken
            presenter.onResendRequested()
        } else {
            presenter.onCancelRequested()
        }
    }

    // Polls the validation status until it is no longer pending or the attempts run out.
    fun poll() {
        // Up to 60 attempts with a 5000 ms sleep before each, so a poll that only ever sees
        // Pending blocks its thread for about 300 seconds.
        var attempts = 0
        do {
            attempts++
            delayManager.delay(POLLING_DELAY)
            if (!active) {
                return
            }
            // Polling sends an empty credential, so only the status of the scaId is checked.
            val result = scaValidateRepository.validate(inMemory.scaId, "")
            if (result !is ScaValidateResult.Pending) {
                when (result) {
                    is ScaValidateResult.Success -> handleSuccess(result)
                    is ScaValidateResult.Blocked -> presenter.onLoadingRequested()
                    is ScaValidateResult.Refused -> presenter.onOtpRequested()
                    else -> handleResult(result)
                }
                return
            }
        } while (result is ScaValidateResult.Pending && attempts < MAX_POLLING_ATTEMPTS)
        // Reached only when all 60 attempts returned Pending.
        presenter.onLoadingRequested()
    }

    fun onTimeout() {
        presenter.onCancelRequested()
    }

    abstract fun handleResult(response: ScaValidateResult)

    fun stop() {
        active = false
    }

    companion object {
        private const val POLLING_DELAY = 5000L
        private const val MAX_POLLING_ATTEMPTS = 60
    }
}

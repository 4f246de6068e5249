/*
 * Sends an OTP request and turns its outcome into presenter calls. It also polls a contract's
 * signature status until that status stops being pending, and chooses presenter states from token
 * and reference values held in InMemoryRepository. Both a send failure with code 401099 and a
 * signature Failure response lead to handleOtpRequired. That method shows loading only for two
 * specific reference values. Network errors are caught in sendOtp and waitForContract, but each
 * reports them to the presenter in a different way.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts

import fr.lorveto.core.interactors.demat.waitingcontracts.OtpKeyPassRepository.SendOtpParams
import fr.lorveto.core.interactors.demat.waitingcontracts.pending.ContractSignPendingRepository
import fr.lorveto.shared.exhaustive
import fr.lorveto.shared.network.exception.NetworkException

class WaitingContractsInteractor(
    private val createOtpKeyPassRepository: OtpKeyPassRepository,
    private val signRepository: ContractSignPendingRepository,
    private val inMemoryRepository: InMemoryRepository,
    private val presenter: WaitingContractPresenter,
    private val delayManager: ThreadSleeper
) {

    companion object {
        /**
         * Sent as typeAuthentFinal and also compared against the stored token in
         * checkSecureElementType.
         */
        const val REFERENCE_OTP_KEY_PASS_SE = "SE_CLE_DIGITALE"

        /**
         * Only this failure code leads to handleOtpRequired; any other code shows the empty state.
         */
        const val HTTP_CODE_ERROR_401099 = 401099
    }

    fun sendOtp(id: String, isKeypassDisabled: Boolean) {
        try {
            val sendOtpResult = createOtpKeyPassRepository.createOtpKeyPass(
                SendOtpParams(
                    idGCC = id,
                    typeAuthentFinal = REFERENCE_OTP_KEY_PASS_SE,
                    notify = !isKeypassDisabled
                )
            )

            when (sendOtpResult) {
                is SendOtpResult.Success -> handleSendSuccess(sendOtpResult, isKeypassDisabled)
                is SendOtpResult.Failure -> handleSendFailure(sendOtpResult)
            }.exhaustive
        } catch (e: NetworkException) {
            // Only NetworkException is caught here; any other exception propagates to the caller.
            presenter.showNetworkError(e)
        }
    }

    fun handleSendSuccess(success: SendOtpResult.Success, isKeypassDisabled: Boolean) {
        // A present transaction ID is shown whatever the flag is; when the ID is null, false leads
        // to hideLoading and true leads to showEmpty.
        success.transactionID?.let { transactionId ->
            presenter.showMessage(transactionId)
        } ?: if (!isKeypassDisabled) {
            presenter.hideLoading()
        } else {
            presenter.showEmpty()
        }
    }

    fun handleSendFailure(failure: SendOtpResult.Failure) {
        // For example, code 401099 calls handleOtpRequired, while 500 calls showEmpty.
        if (failure.code == HTTP_CODE_ERROR_401099) {
            handleOtpRequired()
        } else {
            presenter.showEmpty()
        }
    }

    fun handleOtpRequired() {
        // Shows loading only when the reference is one of the two OTP values that
        // isOtpSecureElement checks.
        if (isOtpSecureElement()) {
            presenter.showLoading()
        } else {
            presenter.showEmpty()
        }
    }

    // Polls the signature status every second while it is still pending.
    fun waitForContract(idContract: String) {
        try {
            // The loop has no attempt limit and exits only on Success, Failure or a
            // NetworkException.
            poll@ while (true) {
                val response = signRepository.fetchContractStatus(idContract)

                when (response) {
                    is ContractSignPendingRepository.KeypassContractSignResponse.Success -> presenter.showOtpValidated()
                    is ContractSignPendingRepository.KeypassContractSignResponse.Pending -> {
                        // Pauses through ThreadSleeper before fetching the status again.
                        delayManager.sleep(1000)
                        continue@poll
                    }
                    is ContractSignPendingRepository.KeypassContractSignResponse.Failure -> handleOtpRequired()
                }.exhaustive
                // Reached only after Success or Failure, because Pending skips it with continue.
                return
            }
        } catch (e: NetworkException) {
            // A network error during any fetch shows the empty state, unlike sendOtp, which shows
            // a network error.
            presenter.showEmpty()
        }
    }


    fun checkSecureElementType() {
        // Compares the token, not the reference; a null or different token leads to showProgress.
        when (inMemoryRepository.token) {
            REFERENCE_OTP_KEY_PASS_SE -> presenter.showRetry()
            else -> presenter.showProgress()
        }
    }


    fun isOtpSecureElement(): Boolean {
        // A null reference gives false.
        val reference = inMemoryRepository.reference
        return reference != null && (reference == "SE_OTP_DIGITAL" || reference == "SE_OTP_SMS")
    }
}

/*
 * Waits for a contract signature to finish and reports the outcome. checkContractStatus fetches
 * the status once and shows success, sends a failure to handleFailure, or hands a pending status
 * to pollUntilDone, which fetches again once per second through DelayManager until the status is
 * no longer pending. A failure shows a retry prompt only when the reference in InMemoryRepository
 * is one of the two OTP values and the failure is retryable; otherwise it shows an error. A
 * BnpNetworkException from any fetch, including those inside the loop, ends in showError.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts.pending

import fr.lorveto.core.interactors.UserInteractor
import fr.lorveto.core.interactors.demat.waitingcontracts.InMemoryRepository
import fr.lorveto.core.interactors.demat.waitingcontracts.pending.ContractSignPendingRepository.KeypassContractSignResponse
import fr.lorveto.shared.exhaustive
import fr.lorveto.shared.network.exception.BnpNetworkException

class ContractSignPendingInteractor(
    private val repository: ContractSignPendingRepository,
    private val userInteractor: UserInteractor,
    private val presenter: ContractSignPendingView,
    private val inMemoryRepository: InMemoryRepository,
    private val delayManager: DelayManager
) {

    fun checkContractStatus(idContract: String) {
        try {
            when (val status = repository.fetchContractStatus(idContract)) {
                is KeypassContractSignResponse.Success -> {
                    presenter.showSuccess()
                }
                is KeypassContractSignResponse.Failure -> {
                    handleFailure(status)
                }
                is KeypassContractSignResponse.Pending -> {
                    pollUntilDone(idContract, status)
                }
            }.exhaustive
        } catch (t: BnpNetworkException) {
            presenter.showError()
        }
    }

    fun showUserDetails() {
        val user = userInteractor.getMostRecentUser()
        presenter.showUser(user.displayName)
    }


    private fun handleFailure(failure: KeypassContractSignResponse.Failure) {
        // For example, reference "SE_OTP_SMS" with errorCode -4 shows retry, while a null
        // reference shows an error whatever the failure.
        if (isOtpRequired() && isRetryable(failure)) {
            presenter.showRetry()
        } else {
            presenter.showError()
        }
    }

    private fun isOtpRequired(): Boolean {
        return inMemoryRepository.reference
            ?.let { it == "SE_OTP_SMS" || it == "SE_OTP_DIGITAL" } ?: false
    }

    // Polls every second while the signature is pending
    @Throws(BnpNetworkException::class)
    private fun pollUntilDone(idContract: String, initialStatus: KeypassContractSignResponse) {
        var status = initialStatus
        // The caller always passes a Pending status, so the loop runs at least once and the first
        // wait comes before the second fetch.
        while (isPending(status)) {
            delayManager.delay(1000)
            status = repository.fetchContractStatus(idContract)
            if (status is KeypassContractSignResponse.Success) {
                presenter.showSuccess()
                return
            }
        }
        // Success returns inside the loop and Pending keeps it looping, so only a Failure can
        // reach this cast.
        handleFailure(status as KeypassContractSignResponse.Failure)

    }

    /**
     * Either condition is enough: errorCode -4 with any status, or status "KO" with any code.
     */
    private fun isRetryable(result: KeypassContractSignResponse.Failure): Boolean =
        result.errorCode == -4 || result.status == "KO"

    private fun isPending(response: KeypassContractSignResponse) =
        response is KeypassContractSignResponse.Pending

}

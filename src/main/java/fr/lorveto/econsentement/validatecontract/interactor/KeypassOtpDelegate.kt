/*
 * Drives KeyPass signing of the selected contract. requestSignature asks the server for a
 * KeyPass-type OTP and maps the reply to a validation state, and pollSignStatus then checks the
 * signing status until it leaves the pending case. Both read the contract id from the shared
 * consent selection, while the OTP-contract check reads the reference from a separate in-memory
 * repository. Network exceptions never escape: requestSignature turns them into
 * ContractValidationError and pollSignStatus into Dismissed.
 */
package fr.lorveto.econsentement.validatecontract.interactor

import fr.lorveto.core.interactors.demat.waitingcontracts.InMemoryRepository
import fr.lorveto.core.interactors.demat.waitingcontracts.OtpKeyPassRepository
import fr.lorveto.core.interactors.demat.waitingcontracts.OtpKeyPassRepository.SendOtpParams
import fr.lorveto.core.interactors.demat.waitingcontracts.SendOtpResult.Failure as SendOtpFailure
import fr.lorveto.core.interactors.demat.waitingcontracts.SendOtpResult.Success as SendOtpSuccess
import fr.lorveto.core.interactors.demat.waitingcontracts.ThreadSleeper
import fr.lorveto.core.interactors.demat.waitingcontracts.pending.ContractSignPendingRepository
import fr.lorveto.core.interactors.demat.waitingcontracts.pending.ContractSignPendingRepository.KeypassContractSignResponse
import fr.lorveto.econsentement.common.ConsentSelection
import fr.lorveto.econsentement.validatecontract.interactor.ContractValidationState.Completed
import fr.lorveto.econsentement.validatecontract.interactor.ContractValidationState.ContractValidationError
import fr.lorveto.econsentement.validatecontract.interactor.ContractValidationState.Dismissed
import fr.lorveto.econsentement.validatecontract.interactor.ContractValidationState.GoToKeyPass
import fr.lorveto.econsentement.validatecontract.interactor.ContractValidationState.KeyPassError
import fr.lorveto.econsentement.validatecontract.interactor.ContractValidationState.WaitForKeyPass
import fr.lorveto.keypass.rewrite.status.StatusChecker
import fr.lorveto.shared.exhaustive
import fr.lorveto.shared.network.exception.BnpNetworkException

class KeypassOtpDelegate(
    private val createOtpRepository: OtpKeyPassRepository,
    private val signRepository: ContractSignPendingRepository,
    private val inMemoryRepository: ConsentSelection,
    private val contractInfoClientInMemoryRepository: InMemoryRepository,
    private val delayManager: ThreadSleeper,
    private val keypassRewriteStatusFacade: StatusChecker
) {
    fun requestSignature(): ContractValidationState {
        // Read once and used twice: it sets the notify flag of the request and, on a success
        // without a transaction ID, decides between waiting and dismissing.
        val isKeypassEnrolled = keypassRewriteStatusFacade.isActivationAllowed()

        return try {
            // notify (the reminder) is only set when KeyPass activation is not allowed.
            val response = createOtpRepository.createOtpKeyPass(
                SendOtpParams(
                    idGCC = inMemoryRepository.contractId,
                    typeAuthentFinal = OTP_CLE_DIGITALE,
                    notify = !isKeypassEnrolled
                )
            )
            when (response) {
                is SendOtpSuccess -> response.mapSignResponse(isKeypassEnrolled)
                is SendOtpFailure -> response.mapErrorResponse()
            }.exhaustive
        } catch (error: BnpNetworkException) {
            ContractValidationError(error)
        }
    }

    /**
     * Each Pending reply sleeps 1000 through the sleeper and then calls this method again, so it
     * returns only on Success, Failure or a network exception, adding one call frame per pending
     * reply.
     */
    fun pollSignStatus(): ContractValidationState {
        return try {
            when (val response =
                signRepository.fetchContractStatus(inMemoryRepository.contractId)) {
                is KeypassContractSignResponse.Success -> Completed
                is KeypassContractSignResponse.Pending -> {
                    delayManager.sleep(1000)
                    pollSignStatus()
                }
                is KeypassContractSignResponse.Failure -> {
                    otpRequiredState()
                }
            }.exhaustive
        } catch (error: BnpNetworkException) {
            // A network error while polling ends the flow as Dismissed, not as an error state,
            // unlike requestSignature.
            Dismissed
        }
    }

    /**
     * True only for the two listed references; any other reference gives false.
     */
    private fun isOtpContract(): Boolean {
        return when (contractInfoClientInMemoryRepository.reference) {
            "SE_OTP_DIGITAL", "SE_OTP_SMS" -> true
            else -> false
        }
    }

    /**
     * Shared by a refused signature and a failed OTP request: OTP contracts get KeyPassError with
     * the selected phone number, and all others are dismissed.
     */
    private fun otpRequiredState(): ContractValidationState =
        if (isOtpContract()) {
            KeyPassError(inMemoryRepository.selectedPhoneNumber)
        } else {
            Dismissed
        }


    /**
     * Checked in order: a transaction ID wins and opens KeyPass; without one, a user for whom
     * activation is not allowed waits on the contract id; otherwise the flow is dismissed. For
     * example, a null transactionID with isKeypassEnrolled false gives WaitForKeyPass(contractId).
     */
    private fun SendOtpSuccess.mapSignResponse(isKeypassEnrolled: Boolean) = if (transactionID != null) {
        GoToKeyPass(transactionID)
    } else if (!isKeypassEnrolled) {
        WaitForKeyPass(inMemoryRepository.contractId)
    } else {
        Dismissed
    }

    /**
     * Only failure code 401099 goes through otpRequiredState; every other code dismisses.
     */
    private fun SendOtpFailure.mapErrorResponse() = when (code) {
        401099 -> otpRequiredState()
        else -> Dismissed
    }

    companion object {
        /**
         * Sent as typeAuthentFinal, and ValidateContractInteractor compares its token against the
         * same literal to pick this flow.
         */
        private const val OTP_CLE_DIGITALE = "SE_CLE_DIGITALE"
    }

}

/*
 * Handles the SMS OTP path. resendOtp asks the server for a code and updates counters in the
 * shared consent selection, and validateOtp confirms the signature and maps failures to states.
 * The two counters work together: each successful send lowers phoneIndex and resets mailIndex to
 * 3, and each ContractCheckBoxException during validation lowers mailIndex. Every
 * BnpNetworkException is caught and turned into a state.
 */
package fr.lorveto.econsentement.validatecontract.interactor

import fr.lorveto.core.interactors.demat.waitingcontracts.ContractSubmitter
import fr.lorveto.core.interactors.demat.waitingcontracts.SignatureConfirmationRepository
import fr.lorveto.bellaren.network.repository.ContractCheckBoxException
import fr.lorveto.bellaren.network.repository.DuplicateOtpException
import fr.lorveto.bellaren.network.repository.GenericOtpException
import fr.lorveto.econsentement.common.ConsentSelection
import fr.lorveto.econsentement.validatecontract.interactor.ContractValidationState.Completed
import fr.lorveto.econsentement.validatecontract.interactor.ContractValidationState.ContractValidationError
import fr.lorveto.econsentement.validatecontract.interactor.ContractValidationState.Idle
import fr.lorveto.econsentement.validatecontract.interactor.ContractValidationState.Loading
import fr.lorveto.econsentement.validatecontract.interactor.ContractValidationState.NewCodeSent
import fr.lorveto.econsentement.validatecontract.interactor.ContractValidationState.Refreshing
import fr.lorveto.econsentement.validatecontract.interactor.ContractValidationState.WrongPinError
import fr.lorveto.shared.network.exception.BnpNetworkException

class SmsOtpDelegate(
    private val inMemoryRepository: ConsentSelection,
    private val createOtpRepository: ContractSubmitter,
    private val validateOtpRepository: SignatureConfirmationRepository
) {
    fun resendOtp(isNewCode: Boolean): ContractValidationState {
        return try {
            createOtpRepository.submit(inMemoryRepository.contractId)
            // On décrémente immédiatement sans attendre une validation OTP
            inMemoryRepository.phoneIndex--
            inMemoryRepository.mailIndex = CONFIRMATION_MAIL_LAST_INDEX
            if (isNewCode) {
                // The flag turns true once phoneIndex reaches zero or less; for example,
                // phoneIndex 1 before the call becomes 0 and gives NewCodeSent(true).
                NewCodeSent(inMemoryRepository.phoneIndex <= 0)
            } else {
                // A first send (isNewCode false) reports Loading and carries no counter.
                Loading
            }
        } catch (exception: BnpNetworkException) {
            // If submit throws, neither counter changes, because both updates come after it.
            when (exception) {
                is DuplicateOtpException -> Refreshing
                else -> ContractValidationError(exception)
            }
        }
    }

    /**
     * otp may be null: requestSmsOtp passes null when the summary says no authentication mode is
     * needed.
     */
    fun validateOtp(otp: String?): ContractValidationState {
        return try {
            validateOtpRepository.confirmSignature(
                SignatureConfirmationRepository.Data(
                    id = inMemoryRepository.contractId,
                    otp = otp
                )
            )
            Completed
        } catch (throwable: BnpNetworkException) {
            when (throwable) {
                is ContractCheckBoxException -> {
                    // The decrement happens before the check: mailIndex 3 becomes 2 and gives
                    // WrongPinError(2), while 1 becomes 0 and gives Idle.
                    inMemoryRepository.mailIndex--
                    val newIndex = inMemoryRepository.mailIndex
                    if (newIndex > 0) {
                        WrongPinError(newIndex)
                    } else {
                        Idle
                    }
                }
                is GenericOtpException -> Refreshing
                else -> ContractValidationError(throwable)
            }
        }
    }

    companion object {
        /**
         * Value mailIndex takes after every successful send.
         */
        private const val CONFIRMATION_MAIL_LAST_INDEX = 3
    }

}

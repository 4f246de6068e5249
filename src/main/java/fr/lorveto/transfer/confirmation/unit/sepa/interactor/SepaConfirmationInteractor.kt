/*
 * Submits the transfer confirmation and hands the outcome on. submitTransfer collects the
 * reference, credit account, amount, operation type and transaction id from four in-memory stores
 * and sends them through confirmSafely. A success goes to FullTransferDelegate, and a failure goes
 * to the presenter's error callback. confirmWithStrongAuthentication skips the remote call and
 * forwards a confirmation already held in the state store.
 */
package fr.lorveto.transfer.confirmation.unit.sepa.interactor

import fr.lorveto.transfer.configuration.common.TransferFormData
import fr.lorveto.transfer.confirmation.infrastucture.TransferConfirmationPresenter
import fr.lorveto.transfer.confirmation.unit.infrastructure.TransferSaveDetails
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.StrongAuthenticationResult
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.TransferConfirmationState
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.TransferSaveStrongAuthenticationConfiguration
import fr.lorveto.transfer.confirmation.unit.sepa.infrastructure.TransferStrongAuthenticationRepository
import fr.lorveto.transfer.validation.unit.infrastructure.OperationTypeHolder

class SepaConfirmationInteractor(
        private val repository: TransferStrongAuthenticationRepository,
        private val fullTransferDelegate: FullTransferDelegate,
        private val transferConfirmationPresenter: TransferConfirmationPresenter,
        private val confirmationInMemoryRepository: TransferSaveDetails,
        private val configurationInMemoryRepository: TransferFormData,
        private val validationInMemoryRepository: OperationTypeHolder,
        private val strongAuthenticationInMemoryRepository: TransferConfirmationState) {

    fun submitTransfer() {
        val reference = confirmationInMemoryRepository.reference
        val creditAccountId = configurationInMemoryRepository.creditAccountId
        val amount = configurationInMemoryRepository.amount
        val operationType = validationInMemoryRepository.operationType
        val transactionId = strongAuthenticationInMemoryRepository.transactionId
        // Whatever the stores hold at this moment is sent. Each of the two shown result types is
        // handled, and Failure's exception is passed straight to onError.
        when (val result = repository.confirmSafely(TransferSaveStrongAuthenticationConfiguration(reference, transactionId, creditAccountId, amount, operationType))) {
            is StrongAuthenticationResult.Success -> {
                fullTransferDelegate.onConfirmation(result.confirmation)
            }
            is StrongAuthenticationResult.Failure -> {
                transferConfirmationPresenter.onError(result.exception)
            }
        }

    }

    fun confirmWithStrongAuthentication() {
        // Relies on remoteConfirmation having been stored beforehand; no remote call is made here.
        fullTransferDelegate.onConfirmation(strongAuthenticationInMemoryRepository.remoteConfirmation)
    }

}

/*
 * Validates the transfer request through the repository and turns the response into an Outcome,
 * presenting failure itself on every rejected path. Results go into PispTransferState:
 * isInstantTransfer from strongAuthentication, and scaId and chargeBearer for the later SCA fetch.
 */
package fr.lorveto.pisp.preparation.interactor.delegate

import fr.lorveto.keypass.rewrite.status.StatusFacade
import fr.lorveto.pisp.Outcome
import fr.lorveto.pisp.PispTransferState
import fr.lorveto.pisp.preparation.domain.PispTransferRequestValidate
import fr.lorveto.pisp.preparation.infrastructure.ScaPresenter
import fr.lorveto.pisp.preparation.repository.repositories.TransferRequestValidateRepository
import fr.lorveto.pisp.preparation.repository.repositories.TransferRequestValidateResult

class TransferRequestValidateInteractor(
    private val presenter: ScaPresenter,
    private val repository: TransferRequestValidateRepository,
    private val keypassCheckRepository: StatusFacade,
    private val inMemory: PispTransferState
) {

    /**
     * The keypass activation flag is negated before it is sent. The request id, debtor
     * identification and currency come from the shared state.
     */
    fun validateTransfer() =
        when (val transferValidateResult = repository.validateTransferRequest(
            !keypassCheckRepository.isActivated(), inMemory.transferRequestId,
                inMemory.debtorAccountSelected.identification,inMemory.debtorAccountSelected.currency)) {
            is TransferRequestValidateResult.Success -> handleScaResponse(transferValidateResult.transferRequestValidate)
            is TransferRequestValidateResult.Failure -> rejectTransfer()
        }

    private fun rejectTransfer(): Outcome {
        presenter.presentFailure()
        return Outcome.FAILURE
    }

    /**
     * An errorRedirectionUrl is stored in sourceId and always rejects. A false
     * strongAuthentication succeeds without SCA ids, and true also needs an scaId.
     */
    private fun handleScaResponse(transferRequestValidate: PispTransferRequestValidate): Outcome {
        with (transferRequestValidate) {
            if (errorRedirectionUrl != null) {
                inMemory.sourceId = errorRedirectionUrl
                return rejectTransfer()
            }

            // A return inside the inline let leaves handleScaResponse, so the final rejection is
            // reached only when strongAuthentication is null.
            strongAuthentication?.let { sca ->
                inMemory.isInstantTransfer = sca

                return if (sca) handleConfirmedResponse(transferRequestValidate) else Outcome.SUCCESS
            }
        }

        return rejectTransfer()
    }

    /**
     * A null scaId rejects; otherwise the ids are stored and SUCCESS is returned.
     */
    private fun handleConfirmedResponse(transferRequestValidate: PispTransferRequestValidate) =
        transferRequestValidate.scaId
            ?.let {
                storeTransactionIds(it, transferRequestValidate.transactionId)
                Outcome.SUCCESS
            }
            ?: rejectTransfer()

    /**
     * A null transactionId leaves any earlier chargeBearer unchanged.
     */
    private fun storeTransactionIds(scaId: String, transactionId: String?) {
        inMemory.scaId = scaId
        transactionId?.let { inMemory.chargeBearer = transactionId }
    }
}

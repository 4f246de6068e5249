/*
 * Cancels whatever is still pending in the shared PispTransferState by sending the SCA and
 * transfer-request ids to their repositories.
 */
package fr.lorveto.pisp.error.cancel.interactor

import fr.lorveto.pisp.PispTransferState
import fr.lorveto.pisp.error.cancel.repository.sca.ScaCancelRepository
import fr.lorveto.pisp.error.cancel.repository.transferRequest.TransferRequestCancelRepository

class CancelInteractor(val transferRequestCancelRepository: TransferRequestCancelRepository,
                       val scaCancelRepository: ScaCancelRepository,
                       val inMemory: PispTransferState) {

    /**
     * Each cancel runs only if its id is present. The SCA goes first, and a NetworkException
     * caught inside its repository does not stop the transfer-request cancel.
     */
    fun cancelPending() {
        if(inMemory.hasScaId())
            scaCancelRepository.cancelSca(inMemory.scaId)
        if(inMemory.hasTransferRequestId())
            transferRequestCancelRepository.cancel(inMemory.transferRequestId)
    }
}

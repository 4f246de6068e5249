/*
 * Sends one abandon request for a contract through the repository and tells the presenter how it
 * went. Success is reported once the submission returns, and failure when it throws a network
 * exception.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts

import fr.lorveto.core.entity.waitingcontracts.CancelContractInformation
import fr.lorveto.shared.network.exception.BnpNetworkException

class AbandonContractInteractor(
    private val presenter: AbandonContractPresenter,
    private val abandonContractRepository: AbandonContractRepository
) {

    /**
     * Abandon is always sent as permanent (isAbandoned = true) and never as a scheduled
     * unavailability (isDelayed = false).
     */
    fun abandonContract(contractId: String) {
        try {
            abandonContractRepository.submitAbandon(
                CancelContractInformation(
                    contractId = contractId,
                    isDelayed = false,
                    isAbandoned = true
                )
            )
            // This is reached only when submitAbandon returned without throwing.
            presenter.onSuccess()
        } catch (e: BnpNetworkException) {
            // The exception is dropped here, so the presenter learns only that the call failed.
            presenter.onFailure()
        }
    }

}

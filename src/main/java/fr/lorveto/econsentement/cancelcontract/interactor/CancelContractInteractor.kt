/*
 * Runs the cancel and abandon requests for the contract whose id is held in ConsentSelection, and
 * reports each outcome to the presenter. A controller call arrives here and goes to one
 * repository, then to a presenter method on success, or to showError when a BnpNetworkException is
 * thrown; any other exception type propagates to the caller.
 */
package fr.lorveto.econsentement.cancelcontract.interactor

import fr.lorveto.core.entity.waitingcontracts.CancelContractInformation
import fr.lorveto.core.interactors.demat.waitingcontracts.AbandonContractRepository
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractSender
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractCheckRepository
import fr.lorveto.econsentement.cancelcontract.infrastructure.CancelContractPresenter
import fr.lorveto.econsentement.common.ConsentSelection
import fr.lorveto.shared.network.exception.BnpNetworkException

class CancelContractInteractor(private val isSelfCareRepository: ContractCheckRepository,
                               private val abandonContractRepository: ContractSender,
                               private val cancelContractRepository: AbandonContractRepository,
                               private val inMemoryRepository: ConsentSelection,
                               private val presenter: CancelContractPresenter
) {
    fun abandonContract() {
        try {
            // Abandon goes through the ContractSender field, with the second flag true and the
            // third false; the presenter is told only after the send returns.
            abandonContractRepository.sendContract(CancelContractInformation(
                    inMemoryRepository.contractId,
                    true,
                    false
            ))
            presenter.showAbandoned();
        } catch (e: BnpNetworkException) {
            presenter.showError(e)
        }
    }

    fun cancelContractWithNotification() {
        cancelContractRequest(true) {
            presenter.showSuccess()
        }
    }

    fun cancelContract() {
        cancelContractRequest(false) { presenter.hideProgress() }
    }

    /**
     * Shared by both cancel variants: isDiffered becomes the third flag (the second is always
     * false here), and callback runs only if submitAbandon returns without throwing.
     */
    fun cancelContractRequest(isDiffered: Boolean, callback: () -> Unit) {
        try {
            cancelContractRepository.submitAbandon(CancelContractInformation(
                    inMemoryRepository.contractId,
                    false,
                    isDiffered))
            callback()
        } catch (e: BnpNetworkException) {
            presenter.showError(e)
        }
    }

    fun presentResult() {
        if (isSelfCare()) {
            presenter.showRedirect()
        } else {
            presenter.showConfirmation()
        }
    }


    /**
     * A network failure counts as not accepted, so presentResult then shows the confirmation
     * instead of the redirect.
     */
    fun isSelfCare(): Boolean {
        return try {
            isSelfCareRepository.isAccepted(inMemoryRepository.contractId)
        } catch (e: BnpNetworkException) {
            false
        }

    }
}

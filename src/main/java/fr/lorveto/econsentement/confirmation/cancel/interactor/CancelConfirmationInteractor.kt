/*
 * Looks up the contract data for the selected contract id and tells the cancel dialog presenter
 * what to show. The three load methods follow one pattern: a non-null deadline goes to a presenter
 * screen, while a null deadline or a BnpNetworkException closes the dialog. The last two handlers
 * pass user actions straight to the presenter without calling the repository.
 */
package fr.lorveto.econsentement.confirmation.cancel.interactor

import fr.lorveto.core.interactors.demat.waitingcontracts.ContractDataRepository
import fr.lorveto.econsentement.common.ConsentSelection
import fr.lorveto.econsentement.confirmation.cancel.infrastructure.CancelConfirmationDialogPresenter
import fr.lorveto.shared.network.exception.BnpNetworkException

class CancelConfirmationInteractor(private val statusRepository: ContractDataRepository,
                                   private val inMemory: ConsentSelection,
                                   private val presenter: CancelConfirmationDialogPresenter) {

    fun loadCancelDate() {
        try {
            val statusMessage = statusRepository.getContractData(inMemory.contractId)
            statusMessage.deadline?.let {
                presenter.showCancelWithDeadline(it)
            } ?: presenter.closeCancelDialog()
        } catch (repositoryException: BnpNetworkException) {
            presenter.closeCancelDialog()
        }
    }
    fun loadSignatureDate() {
        try {
            val statusMessage = statusRepository.getContractData(inMemory.contractId)
            // Same lookup as loadCancelDate, but the deadline is passed to the alternate screen.
            statusMessage.deadline?.let {
                presenter.showCancelWithDeadlineAlt(it)
            } ?: presenter.closeCancelDialog()
        } catch (repositoryException: BnpNetworkException) {
            presenter.closeCancelDialog()
        }
    }

    fun loadCancellationDate() {
        try {
            val statusMessage = statusRepository.getContractData(inMemory.contractId)
            // Same lookup again, but a present deadline shows the later-confirmation screen.
            statusMessage.deadline?.let {
                presenter.showLaterConfirmation(it)
            } ?: presenter.closeCancelDialog()
        } catch (repositoryException: BnpNetworkException) {
            presenter.closeCancelDialog()
        }
    }

    fun onCancelled() {
        presenter.showCancelledConfirmation()
    }

    fun onBack() {
        presenter.showCancelledValidation()
    }

}

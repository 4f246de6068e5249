package fr.lorveto.core.interactors.demat.waitingcontracts

import fr.lorveto.core.repository.waitingcontracts.WaitingContractsRepository
import fr.lorveto.shared.network.exception.NetworkException

/**
 * Interactor showing the synthesis of a waiting contract and its synthesis document
 */
class WaitingContractDocumentInteractor(val listRepository: WaitingContractsRepository,
                                        val summaryRepository: ContractSummaryRepository,
                                        val presenter: WaitingContractDocumentPresenter,
                                        val synthesisRepository: SynthesisRepository,
                                        val signedContractRepository: SignedContractRepository) {

    /**
     * Show the waiting contract synthesis, or the empty state when the contract is not in the list
     */
    fun showContractSummary(contractId : String)  {
        // first throws NoSuchElementException when the id is not in the list, which is turned into
        // the empty state below. If the summary is null nothing is shown.
        try {
            listRepository.getWaitingContracts().first { it.id == contractId }.let {
                summaryRepository.getContractSummary(contractId)?.run {
                    presenter.showSynthesis(it.date, this)
                }
            }
        } catch (exception : NetworkException) {
            presenter.showError(exception)
        }
        catch (exception : NoSuchElementException) {
            presenter.showEmptyState()
        }
    }

    /**
     * Show the synthesis document of the given contract
     */
    fun showSynthesisFile(id: String) {
        try {
            presenter.showFile(synthesisRepository.getSynthesisFile(id))
        } catch (exception : NetworkException) {
            presenter.showError(exception)
        }
    }
}

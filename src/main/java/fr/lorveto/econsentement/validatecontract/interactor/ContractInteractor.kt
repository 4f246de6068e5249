/*
 * Deletes or loads the file for the contract id held in the shared consent selection, and sends
 * loaded files and network errors to the document presenter. Each call reads the id when it runs.
 * A successful delete presents nothing, so only a failed delete reaches the screen.
 */
package fr.lorveto.econsentement.validatecontract.interactor

import fr.lorveto.core.interactors.demat.waitingcontracts.ContractFileRepository2
import fr.lorveto.econsentement.common.ConsentSelection
import fr.lorveto.econsentement.validatecontract.infrastructure.ContractDocumentPresenter
import fr.lorveto.shared.network.exception.BnpNetworkException

class ContractInteractor(
    private val inMemoryRepository: ConsentSelection,
    private val presenter: ContractDocumentPresenter,
    private val repository: ContractFileRepository2
) {

    fun submitContract() {
        try {
            repository.deleteFile(inMemoryRepository.contractId)
        } catch (error: BnpNetworkException) {
            presenter.presentError(error)
        }
    }

    fun fetchContract() {
        try {
            presenter.presentContract(repository.getContractFile(inMemoryRepository.contractId))
        } catch (error: BnpNetworkException) {
            presenter.presentError(error)
        }
    }

}

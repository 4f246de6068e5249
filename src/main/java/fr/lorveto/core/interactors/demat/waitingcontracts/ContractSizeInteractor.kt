/*
 * Maps a contract's size from the summary repository onto a ContractSizeResult. The presenter
 * always receives one result paired with the id, including on failure.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts

import fr.lorveto.core.entity.waitingcontracts.ContractSize
import fr.lorveto.core.interactors.demat.waitingcontracts.WaitingContractListInteractor.ContractSizeResult
import fr.lorveto.shared.network.exception.BnpNetworkException

class ContractSizeInteractor(
    private val presenter: ContractSizePresenter,
    private val repository: ContractSummaryRepository
) {

    fun checkSize(id: String) {
        val result = try {
            // Any value other than LARGE, SMALL or MEDIUM falls back to Large.
            when (repository.getContractSize(id)) {
                ContractSize.LARGE -> ContractSizeResult.Large
                ContractSize.SMALL -> ContractSizeResult.Small
                ContractSize.MEDIUM -> ContractSizeResult.Medium
                else -> ContractSizeResult.Large
            }
        } catch (e: BnpNetworkException) {
            // A network error becomes a Failure result rather than a separate error callback.
            ContractSizeResult.Failure(e)
        }
        presenter.showSize(ContractScreenTypeWithId(id, result))
    }
}

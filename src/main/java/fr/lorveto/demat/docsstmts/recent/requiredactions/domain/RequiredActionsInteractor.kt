/*
 * Domain entry point that lists required actions from one repository and turns a contract's size
 * from another into a ContractResolution.
 */
package fr.lorveto.demat.docsstmts.recent.requiredactions.domain

import fr.lorveto.core.entity.waitingcontracts.ContractSize
import fr.lorveto.core.interactors.demat.waitingcontracts.ContractSummaryRepository
import fr.lorveto.demat.docsstmts.recent.requiredactions.data.RequiredActionsRepository
import fr.lorveto.demat.docsstmts.recent.requiredactions.data.RequiredActionsResult
import fr.lorveto.shared.network.exception.BnpNetworkException

class RequiredActionsInteractor(
    private val requiredActionsRepository: RequiredActionsRepository,
    private val summaryRepository: ContractSummaryRepository
) {

    /**
     * A repository Failure becomes null rather than an exception, which the view model shows as
     * Unavailable.
     */
    fun getRequiredActions() : List<RequiredAction>? = when (val result = requiredActionsRepository.getRequiredActions()) {
        is RequiredActionsResult.Success -> result.requiredActions
        RequiredActionsResult.Failure -> null
    }

    fun resolveContract(contractId: String): ContractResolution = try {
        when (summaryRepository.getContractSize(contractId)) {
            ContractSize.SMALL -> ContractResolution.Small
            ContractSize.MEDIUM -> ContractResolution.Medium
            ContractSize.LARGE -> ContractResolution.Large
            // A missing size, or NO_SIZE, is handled like a large contract.
            ContractSize.NO_SIZE, null -> ContractResolution.Large
        }
    } catch (exception: BnpNetworkException) {
        ContractResolution.Failure(exception)
    }
}

/*
 * Chooses which contracts to expose from the init repository's contract list. getContracts fetches
 * the init status and passes only a Success result's list to selectContracts, which filters by
 * completeness and relationship type. clearCache asks the same repository to refresh its
 * initialisation.
 */
package fr.lorveto.demat.cdemat.interactor

import fr.lorveto.demat.cdemat.domain.CdematContract
import fr.lorveto.demat.cdemat.domain.CdematContractListResult
import fr.lorveto.demat.cdemat.domain.RelationshipType
import fr.lorveto.demat.cdemat.repository.ConsentInitRepository

internal class ContractSelector(
        private val cDematInitRepository: ConsentInitRepository
) {

    /**
     * A contract counts as complete only when branchCode, format, relationshipId and holderId are
     * all non-null and non-empty.
     */
    private fun isContractComplete(contract: CdematContract): Boolean {
        return !contract.branchCode.isNullOrEmpty() && !contract.format.isNullOrEmpty() && !contract.relationshipId.isNullOrEmpty() && !contract.holderId.isNullOrEmpty()
    }

    /**
     * Only the first MAIN contract decides the mode. For example, [complete MAIN, SPOUSE without
     * branchCode, complete CHILD] gives [MAIN, CHILD]. If MAIN lacks holderId and SPOUSE is
     * complete, the result is [SPOUSE]. An empty filter result becomes null.
     */
    fun selectContracts(contracts: List<CdematContract>): List<CdematContract>? {
        contracts.firstOrNull { it.relationshipType == RelationshipType.MAIN }?.let {
            val mainContractDetailsIsComplete = isContractComplete(it)
            (if (mainContractDetailsIsComplete) filterCompleteContracts(contracts) else filterSpouseContracts(contracts))?.let { selected ->
                return selected
            }
        }
        // Without a main contract or any selection, fall back to complete spouse contracts
        return filterSpouseContracts(contracts)
    }

    private fun filterCompleteContracts(contracts: List<CdematContract>) =
            contracts.filter { isContractComplete(it) }.takeIf { it.isNotEmpty() }

    private fun filterSpouseContracts(contracts: List<CdematContract>) =
            contracts.filter { it.relationshipType == RelationshipType.SPOUSE && isContractComplete(it) }.takeIf { it.isNotEmpty() }

    fun getContracts(): List<CdematContract>? {
        (cDematInitRepository.fetchInitStatus() as? CdematContractListResult.Success)?.contractList?.let { contractList ->
            return selectContracts(contractList)

        }
        return null
    }

    fun clearCache() {
        cDematInitRepository.refreshInitialisation()
    }
}

package fr.lorveto.core.interactors.demat.waitingcontracts

import fr.lorveto.core.entity.waitingcontracts.ContractSize
import fr.lorveto.core.entity.waitingcontracts.WaitingContractSummary

/**
 * Repository giving the size and the summary of a waiting contract
 */
interface ContractSummaryRepository {

    /**
     * Size used to choose which contract screen to open.
     */
    fun getContractSize(contractId: String) : ContractSize

    fun getContractSummary(contractId: String) : WaitingContractSummary

}

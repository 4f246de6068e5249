/*
 * Holds the outcome of a contract-list load: either the mapped contracts or a bare failure.
 */
package fr.lorveto.aurore.contractlist.repository.newcontractlist

import fr.lorveto.aurore.contractlist.domain.newcontractlist.AuroreNewContract

sealed class ContractListResult {
    data class Success(val contracts: List<AuroreNewContract>) : ContractListResult()
    object Failure : ContractListResult()
}

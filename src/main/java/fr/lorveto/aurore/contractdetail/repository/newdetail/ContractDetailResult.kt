/*
 * Outcome of a contract-detail fetch: Success carries the mapped detail, Failure carries nothing.
 */
package fr.lorveto.aurore.contractdetail.repository.newdetail

import fr.lorveto.aurore.contractdetail.domain.newdetail.AuroreNewDetail

sealed class ContractDetailResult {
    data class Success(val detail: AuroreNewDetail): ContractDetailResult()
    object Failure: ContractDetailResult()
}

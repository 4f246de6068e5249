/*
 * Contract list outcome: a failure singleton, or Success carrying a non-null list.
 */
package fr.lorveto.demat.cdemat.domain

sealed interface CdematContractListResult {
    object CdematContractListFailure : CdematContractListResult
    data class Success(val contractList: List<CdematContract>) : CdematContractListResult

}

/*
 * Two data-free states telling whether a contract is available or unavailable.
 */
package fr.lorveto.demat.cdemat.domain

sealed interface CdematContractStatus {
    object CdematContractAvailable : CdematContractStatus
    object CdematContractUnavailable : CdematContractStatus
}

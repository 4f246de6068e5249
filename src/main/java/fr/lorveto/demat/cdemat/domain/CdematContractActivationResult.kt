/*
 * Three activation outcomes: pending, failed, or done with a contract list that may itself be
 * null.
 */
package fr.lorveto.demat.cdemat.domain

sealed interface CdematContractActivationResult {
    object ContractActivationPending : CdematContractActivationResult
    object ContractActivationFailed : CdematContractActivationResult
    data class CdematContractActivation(val contracts: List<CdematContract>?) : CdematContractActivationResult
}

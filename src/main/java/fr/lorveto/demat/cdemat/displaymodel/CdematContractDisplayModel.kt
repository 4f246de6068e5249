/*
 * Describes the contract view as none, one or several contracts, each a string paired with a
 * Boolean.
 */
package fr.lorveto.demat.cdemat.displaymodel

sealed interface CdematContractDisplayModel {
    object CdematNoContract : CdematContractDisplayModel
    data class CdematMultipleContracts(val contracts: List<Pair<String, Boolean>>) :
        CdematContractDisplayModel
    data class CdematSingleContract(val singleContract: Pair<String, Boolean>) :
        CdematContractDisplayModel
}

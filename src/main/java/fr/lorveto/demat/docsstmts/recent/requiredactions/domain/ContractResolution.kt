/*
 * The result of looking up a contract's size: one of three sizes, or Failure holding the network
 * exception.
 */
package fr.lorveto.demat.docsstmts.recent.requiredactions.domain

sealed interface ContractResolution {

    object Small : ContractResolution
    object Medium : ContractResolution
    object Large : ContractResolution
    data class Failure(val exception: Throwable) : ContractResolution {
        override fun toString(): String = "FailureContractResolutionSize(exception=$exception)"
    }
}

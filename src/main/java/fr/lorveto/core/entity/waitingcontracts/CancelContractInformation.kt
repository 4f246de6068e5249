/*
 * Carries a contract id with two flags marking it abandoned or delayed.
 */
package fr.lorveto.core.entity.waitingcontracts

data class CancelContractInformation(
    val contractId: String,
    val isAbandoned: Boolean,
    val isDelayed: Boolean
)

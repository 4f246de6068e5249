/*
 * Pairs a ContractStatus with a ContractSubStatus, plus an end-of-reflection date and deadline
 * that may each be null.
 */
package fr.lorveto.core.entity.waitingcontracts

import org.threeten.bp.LocalDate

data class WaitingContractStatus(
    val status: ContractStatus,
    val subStatus: ContractSubStatus,
    val endReflectionDate: LocalDate?,
    val deadline: LocalDate?
)

/*
 * Identifies a waiting contract by id, type string and a non-null date.
 */
package fr.lorveto.core.entity.waitingcontracts

import org.threeten.bp.LocalDate

data class WaitingContract(
    val id: String,
    val type: String,
    val date: LocalDate
)

/*
 * Holds a contract's reflection end date, or Unavailable when its status carries no date.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts

import org.threeten.bp.LocalDate

sealed class EndReflectionResult {
    object Unavailable : EndReflectionResult()
    data class Success(val endReflectionDate: LocalDate) : EndReflectionResult()
}

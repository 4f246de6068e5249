/*
 * Groups past and saved operations with their RopInformation, a start and end date, and a nullable
 * isDegraded flag.
 */
package fr.lorveto.rop.entity

import fr.lorveto.shared.entity.operation.Operation
import fr.lorveto.shared.entity.operation.RopInformation
import fr.lorveto.shared.entity.operation.SavedOperation
import org.threeten.bp.LocalDate

data class PastRop(
    val information: RopInformation,
    val pastOperations: List<Operation>,
    val savedOperation: List<SavedOperation>,
    val startDate: LocalDate,
    val endDate: LocalDate,
    val isDegraded: Boolean?
)

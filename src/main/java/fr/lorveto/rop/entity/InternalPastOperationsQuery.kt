/*
 * Holds an account id plus start and end dates for an internal past-operations query.
 */
package fr.lorveto.rop.entity

import org.threeten.bp.LocalDate

data class InternalPastOperationsQuery(
    val accountId: String,
    val startDate: LocalDate,
    val endDate: LocalDate
)

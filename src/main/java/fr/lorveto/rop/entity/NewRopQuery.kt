/*
 * Holds an account id plus the start and end dates of a new query.
 */
package fr.lorveto.rop.entity

import org.threeten.bp.LocalDate

data class NewRopQuery(
    val accountId: String,
    val startDate: LocalDate,
    val endDate: LocalDate
)

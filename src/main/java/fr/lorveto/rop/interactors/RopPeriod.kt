/*
 * Pairs a start date and an end date, compared by value.
 */
package fr.lorveto.rop.interactors

import org.threeten.bp.LocalDate

data class RopPeriod(
    val startDate: LocalDate,
    val endDate: LocalDate
)

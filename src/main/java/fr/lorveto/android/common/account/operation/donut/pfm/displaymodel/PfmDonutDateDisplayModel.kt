/*
 * Holds one date as year, month and day, plus another LocalDate, Long bounds and a display string.
 */
package fr.lorveto.android.common.account.operation.donut.pfm.displaymodel

import org.threeten.bp.LocalDate

data class PfmDonutDateDisplayModel(
    val year: Int,
    val month: Int,
    val day: Int,
    val otherDate: LocalDate,
    val minDate: Long,
    val maxDate: Long,
    val dateString: String
)

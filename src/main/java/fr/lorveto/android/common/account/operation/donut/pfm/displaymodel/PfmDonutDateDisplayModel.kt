package fr.lorveto.android.common.account.operation.donut.pfm.displaymodel

import org.threeten.bp.f

/**
 * One bound of a donut date range, holding day, month and year parts alongside min and max limits
 * in milliseconds.
 */
data class PfmDonutDateDisplayModel(
    val year: Int,
    val month: Int,
    val day: Int,
    val otherDate: f,
    val minDate: Long,
    val maxDate: Long,
    val dateString: String
)

/*
 * Pairs a range display string with its DonutPeriod.
 */
package fr.lorveto.android.common.account.operation.donut.pfm.displaymodel

import fr.lorveto.shared.entity.operation.DonutPeriod

data class DateRangeDisplayModel(
    val range: String,
    val donutPeriod: DonutPeriod
)

/*
 * Indexes months as year*12 plus month number, so year 1 January gives 13.
 */
package fr.lorveto.carbonfootprint.consumption.domain

import org.threeten.bp.Month

data class MonthAndYear(val month: Month, val year: Int) {

    val monthIndex: Int
        get() = (year * Month.values().size + month.toMonthNumber())
}

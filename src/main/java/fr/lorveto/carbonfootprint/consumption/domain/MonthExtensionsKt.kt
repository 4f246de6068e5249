/*
 * Maps each Month constant to its calendar number, from January as 1 to December as 12.
 */
package fr.lorveto.carbonfootprint.consumption.domain

import org.threeten.bp.Month

internal fun Month.toMonthNumber(): Int {
    // All twelve constants are listed, so no else branch is needed.
    return when(this) {
        Month.JANUARY -> 1
        Month.FEBRUARY -> 2
        Month.MARCH -> 3
        Month.APRIL -> 4
        Month.MAY -> 5
        Month.JUNE -> 6
        Month.JULY -> 7
        Month.AUGUST -> 8
        Month.SEPTEMBER -> 9
        Month.OCTOBER -> 10
        Month.NOVEMBER -> 11
        Month.DECEMBER -> 12
    }
}

/*
 * Defines four periodicities and maps strings back to them.
 */
package fr.lorveto.lifeinsurance.domain

enum class Periodicity(val periodicity: String?) {
    MONTH("month"),
    QUARTER("quarter"),
    SEMESTER("semester"),
    YEAR("year");

    companion object {
        /**
         * Exact, case-sensitive match, so "Month" or null input returns null.
         */
        fun findByPeriodicity(stringToConvert: String?): Periodicity? = values().find { it.periodicity == stringToConvert }
    }
}

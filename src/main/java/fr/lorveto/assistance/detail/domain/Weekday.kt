/*
 * Lists the weekdays numbered 1 (Monday) to 7 (Sunday), each with the French name that parse
 * matches.
 */
package fr.lorveto.assistance.detail.domain

enum class Weekday(val index: Int, val day: String) {
    MONDAY(1, "lundi"),
    TUESDAY(2, "mardi"),
    WEDNESDAY(3, "mercredi"),
    THURSDAY(4, "jeudi"),
    FRIDAY(5, "vendredi"),
    SATURDAY(6, "samedi"),
    SUNDAY(7, "dimanche");

    companion object {
        /**
         * Both sides are lowercased, so "Lundi" gives MONDAY; an unknown name falls back to SUNDAY
         * instead of failing.
         */
        fun parse(stringToConvert: String)
                = values().firstOrNull { it.day.lowercase() == stringToConvert.lowercase() } ?: SUNDAY
    }
}

/*
 * Numbers weekdays from Sunday as 1 to Saturday as 7.
 */
package fr.lorveto.atmfinder.agency.domain

enum class Weekday(val index: Int) {
    SUNDAY(1),
    MONDAY(2),
    TUESDAY(3),
    WEDNESDAY(4),
    THURSDAY(5),
    FRIDAY(6),
    SATURDAY(7);

    companion object {
        /**
         * A linear search, and an index outside 1 to 7, such as 0 or 8, gives null.
         */
        fun findByIndex(index: Int): Weekday? {
            return values().find { weekday -> weekday.index == index }
        }
    }

}

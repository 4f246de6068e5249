package fr.lorveto.shared

import org.threeten.bp.chrono.ChronoLocalDate

/**
 * Returns true if this date is between the two boundaries [firstBoundary] and [secondBoundary], both included
 */
fun ChronoLocalDate.isBetweenBoundaries(firstBoundary: ChronoLocalDate, secondBoundary: ChronoLocalDate): Boolean {
    val firstDate: ChronoLocalDate
    val secondDate: ChronoLocalDate

    // Boundaries may come in either order; when they are equal the else branch runs, which gives
    // the same range of one day.
    if (firstBoundary.isBefore(secondBoundary)) {
        firstDate = firstBoundary
        secondDate = secondBoundary
    } else {
        firstDate = secondBoundary
        secondDate = firstBoundary
    }

    // Equality goes through isEqual, so only the position on the time line counts, not the
    // chronology.
    return (this.isEqual(firstDate) || this.isAfter(firstDate))
            && (this.isEqual(secondDate) || this.isBefore(secondDate))
}

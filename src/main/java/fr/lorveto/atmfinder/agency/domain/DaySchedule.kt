/*
 * Describes a day as either open with time ranges or closed.
 */
package fr.lorveto.atmfinder.agency.domain

sealed class DaySchedule {
    data class Open(
        val openingHours: TimeRange,
        val breakHours: TimeRange?,
        val appointmentHours: TimeRange?
    ) : DaySchedule() {
        /**
         * Only appointment hours are tested; break hours may also be null.
         */
        fun hasAppointmentHours() = (appointmentHours != null)
    }

    /**
     * A singleton, since a closed day carries no data.
     */
    object ClosedDaySchedule : DaySchedule()
}

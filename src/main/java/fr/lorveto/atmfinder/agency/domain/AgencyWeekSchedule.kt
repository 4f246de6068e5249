/*
 * Maps each weekday to its day schedule.
 */
package fr.lorveto.atmfinder.agency.domain

data class AgencyWeekSchedule(
    val daySchedules: HashMap<Weekday, DaySchedule>
) {
    /**
     * Closed days never count, and an empty map gives false.
     */
    fun hasAnyAppointmentHours() =
        daySchedules.values.any { it is DaySchedule.Open && it.hasAppointmentHours() }
}

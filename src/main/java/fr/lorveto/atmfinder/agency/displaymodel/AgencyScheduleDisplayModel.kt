/*
 * Holds the schedule rows to show and whether the appointment option is visible.
 */
package fr.lorveto.atmfinder.agency.displaymodel

data class AgencyScheduleDisplayModel(val schedule: List<ScheduleToDisplay>, val isAppointmentVisible: Boolean)

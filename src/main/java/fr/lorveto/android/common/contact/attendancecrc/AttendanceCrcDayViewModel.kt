/*
 * Holds one day's hour bars, capped at 14 by the presenter.
 */
package fr.lorveto.android.common.contact.attendancecrc

data class AttendanceCrcDayViewModel(val hours: List<AttendanceCrcHourViewModel>)

/*
 * One bar: a label on even positions only, a pixel height and a colour id.
 */
package fr.lorveto.android.common.contact.attendancecrc

data class AttendanceCrcHourViewModel(val label: String?, val height: Int, val color: Int)

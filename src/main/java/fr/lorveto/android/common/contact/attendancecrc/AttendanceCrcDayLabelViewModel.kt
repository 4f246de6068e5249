/*
 * Pairs the displayed day label with the raw day name used as key.
 */
package fr.lorveto.android.common.contact.attendancecrc

data class AttendanceCrcDayLabelViewModel(val label: String, val key: String)

/*
 * Declares the two attendance-screen actions: choosing a day and reloading.
 */
package fr.lorveto.android.common.contact.attendancecrc

interface AttendanceCrcListener {

    fun selectDay(day: String)

    fun refresh()

}

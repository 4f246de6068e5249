/*
 * Shows the attendance days or one chosen day, or signals an error without detail.
 */
package fr.lorveto.core.interactors.contact.attendancecrc

import fr.lorveto.core.entity.contact.AttendanceDay

interface AttendanceCrcPresenter {
    fun showAttendances(groups: List<AttendanceDay>)
    fun showAttendance(day: AttendanceDay)
    fun onError()
}

/*
 * Forwards a day selection to the interactor with the given day string, and a refresh to a full
 * reload of attendances.
 */
package fr.lorveto.android.common.contact.attendancecrc

import fr.lorveto.core.interactors.contact.attendancecrc.AttendanceCrcInteractor

class AttendanceCrcController(private val interactor: AttendanceCrcInteractor) : AttendanceCrcListener {

    override fun selectDay(day: String) {
        interactor.selectAttendance(day)
    }

    override fun refresh() {
        interactor.loadAttendances()
    }
}

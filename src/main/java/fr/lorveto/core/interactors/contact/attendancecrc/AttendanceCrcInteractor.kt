/*
 * Reads the attendance groups and passes either all of them or the one matching a day to the
 * presenter. A network failure or a day with no match both end in onError, which carries no
 * detail.
 */
package fr.lorveto.core.interactors.contact.attendancecrc

import fr.lorveto.core.repository.contact.ContactGroupRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class AttendanceCrcInteractor(private val attendanceCrcRepository: ContactGroupRepository,
                              private val attendanceCrcPresenter: AttendanceCrcPresenter) {

    fun loadAttendances() {
        try {
            attendanceCrcRepository
                    .fetchGroups()
                    .let(attendanceCrcPresenter::showAttendances)
        } catch (e: BnpNetworkException) {
            attendanceCrcPresenter.onError()
        }
    }

    fun selectAttendance(day: String) {
        try {
            // Groups are fetched again on every selection. The day match ignores case, so "monday"
            // finds "Monday", and no match makes first throw NoSuchElementException.
            attendanceCrcRepository
                    .fetchGroups()
                    .first { it.day.equals(day, true) }
                    .let(attendanceCrcPresenter::showAttendance)
        } catch (e: BnpNetworkException) {
            attendanceCrcPresenter.onError()
        } catch (e: NoSuchElementException) {
            attendanceCrcPresenter.onError()
        }

    }
}

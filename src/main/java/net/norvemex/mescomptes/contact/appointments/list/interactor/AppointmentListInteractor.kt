/*
 * Loads the appointments and sends the outcome to the formatter. A non-empty list goes out sorted,
 * an empty one becomes an empty state, and an AppointmentException is shown as an error. A
 * ContactRetrievalException shows the session's segment instead. The private-segment flag is read
 * from the session store before the fetch.
 */
package net.norvemex.mescomptes.contact.appointments.list.interactor

import fr.lorveto.core.repository.contact.ContactRetrievalException
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.session.SessionStore
import net.norvemex.mescomptes.contact.appointments.common.AppointmentsDataInteractor
import net.norvemex.mescomptes.contact.appointments.list.infrastructure.AppointmentListFormatter
import net.norvemex.mescomptes.contact.common.AppointmentException

class AppointmentListInteractor(
    val sessionRepository: SessionStore,
    val delegateInteractor: AppointmentsDataInteractor,
    val presenter: AppointmentListFormatter
) {

    fun loadAppointments() {
        try {
            val isPrivateSegment = sessionRepository.segment == ProfileType.BPF_E_PRIVATE
            val appointments = delegateInteractor.getAppointments().appointments
            if (appointments.isNotEmpty()) {
                // Sorted with StartTimeComparator, so the smallest day count comes first;
                // sortedWith returns a new list.
                presenter.presentAppointments(appointments.sortedWith(StartTimeComparator()), isPrivateSegment)
            } else {
                presenter.presentEmptyState()
            }
        } catch (e: ContactRetrievalException) {
            // This case shows segment info rather than an error; exceptions of other types reach
            // the caller.
            presentSessionStatus()

        } catch (e: AppointmentException) {
            presenter.presentError(e)
        }
    }

    fun presentSessionStatus() {
        presenter.presentSegmentInfo(sessionRepository.segment)
    }

}

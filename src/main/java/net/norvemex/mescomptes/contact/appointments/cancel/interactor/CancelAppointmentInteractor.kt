/*
 * Cancels an appointment by finding it in the freshly loaded appointment list. It then submits a
 * cancellation event built from that appointment's advisor and start time, and tells the presenter
 * which list position to remove. A NetworkException raised while loading or submitting is caught
 * and sent to the presenter's error path instead of propagating. The order matters: the event can
 * only be built after the lookup succeeds.
 */
package net.norvemex.mescomptes.contact.appointments.cancel.interactor

import fr.lorveto.core.entity.contact.Appointment
import fr.lorveto.core.entity.contact.AppointmentToCancel
import fr.lorveto.core.interactors.contact.AppointmentNotFoundException
import fr.lorveto.core.repository.contact.ContactEventRepository
import fr.lorveto.core.repository.contact.ContactRetrievalException
import fr.lorveto.core.repository.contact.ContactStateException
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.NetworkException
import net.norvemex.mescomptes.contact.appointments.cancel.infrastructure.CancelAppointmentPresenter
import net.norvemex.mescomptes.contact.appointments.common.AppointmentsDataInteractor
import net.norvemex.mescomptes.contact.common.AppointmentException
import net.norvemex.mescomptes.contact.menu.interactor.CheckAppointmentFeatureInteractor

class CancelAppointmentInteractor(private val checkAppointmentFeatureInteractor: CheckAppointmentFeatureInteractor,
                                  private val delegateInteractor: AppointmentsDataInteractor,
                                  private val cancelAppointmentRepository: ContactEventRepository,
                                  private val presenter: CancelAppointmentPresenter) {

    /**
     * indexPosition plays no part in the lookup; it only reaches the presenter on success, so the
     * view knows which row to drop.
     */
    fun cancel(appointmentId: String, indexPosition: Int) {
        try {
            val appointment = findAppointment(appointmentId)
            // The event combines the id passed in with the advisor uid and start time of the
            // matched appointment.
            val appointmentToCancel = AppointmentToCancel(appointmentId, appointment.advisor.uid, appointment.startTime)
            cancelAppointmentRepository.submitEvent(appointmentToCancel)
            presenter.onAppointmentCancelled(indexPosition)
        } catch (exception: NetworkException) {
            // An AppointmentException, such as one already tagged by the data interactor, keeps
            // its own service name. Otherwise, V2-eligible users get the error wrapped and tagged
            // with the cancel endpoint key, and everyone else gets the raw exception. For example,
            // a failed submitEvent for an eligible user reaches the presenter as an
            // AppointmentException naming CANCEL_RDV_V2, which selects the service-specific
            // message.
            val appException = when {
                exception is AppointmentException -> exception
                checkAppointmentFeatureInteractor.isRdvV2Eligible() -> AppointmentException(exception, serviceName = ServiceEndpoint.CANCEL_RDV_V2.key)
                else -> exception
            }
            presenter.onError(appException)
        }
    }

    @Throws(AppointmentException::class, AppointmentNotFoundException::class,
            ContactRetrievalException::class, ContactStateException::class)
    /**
     * Loads the whole appointment list again on every call and matches by id; if nothing matches,
     * AppointmentNotFoundException is thrown.
     */
    private fun findAppointment(identifier: String): Appointment =
            delegateInteractor.getAppointments().appointments.find { it.id == identifier } ?: throw AppointmentNotFoundException()
}

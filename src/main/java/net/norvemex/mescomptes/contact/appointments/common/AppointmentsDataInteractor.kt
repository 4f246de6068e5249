/*
 * Loads appointment data by fetching contact constants and passing them to the appointment
 * repository. Failures are reduced to a small set of exception types. Contact retrieval and state
 * exceptions are rethrown as they are. Every other NetworkException is wrapped in an
 * AppointmentException whose context depends on feature eligibility. This lets callers such as the
 * cancel flow handle either a known contact error or an appointment error.
 */
package net.norvemex.mescomptes.contact.appointments.common

import fr.lorveto.core.entity.contact.AppointmentData
import fr.lorveto.core.repository.contact.AppointmentRepository
import fr.lorveto.core.repository.contact.ContactConstantsRepository
import fr.lorveto.core.repository.contact.ContactRetrievalException
import fr.lorveto.core.repository.contact.ContactStateException
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.shared.session.SessionStore
import net.norvemex.mescomptes.contact.common.AppointmentException
import net.norvemex.mescomptes.contact.menu.interactor.CheckAppointmentFeatureInteractor

class AppointmentsDataInteractor(private val sessionRepository: SessionStore,
                                 private val checkAppointmentFeatureInteractor: CheckAppointmentFeatureInteractor,
                                 private val appointmentsRepository: AppointmentRepository,
                                 private val constantsRepository: ContactConstantsRepository) {

    @Throws(ContactRetrievalException::class, ContactStateException::class, AppointmentException::class)
    fun getAppointments(): AppointmentData = try {
        // Constants are fetched first, and a failure there is caught by the same handler as a
        // failure in createAppointment.
        appointmentsRepository.createAppointment(constantsRepository.fetchConstants())
    } catch (exception: NetworkException) {
        when (exception) {
            is ContactRetrievalException, is ContactStateException -> throw exception
            else -> {
                // V2-eligible users get the GET_RDV_V2 endpoint key as the service name, which the
                // presenter turns into a service-specific message; other users get the session
                // segment instead.
                val appException = when {
                    checkAppointmentFeatureInteractor.isRdvV2Eligible() -> AppointmentException(exception, serviceName = ServiceEndpoint.GET_RDV_V2.key)
                    else -> AppointmentException(exception, segment = sessionRepository.segment)
                }
                throw appException
            }
        }
    }

    /**
     * Only delegates to the repository reset; this class keeps no appointment state of its own.
     */
    fun clearAppointments() {
        appointmentsRepository.reset()
    }
}

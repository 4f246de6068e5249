/*
 * Contract that builds an AppointmentData from a string map, plus a reset of the implementation's
 * state.
 */
package fr.lorveto.core.repository.contact

import fr.lorveto.core.entity.contact.AppointmentData
import fr.lorveto.shared.network.exception.BnpNetworkException

interface AppointmentRepository {
    /**
     * The map has the same type that ContactConstantsRepository.fetchConstants returns, and two
     * contact-specific exceptions are declared here.
     */
    @Throws(BnpNetworkException::class, ContactRetrievalException::class, ContactDataException::class)
    fun createAppointment(appointmentsConstants: HashMap<String, String>, ): AppointmentData
    fun reset()
}

/*
 * Contract that submits an AppointmentToCancel and returns nothing.
 */
package fr.lorveto.core.repository.contact

import fr.lorveto.core.entity.contact.AppointmentToCancel
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.session.SessionStore

interface ContactEventRepository {
    /**
     * Failure comes as a network exception or a SessionStore.SessionException, and success is
     * silent.
     */
    @Throws(BnpNetworkException::class, SessionStore.SessionException::class)
    fun submitEvent(event: AppointmentToCancel)
}

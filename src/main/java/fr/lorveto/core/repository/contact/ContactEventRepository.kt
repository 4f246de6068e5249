package fr.lorveto.core.repository.contact

import fr.lorveto.core.entity.contact.AppointmentToCancel
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Submits a cancellation and returns nothing; failure is reported only by exception.
 */
interface ContactEventRepository {
    @Throws(BnpNetworkException::class)
    fun submitEvent(event: AppointmentToCancel)
}

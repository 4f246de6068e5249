/*
 * Contract that applies an AppointmentsCreateConfiguration and returns nothing, so errors surface
 * only as BnpNetworkException.
 */
package fr.lorveto.core.repository.contact

import fr.lorveto.core.entity.contact.AppointmentsCreateConfiguration
import fr.lorveto.shared.network.exception.BnpNetworkException

interface ContactUpdateRepository {
    @Throws(BnpNetworkException::class)
    fun updateContact(configuration: AppointmentsCreateConfiguration)
}

/*
 * Contract that fetches the NewMessageConfig, returning a single value or throwing
 * BnpNetworkException.
 */
package fr.lorveto.core.repository.contact

import fr.lorveto.core.entity.contact.NewMessageConfig
import fr.lorveto.shared.network.exception.BnpNetworkException

interface ContactStatusRepository {
    @Throws(BnpNetworkException::class)
    fun fetchStatus(): NewMessageConfig
}

/*
 * Contract that fetches the list of Message items, failing with BnpNetworkException.
 */
package fr.lorveto.core.repository.contact

import fr.lorveto.core.entity.contact.Message
import fr.lorveto.shared.network.exception.BnpNetworkException

interface ContactItemRepository {
    @Throws(BnpNetworkException::class)
    fun fetchItems(): List<Message>
}

/*
 * Contract that stores a NewMessage and returns nothing, so failures arrive only as exceptions.
 */
package fr.lorveto.core.repository.contact

import fr.lorveto.core.entity.contact.NewMessage
import fr.lorveto.shared.network.exception.BnpNetworkException

interface ContactStoreRepository {
    @Throws(BnpNetworkException::class)
    fun store(message: NewMessage)
}

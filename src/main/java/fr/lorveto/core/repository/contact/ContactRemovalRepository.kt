/*
 * Contract that deletes by contactId and returns nothing, so failure shows only as
 * NetworkException.
 */
package fr.lorveto.core.repository.contact

import fr.lorveto.shared.network.exception.NetworkException

interface ContactRemovalRepository {
    @Throws(NetworkException::class)
    fun deleteContact(contactId: String)
}

package fr.lorveto.core.repository.contact

import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Deletes by contactId and returns nothing; failure is reported only by exception.
 */
interface ContactRemovalRepository {
    @Throws(BnpNetworkException::class)
    fun deleteContact(contactId: String)
}

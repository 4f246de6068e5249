package fr.lorveto.core.repository.contact

import fr.lorveto.shared.network.exception.NetworkException

/**
 * Deletes by itemId and returns nothing; failure is reported only by exception (a network error,
 * or a SessionException when the deletion reads the session).
 */
interface ContactItemRemovalRepository {
    @Throws(NetworkException::class)
    fun deleteItem(itemId: String)
}

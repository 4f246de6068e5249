package fr.lorveto.core.repository.contact

import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Deletes by itemId and returns nothing; failure is reported only by exception.
 */
interface ContactItemRemovalRepository {
    @Throws(BnpNetworkException::class)
    fun deleteItem(itemId: String)
}

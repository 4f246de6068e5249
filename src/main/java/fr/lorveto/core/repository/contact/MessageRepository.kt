/*
 * Contract that fetches one MessageDetail by messageId, throwing BnpNetworkException on failure.
 */
package fr.lorveto.core.repository.contact

import fr.lorveto.core.entity.contact.MessageDetail
import fr.lorveto.shared.network.exception.BnpNetworkException

interface MessageRepository {
    @Throws(BnpNetworkException::class)
    fun fetchMessage(messageId: String): MessageDetail
}

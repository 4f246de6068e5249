/*
 * Loads a list of messages from a data source that takes no parameter and converts them into
 * Message entities of type ADVISOR. fetchItems calls the inherited load with Unit.
 * transformResponse drops incomplete entries and maps the rest. Because the parameter is always
 * Unit, every load uses the same cache key, the fixed service name.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.contact.Message
import fr.lorveto.core.entity.contact.MessageType
import fr.lorveto.core.repository.contact.ContactItemRepository
import fr.lorveto.bellaren.network.model.bnp.contact.inbox.sent.BmmRecupMsgEnvoyeResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.helpers.DateHelper

class SentMessageRepository(
    dataSource: DataSource<Unit, BmmRecupMsgEnvoyeResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : ResponseRepository<Unit, BmmRecupMsgEnvoyeResponse, List<Message>>(
    dataSource, cacheManager, exceptionLogger
), ContactItemRepository {

    /**
     * Holds the service name that serves as the cache key.
     */
    private companion object {
        internal fun getServiceName(): String{
            return "BmmRecupMsgEnvoye"
        }
    }

    /**
     * Ignores the Unit parameter, so every call shares one cache key.
     */
    override fun buildCacheKey(param: Unit): String? = getServiceName()

    @Throws(BnpNetworkException::class)
    override fun transformResponse(response: BmmRecupMsgEnvoyeResponse): List<Message> {
        // The filter guarantees the fields dereferenced with !! below are non-null; entries
        // missing any of them are dropped silently, so three entries with one lacking dateEnvoi
        // give two Messages. A null messages list returns an empty list. The recipient's name is
        // stored in the sender field.
        return response.data.messages?.filter {
                it.message?.id != null &&
                it.message.objet != null &&
                it.destinataire?.nom != null &&
                it.dateEnvoi != null
            }
            ?.map {
                // Sent messages are always marked read by me; the status flag tells whether the
                // advisor read it.
                Message (
                    id = it.message?.id!!,
                    messageType = MessageType.ADVISOR,
                    sender = it.destinataire?.nom!!,
                    subject = it.message?.objet!!,
                    receptionDate = DateHelper.toLocalDate(it.dateEnvoi),
                    isReadByMe = true,
                    isReadByAdvisor = it.message.isStatut,
                    hasAttachment = it.message.isPieceJointe
                )
            }
            ?: return emptyList()
    }

    /**
     * Declared to throw BnpNetworkException, which reaches the caller without being caught here.
     */
    @Throws(BnpNetworkException::class)
    override fun fetchItems(): List<Message> {
        return load(Unit)
    }
}

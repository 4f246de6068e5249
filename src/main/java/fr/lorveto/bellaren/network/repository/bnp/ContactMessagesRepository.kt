/*
 * Fetches inbound contact messages and maps each complete entry to a domain Message. fetchItems
 * calls the inherited load with Unit, and the base class calls transformResponse and
 * buildCacheKey. The mapper that turns the message family into a contact type can be injected, and
 * a fresh ContactTypeMapper is the default. The cache key is a constant shared through the
 * companion.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.entity.contact.Message
import fr.lorveto.core.repository.contact.ContactItemRepository
import fr.lorveto.bellaren.network.model.bnp.contact.inbox.received.BmmRecupMsgRecuResponse
import fr.lorveto.bellaren.network.transformer.ContactTypeMapper
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.helpers.DateHelper

/**
 * Contact repository for inbound messages
 */
class ContactMessagesRepository(
        dataSource: DataSource<Unit, BmmRecupMsgRecuResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        private val messageTypeTransformer: ContactTypeMapper = ContactTypeMapper()
) : ResponseRepository<Unit, BmmRecupMsgRecuResponse, List<Message>>(
        dataSource,
        cacheManager,
        exceptionLogger
), ContactItemRepository {

    @Throws(BnpNetworkException::class)
    override fun transformResponse(response: BmmRecupMsgRecuResponse): List<Message> {
        // A null message list becomes empty. Entries without an id, a sender name, a subject or a
        // creation date are dropped, so three messages with one missing its subject give two
        // Messages.
        return response.data.messages.orEmpty()
                .filter { newsletter -> newsletter.id != null }
                .filter { newsletter -> newsletter.emetteur?.nom != null }
                .filter { newsletter -> newsletter.objet != null }
                .filter { newsletter -> newsletter.dateCreation != null }
                .map { bmmMessage ->
                    Message(bmmMessage.id,
                            messageTypeTransformer.toContactType(bmmMessage.famille),
                            bmmMessage.emetteur.nom,
                            bmmMessage.objet,
                            DateHelper.toLocalDate(bmmMessage.dateCreation),
                            bmmMessage.isStatut,
                            true,
                            bmmMessage.isPieceJointe)
                }
    }

    /**
     * There is no parameter to vary, so the key is just the prefix.
     */
    override fun buildCacheKey(param: Unit): String? = getCacheKeyPrefix()

    @Throws(BnpNetworkException::class)
    override fun fetchItems(): List<Message> = load(Unit)

    companion object {
        // Kept in the companion so the key can be read without an instance of the repository.
        fun getCacheKeyPrefix() = "BmmRecupMsgRecu"
    }
}

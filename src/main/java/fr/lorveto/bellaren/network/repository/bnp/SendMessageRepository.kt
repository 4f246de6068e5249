/*
 * Sends one new message through the shared ResponseRepository flow. store passes the NewMessage to
 * the inherited load, which works with the injected data source. The result type is Unit, so
 * transformResponse ignores the BmmSendMsgResponse, and buildCacheKey returns null for every
 * message.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.bellaren.network.model.bnp.contact.inbox.send.BmmSendMsgResponse
import fr.lorveto.core.entity.contact.NewMessage
import fr.lorveto.core.repository.contact.ContactStoreRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository

/**
 * Sends a written message (SEND_MESSAGE); nothing is cached.
 */
class SendMessageRepository(
    dataSource: DataSource<NewMessage, BmmSendMsgResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : ResponseRepository<NewMessage, BmmSendMsgResponse, Unit>(dataSource, cacheManager, exceptionLogger),
    ContactStoreRepository {

    override fun buildCacheKey(param: NewMessage): String? = null

    override fun transformResponse(response: BmmSendMsgResponse) {}

    /**
     * No exception from load is caught here, so a failed send reaches the caller as thrown.
     */
    override fun store(message: NewMessage) {
        load(message)
    }
}

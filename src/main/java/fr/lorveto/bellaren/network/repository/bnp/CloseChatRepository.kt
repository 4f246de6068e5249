/*
 * Closes a chat by sending its id through the inherited load, with CloseChatResponse used only as
 * the reply type. transformResponse ignores the reply, so sendMessage yields Unit. The caller sees
 * only whether the request completed or threw BnpNetworkException.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.bellaren.network.model.bnp.chat.CloseChatResponse
import fr.lorveto.core.repository.contact.chat.ChatMessageSender
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class CloseChatRepository(
        dataSource: DataSource<String, CloseChatResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter) :
    ResponseRepository<String, CloseChatResponse, Unit>(dataSource, cacheManager, exceptionLogger), ChatMessageSender {

    /**
     * Cache is disabled for this repository
     */
    override fun buildCacheKey(param: String): String? = null

    override fun transformResponse(response: CloseChatResponse) {}

    @Throws(BnpNetworkException::class)
    override fun sendMessage(chatId: String) {
        // The chat id is the whole request parameter, and the result of load is Unit.
        load(chatId)
    }
}

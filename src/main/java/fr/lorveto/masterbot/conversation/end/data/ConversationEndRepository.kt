/*
 * Turns the end-conversation call into a ConversationEndResult: the inherited load runs the data
 * source, and transformResponse maps its Unit reply to Success.
 */
package fr.lorveto.masterbot.conversation.end.data

import fr.lorveto.masterbot.conversation.end.domain.ConversationEndResult
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class ConversationEndRepository(dataSource: DataSource<String, Unit>,
                                cacheManager: CacheManager,
                                exceptionLogger: ErrorReporter)
    : DataRepository<String, Unit, ConversationEndResult>(dataSource, cacheManager, exceptionLogger) {

    fun findConversationEnd(conversationId: String): ConversationEndResult {
        return try {
            // Only BnpNetworkException becomes Failure; any other exception thrown by load
            // propagates to the caller.
            load(conversationId)
        } catch (e: BnpNetworkException) {
            ConversationEndResult.Failure
        }
    }

    override fun buildCacheKey(param: String): String? = null // Don't cache this call

    /**
     * The reply carries no data, so any response that reaches this point counts as Success.
     */
    override fun transformResponse(response: Unit): ConversationEndResult.Success {
        return ConversationEndResult.Success
    }
}

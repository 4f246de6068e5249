/*
 * Requests conversation initialisation data through the cached repository base and maps the JSON
 * reply to ConversationInitState. fetchConversationInit builds the request, delegates fetching to
 * fetchAndTransform with transformToEntity as the mapper, and turns network exceptions into
 * Failure.
 */
package fr.lorveto.masterbot.conversation.init.data

import fr.lorveto.masterbot.conversation.init.domain.ConversationInitState
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class ConversationInitRepository(
    dataSource: DataSource<JsonMasterbotConversationInitRequest, JsonMasterbotConversationInitResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<JsonMasterbotConversationInitRequest, JsonMasterbotConversationInitResponse>(
    dataSource,
    cacheManager,
    exceptionLogger
) {

    /**
     * Nullable ids and locale are passed straight into the request; no check is made here.
     */
    fun fetchConversationInit(
        userId: String?,
        conversationId: String?,
        locale: String?
    ): ConversationInitState {
        return try {
            val requestObject =
                JsonMasterbotConversationInitRequest(userId, conversationId, locale)
            fetchAndTransform(
                requestObject,
                null,
                ::transformToEntity
            )
        } catch (exception: BnpNetworkException) {
            // Only BnpNetworkException maps to Failure; any other exception escapes to the caller.
            ConversationInitState.Failure
        }
    }

    /**
     * Flattens the nested broker config, keeping only the selector header; deviceId, active, isNew
     * and the other flags are dropped.
     */
    private fun transformToEntity(response: JsonMasterbotConversationInitResponse): ConversationInitState.Success {
        return ConversationInitState.Success(
            response.userId,
            response.conversationId,
            response.brokerConfig.url,
            response.brokerConfig.watch,
            response.brokerConfig.headers.selector,
            response.brokerConfig.publish
        )
    }
}

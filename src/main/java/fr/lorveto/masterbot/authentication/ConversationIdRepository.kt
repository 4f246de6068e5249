/*
 * Turns a conversation id into a ConversationResult through the inherited load, which calls
 * ConversationRedirectDataSource or the mock. As with the authorize repository, both a
 * BnpNetworkException and an empty response give Empty. Any non-empty redirect string is wrapped
 * as Success.
 */
package fr.lorveto.masterbot.authentication

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class ConversationIdRepository(
  dataSource: DataSource<String, String>,
  cacheManager: CacheManager,
  exceptionLogger: ErrorReporter
) : DataRepository<String, String, ConversationResult>(
  dataSource,
  cacheManager,
  exceptionLogger
) {

  fun fetchConversation(conversationId: String): ConversationResult =
    try {
      load(conversationId)
    } catch (e: BnpNetworkException) {
      ConversationResult.Empty
    }

  /**
   * The data source yields an empty string when its call fails, so that case reaches Empty here
   * rather than as an exception.
   */
  override fun transformResponse(response: String): ConversationResult =
    if (response.isNullOrEmpty()) {
      ConversationResult.Empty
    } else {
      ConversationResult.Success(response)
    }

  /**
   * Returns no cache key, whatever conversation id is passed.
   */
  override fun buildCacheKey(param: String): String? = null
}

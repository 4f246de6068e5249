/*
 * Exposes the authorize redirect lookup as an AuthorizeResult. fetchAuthorizeUrl runs the
 * inherited load, whose raw string passes through transformResponse. Network exceptions and empty
 * strings both end as Empty, so callers only branch on the two result cases.
 */
package fr.lorveto.masterbot.authentication

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class AuthorizeUrlRepository(
  dataSource: DataSource<String, String>,
  cacheManager: CacheManager,
  exceptionLogger: ErrorReporter
) : DataRepository<String, String, AuthorizeResult>(
  dataSource,
  cacheManager,
  exceptionLogger
) {

  /**
   * A BnpNetworkException is collapsed into Empty, so the caller never sees it.
   */
  fun fetchAuthorizeUrl(authorizeUrl: String): AuthorizeResult =
    try {
      load(authorizeUrl)
    } catch (e: BnpNetworkException) {
      AuthorizeResult.Empty
    }

  override fun transformResponse(response: String): AuthorizeResult =
    if (response.isNullOrEmpty()) {
      AuthorizeResult.Empty
    } else {
      AuthorizeResult.Success(response)
    }

  /**
   * A null key is returned for every parameter.
   */
  override fun buildCacheKey(param: String): String? = null
}

/*
 * Exposes RedirectDataSource through DataRepository: fetchRedirectResult passes the id token to
 * the inherited load, and transformResponse maps each RedirectResponse onto a RedirectResult.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.redirect

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository

/**
 * Repository to access the redirect url
 */
class RedirectRepository(
        dataSource: RedirectDataSource,
        cacheManager: CacheManager,
        logger: ErrorReporter
) : DataRepository<String, RedirectResponse, RedirectResult>(dataSource, cacheManager, logger) {

    /**
     * Returns null for every token, so no cache key is ever built from it.
     */
    override fun buildCacheKey(param: String): String? {
        return null
    }

    fun fetchRedirectResult(idToken: String): RedirectResult {
        return load(idToken)
    }

    /**
     * Transform response to redirect result
     *
     * @param response RedirectResponse
     * @return RedirectResult
     */
    override fun transformResponse(response: RedirectResponse): RedirectResult {
        // The when is an expression over a sealed class, so it must be exhaustive; a new
        // RedirectResponse subtype will not compile until it is mapped here.
        return when (response) {
            is RedirectResponse.Success -> RedirectResult.Success(response.redirectUrl)
            is RedirectResponse.RedirectResponseEmpty -> RedirectResult.RedirectNone
        }
    }
}

/*
 * Turns an id token into a ConsentRedirectResult by loading the redirect reply and extracting two
 * values from it. Success needs a non-blank jwsApigee, a non-blank href, and a state query
 * parameter in that href. Any missing piece, or a BnpNetworkException during load, gives Empty.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.consentredirect

import android.net.Uri
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class ConsentRedirectRepository(
    dataSource: DataSource<String, JsonLyfPayApigeeConsentRedirectResponse>,
    cacheManager: CacheManager,
    logger: ErrorReporter
) : DataRepository<String, JsonLyfPayApigeeConsentRedirectResponse, ConsentRedirectResult>(
    dataSource,
    cacheManager,
    logger
) {

    companion object {
        private const val STATE_PARAMETER_NAME = "state"
    }

    fun requestRedirect(idToken: String): ConsentRedirectResult {
        return try {
            // Other exception types from load are not caught here and reach the caller.
            load(idToken)
        } catch (e: BnpNetworkException) {
            ConsentRedirectResult.Empty
        }
    }

    override fun transformResponse(response: JsonLyfPayApigeeConsentRedirectResponse): ConsentRedirectResult {
        // For example, an href whose query is state=abc&x=1 yields lyfStateId abc. The href must
        // parse as a hierarchical URI, since Android's getQueryParameter throws for opaque ones.
        return response.jwsApigee
            ?.takeIf { it.isNotBlank() }
            ?.let { jwsApigee ->
                response.href
                    ?.takeIf { it.isNotBlank() }
                    ?.let { href ->
                        Uri.parse(href).getQueryParameter(STATE_PARAMETER_NAME)
                            ?.let {
                                ConsentRedirectResult.Success(
                                    lyfStateId = it,
                                    jwsApigee = jwsApigee
                                )
                            }
                    }
            } ?: ConsentRedirectResult.Empty
    }

    override fun buildCacheKey(param: String): String? {
        return null
    }
}

/*
 * Adds Inbenta authentication headers to each outgoing OkHttp request, using the bearer token
 * cached in the session account and fetching one when none is cached. Every token it fetches or
 * refreshes is written back into the session account, so later requests reuse it. With
 * MIGRATION_INBENTA on, an expired token is refreshed before the request is sent. With the flag
 * off, the request is sent first and resent with a newly fetched token after a 401.
 */
package fr.lorveto.costumerjourneymecontent.faq.infrastructure

import fr.lorveto.costumerjourneymecontent.faq.repository.FaqTokenRepository
import fr.lorveto.costumerjourneymecontent.faq.repository.InbentaTokenRepository
import fr.lorveto.shared.android.AppConfig
import fr.lorveto.shared.entity.inbenta.TokenEntities
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class InbentaAuthInterceptor(

    private val faqAuthorizationRepository: FaqTokenRepository,
    private val featureFlipper: FeatureFlipper,
    private val refreshTokenRepository: InbentaTokenRepository,
    private val sessionRepository: SessionStore,
    private val credentials: InbentaCredentials,
) : Interceptor {

    private fun proceedWithToken(
        chain: Interceptor.Chain,
        token: TokenEntities,
        shouldAddInbentaUserType: Boolean,
    ): Response {
        // Authorization is appended with addHeader, while the other three use header and so
        // replace any value already on the request. The user-type value is 30 on the migration
        // path and 20 on the legacy one.
        val request = chain.request()
            .newBuilder()
            .addHeader("Authorization", "Bearer ${token.accessToken}")
            .header("x-inbenta-key", credentials.apiKey)
            .header("x-inbenta-user-type", if (shouldAddInbentaUserType) "30" else "20")
            .header(
                "x-inbenta-env",
                when (AppConfig.environment) {
                    AppConfig.Environment.RELEASE -> "production"
                    AppConfig.Environment.STAGING -> "preproduction"
                    else -> "development"
                }
            )
        return request
            .build()
            .let {
                chain.proceed(@Suppress("BlockingMethodInNonBlockingContext") it)
            }
    }

    private fun fetchAuthorizationToken(): TokenEntities {
        val newToken = faqAuthorizationRepository.fetchInbentaToken()
        // Saving the token in the account makes getCurrentToken return it on the next request
        // instead of fetching again.
        sessionRepository.setStatus(
            sessionRepository.account.copy(inbentaToken = newToken)
        )
        return newToken
    }

    private fun getCurrentToken(): TokenEntities {
        val account = sessionRepository.account
        return account.inbentaToken ?: fetchAuthorizationToken()
    }

    private fun refreshToken(token: TokenEntities): TokenEntities {
        val newToken = refreshTokenRepository.refreshInbentaToken(token)
        sessionRepository.setStatus(
            sessionRepository.account.copy(inbentaToken = newToken)
        )
        return newToken
    }

    private fun proceedWithExpiryCheck(token: TokenEntities, chain: Interceptor.Chain): Response {
        val nowSeconds = System.currentTimeMillis() / 1000
        // expiration is compared in epoch seconds and must be non-null, or !! throws. A token
        // whose expiration equals the current second counts as expired.
        return if (nowSeconds < token.expiration!!) {
            proceedWithToken(chain, token, true)
        } else {
            proceedWithToken(chain, refreshToken(token), true)
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = getCurrentToken()
        return if (featureFlipper.isEnabled(FeatureFlag.MIGRATION_INBENTA)) {
            proceedWithExpiryCheck(token, chain)
        } else {
            // With 3, the loop body runs twice, so at most three requests go out: one with the
            // cached token and two with fresh tokens. A third 401 is returned to the caller as is.
            val maxAuthenticationAttempts = 3
            var response: Response = proceedWithToken(chain, token, false)
            // On 401, fetch a new token and try again, up to the attempt limit
            for (authAttemps in 1 until maxAuthenticationAttempts) {
                if (response.code != 401) return response
                // Closing the rejected response releases its connection before chain.proceed is
                // called again.
                response.close()
                response = proceedWithToken(chain, fetchAuthorizationToken(), false)
            }
            response
        }
    }

    companion object
}

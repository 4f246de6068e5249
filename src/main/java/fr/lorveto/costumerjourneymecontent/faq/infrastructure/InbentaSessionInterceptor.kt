/*
 * Adds Inbenta session and source headers to each request. The session token is taken from the
 * session account's inbentaTrackingToken, or obtained from FaqKeyProvider when none is stored. Any
 * token it obtains is saved back into the account for later requests. A 401 reply makes it obtain
 * a new token and resend.
 */
package fr.lorveto.costumerjourneymecontent.faq.infrastructure

import fr.lorveto.costumerjourneymecontent.faq.repository.FaqKeyProvider
import fr.lorveto.shared.session.SessionStore
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class InbentaSessionInterceptor(
    private val repository: FaqKeyProvider,
    private val sessionRepository: SessionStore
) : Interceptor {

    private fun proceedWithSession(chain: Interceptor.Chain, sessionToken: String): Response =
        chain.proceed(
            chain.request()
                .newBuilder()
                .addHeader("x-inbenta-session", sessionToken)
                .addHeader("x-inbenta-source", "part_faq_reclamation_mob")
                .build()
        )

    private fun refreshSessionToken(): String {
        val sessionToken = repository.getApiKey()
        sessionRepository.setStatus(
            sessionRepository.account.copy(inbentaTrackingToken = sessionToken)
        )
        return sessionToken
    }

    private fun getSessionToken(): String {
        val account = sessionRepository.account
        return account.inbentaTrackingToken ?: refreshSessionToken()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // This allows three requests in total: the first plus at most two retries after a 401,
        // each retry closing the previous response first. A third 401 is returned.
        val maxAuthenticationAttempts = 3
        var response: Response = proceedWithSession(chain, getSessionToken())
        // On 401, fetch a new session token and try again, up to the attempt limit
        for (authAttemps in 1 until maxAuthenticationAttempts) {
            if (response.code != 401) return response
            response.close()
            response = proceedWithSession(chain, refreshSessionToken())
        }
        return response
    }

    companion object
}

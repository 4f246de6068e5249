package fr.lorveto.shared.android.network.datasource.apim

import fr.lorveto.shared.android.network.datasource.TokenProvider
import fr.lorveto.shared.session.SessionStore
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * This interceptor adds the bearer token provided by the interactor to each request. When status
 * code 401 is caught, the session token is cleared and the request is retried once.
 */
class ReauthenticationInterceptor(
    private val interactor: TokenProvider,
    private val sessionRepository: SessionStore,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = intercept(chain, 0)

    private fun intercept(chain: Interceptor.Chain, retries: Int): Response {
        val token = interactor.getToken() ?: throw IOException("not connected")
        var response = chain.proceed(
            chain.request().newBuilder()
                .addHeader(AUTH_HEADER, AUTH_TYPE + token)
                .build(),
        )
        // With a maximum of 1, a second 401 in a row is returned to the caller; each call counts
        // its own retries.
        if (response.code == 401 && retries < MAX_AUTH_RETRY_COUNT) {
            try {
                // Dropping the stored session token lets the next intercept call obtain a fresh
                // one.
                sessionRepository.setStatus(sessionRepository.account.copy(bnpToken = null))
            } catch (e: SessionStore.SessionException) {
                // Ignored: the request is retried anyway
            }
            response.close()
            // Recursion re-reads the token and rebuilds the request from the original, so the
            // Authorization header is added only once.
            response = intercept(chain, retries + 1)
        }
        return response
    }

    companion object {
        private const val AUTH_HEADER = "Authorization"
        private const val AUTH_TYPE = "Bearer "
        private const val MAX_AUTH_RETRY_COUNT = 1
    }
}

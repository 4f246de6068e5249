/*
 * Gives the APIM bearer token for the current session. The first call exchanges an id for a token
 * and saves it in the session store, and later calls return the stored token.
 */
package fr.lorveto.shared.android.network.datasource.apim

import fr.lorveto.shared.android.network.TokenGenerator
import fr.lorveto.shared.android.network.datasource.TokenProvider
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.repository.TokenRepository
import fr.lorveto.shared.session.SessionStore

class ApimTokenProvider(
    private val apimCredentialsRepository: TokenRepository,
    private val sessionRepository: SessionStore,
    private val randomAlphanumericHelper: TokenGenerator
) : TokenProvider {

    override fun getToken(): String? =
        try {
            val session = sessionRepository.account
            if (session.bnpToken == null) {
                val user = session.user ?: throw SessionStore.NoUserException()
                // Without idSeconde, a random id from generate(21) is used; once the token is
                // stored, later calls do not need an id.
                val userId = user.idSeconde ?: user.let<User, String> { randomAlphanumericHelper.generate(21) }
                val token = apimCredentialsRepository.exchangeState(userId)
                sessionRepository.setStatus(session.copy(bnpToken = token))
                token
            } else session.bnpToken
        } catch (e: BnpNetworkException) {
            // A network failure yields null, which BnpTokenInterceptor turns into an IOException.
            null
        }
}

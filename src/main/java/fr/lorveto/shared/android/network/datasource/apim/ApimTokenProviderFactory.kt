/*
 * Builds an ApimTokenProvider by passing the credentials repository, the session store and the
 * random id generator straight through.
 */
package fr.lorveto.shared.android.network.datasource.apim

import fr.lorveto.shared.android.network.TokenGenerator
import fr.lorveto.shared.repository.TokenRepository
import fr.lorveto.shared.session.SessionStore

class ApimTokenProviderFactory {
    fun createTokenProvider(
        apimCredentialsRepository: TokenRepository,
        sessionRepository: SessionStore,
        randomAlphanumericHelper: TokenGenerator
    ): ApimTokenProvider {
        return ApimTokenProvider(apimCredentialsRepository, sessionRepository, randomAlphanumericHelper)
    }
}

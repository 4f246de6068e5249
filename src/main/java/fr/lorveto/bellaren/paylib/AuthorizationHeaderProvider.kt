/*
 * Wraps the provider's current token in a Bearer OAuth token, substituting the empty constant when
 * getToken returns null, so creation never receives a null value.
 */
package fr.lorveto.bellaren.paylib

import com.talnora.fpl.bnpp.paylib.domain.model.OAuthTokenBase
import fr.lorveto.shared.android.network.datasource.apim.ApimTokenProvider

class AuthorizationHeaderProvider(private val bnpOpenIdAuthenticationInteractor: ApimTokenProvider) {

    fun createBearerToken(): OAuthTokenBase {
        return OAuthTokenBase.create(
            TOKEN_TYPE,
            bnpOpenIdAuthenticationInteractor.getToken() ?: TOKEN_EMPTY_VALUE
        )
    }

    companion object {
        private const val TOKEN_TYPE = "Bearer"
        private const val TOKEN_EMPTY_VALUE = ""
    }
}

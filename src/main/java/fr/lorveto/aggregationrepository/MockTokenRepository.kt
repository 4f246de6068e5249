/*
 * Implements TokenRepository by ignoring the state argument and always returning the fixed string
 * mockToken.
 */
package fr.lorveto.aggregationrepository

import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.shared.repository.TokenRepository

class MockTokenRepository: TokenRepository {
    @Throws(NetworkException::class)
    override fun exchangeState(state:String) = "mockToken"
}

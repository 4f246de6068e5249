/*
 * Supplies an APIM token, caching it and its nonce in the shared in-memory store, and calls
 * exchangeState only when no token is cached.
 */
package fr.lorveto.shared.android.network.datasource.apim.af90

import fr.lorveto.shared.android.network.TokenGenerator
import fr.lorveto.shared.android.network.datasource.TokenProvider
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.repository.TokenRepository

/**
 * Authentication interactor that keeps the nonce and the token in a memory store.
 */
class Af90AuthenticationInteractor(
    private val apimCredentialsRepository: TokenRepository,
    private val af90AuthenticationInMemoryRepository: Af90AuthenticationInMemoryRepository,
    private val randomAlphanumericHelper: TokenGenerator,
) : TokenProvider {

    /**
     * Synchronized locks only this instance, while the store it reads and writes is one shared
     * object.
     */
    @Synchronized
    override fun getToken(): String? {
            return try {
                af90AuthenticationInMemoryRepository.apimToken ?: let {
                    val nonce = af90AuthenticationInMemoryRepository.nonce
                        ?: randomAlphanumericHelper
                            .generate(NONCE_LENGTH)
                            .also { af90AuthenticationInMemoryRepository.nonce = it }
                    // The nonce is stored before the exchange, so a retry after a non-network
                    // failure reuses it. A BnpNetworkException clears both values, so the next
                    // call starts with a new nonce.
                    apimCredentialsRepository.exchangeState(nonce)
                        .also { af90AuthenticationInMemoryRepository.apimToken = it }
                }
            } catch (e: BnpNetworkException) {
                af90AuthenticationInMemoryRepository.clear()
                null
            }
        }

    companion object {
        private const val NONCE_LENGTH = 21
    }
}

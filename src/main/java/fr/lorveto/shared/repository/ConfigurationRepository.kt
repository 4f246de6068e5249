/*
 * Requests a token string from a token configuration; the call declares NetworkException when it
 * fails.
 */
package fr.lorveto.shared.repository

import fr.lorveto.shared.entity.TokenConfiguration
import fr.lorveto.shared.network.exception.NetworkException

interface ConfigurationRepository {

    @Throws(NetworkException::class)
    fun requestToken(configuration: TokenConfiguration): String
}

/*
 * Contract storing an identifier and password pair; failures surface as BnpNetworkException.
 */
package fr.lorveto.aggregation.repository

import fr.lorveto.shared.network.exception.BnpNetworkException

interface CredentialRepository {
    @Throws(BnpNetworkException::class)
    fun saveCredentials(identifier: String, password: String)
}

/*
 * Contract logging in with LoginParams and returning an ExternalBankSession, or throwing
 * BnpNetworkException.
 */
package fr.lorveto.aggregation.repository

import fr.lorveto.shared.network.exception.BnpNetworkException

interface LoginRepository {
    @Throws(BnpNetworkException::class)
    fun login(params: LoginParams): ExternalBankSession
}

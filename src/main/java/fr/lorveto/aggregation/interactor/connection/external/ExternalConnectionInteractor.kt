/*
 * Starts an external bank login by wrapping the bank id, optional website and parameter map into
 * LoginParams and returning the session produced by LoginRepository.
 */
package fr.lorveto.aggregation.interactor.connection.external

import fr.lorveto.aggregation.repository.ExternalBankSession
import fr.lorveto.aggregation.repository.LoginParams
import fr.lorveto.aggregation.repository.LoginRepository

class ExternalConnectionInteractor(private val repository: LoginRepository) {

    fun startConnection(bankId: String, website: String?, params: Map<String, String>): ExternalBankSession {
        return repository.login(LoginParams(bankId, website, params))
    }
}

/*
 * Forwards extra data requested during an external connection to the repository and returns the
 * resulting session, holding no state of its own.
 */
package fr.lorveto.aggregation.interactor.connection.external.additionalParams

import fr.lorveto.aggregation.repository.ExternalBankSession
import fr.lorveto.aggregation.repository.SendAdditionalDataParams
import fr.lorveto.aggregation.repository.SendAdditionalDataRepository

class AdditionalParamsInteractor(private val repository: SendAdditionalDataRepository) {

    fun submitAdditionalParams(params: SendAdditionalDataParams): ExternalBankSession {
        return repository.sendAdditionalData(params)
    }
}

/*
 * Contract deleting a bank from a DeleteBankConfiguration, built by the interactor from an id and
 * a connectionId.
 */
package fr.lorveto.aggregation.repository

import fr.lorveto.shared.network.exception.BnpNetworkException

interface DeleteBankRepository {
    @Throws(BnpNetworkException::class)
    fun deleteBank(configuration: DeleteBankConfiguration)
}

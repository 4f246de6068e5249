package fr.lorveto.core.repository.oppodebit

import fr.lorveto.core.entity.oppodebit.OpposedOperation
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Lists opposed operations for one IBAN; network failures are declared as BnpNetworkException.
 */
interface OppoDebitRepository {

    /**
     * Get the list of associated OppoDebits by iban
     */
    @Throws(BnpNetworkException::class)
    fun getDebitsByIban(iban: String) : List<OpposedOperation>

}

/*
 * Contract that turns an opposed-debit preparation configuration into an OpposedPrepa result,
 * declaring BnpNetworkException for failures.
 */
package fr.lorveto.core.repository.oppodebit

import fr.lorveto.core.entity.oppodebit.OpposedDebitPrepaConfiguration
import fr.lorveto.core.entity.oppodebit.OpposedPrepa
import fr.lorveto.shared.network.exception.BnpNetworkException

interface OppoDebitConfigRepository {

    @Throws(BnpNetworkException::class)
    fun requestOppoDebit(configuration: OpposedDebitPrepaConfiguration) : OpposedPrepa

}

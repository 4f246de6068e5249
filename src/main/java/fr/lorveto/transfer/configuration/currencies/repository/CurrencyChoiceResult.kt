/*
 * Models the two outcomes of a currency fetch, the mapped currency list or the caught network
 * exception, so callers can branch exhaustively with when.
 */
package fr.lorveto.transfer.configuration.currencies.repository

import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.transfer.configuration.currencies.domain.CurrencyChoice

sealed class CurrencyChoiceResult {
    data class Success(
        val currencies: List<CurrencyChoice>,
    ): CurrencyChoiceResult()

    data class TechnicalError(val exception: BnpNetworkException) : CurrencyChoiceResult()
}

/*
 * Outcome of a route request: either the converted amounts with their rate, or the throwable that
 * stopped it.
 */
package fr.lorveto.transfer.configuration.unit.international.infrastructure

import java.math.BigDecimal

sealed class TransferRouteResult {

    data class Success(val debitAmount: BigDecimal, val creditAmount: BigDecimal, val exchangeRate: BigDecimal) :  TransferRouteResult()

    data class Failure(val exception: Throwable): TransferRouteResult()
}

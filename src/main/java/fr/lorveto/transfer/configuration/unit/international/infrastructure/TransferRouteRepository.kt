/*
 * Requests a transfer route from the data source for a conversion configuration and turns the
 * response into a TransferRouteResult. requestRoute rounds both amounts to their currency's
 * decimal count, builds a JsonTransferRouteRequest and passes it to the inherited load. The
 * overrides here supply the response validation, transformation and cache key hooks of
 * DataRepository. Any throwable raised while loading is returned as a Failure rather than thrown.
 */
package fr.lorveto.transfer.configuration.unit.international.infrastructure

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.transfer.configuration.infrastructure.JsonTransferRouteRequest
import fr.lorveto.transfer.configuration.infrastructure.JsonTransferRouteResponse
import fr.lorveto.transfer.configuration.unit.international.interactor.TransferCurrencyConverterConfiguration

import java.math.BigDecimal
import java.math.RoundingMode

class TransferRouteRepository(dataSource: DataSource<JsonTransferRouteRequest, JsonTransferRouteResponse>, cacheManager: CacheManager, exceptionLogger: ErrorReporter): DataRepository<JsonTransferRouteRequest, JsonTransferRouteResponse, TransferRouteResult>(dataSource, cacheManager, exceptionLogger) {

    override fun transformResponse(response: JsonTransferRouteResponse): TransferRouteResult {
        // Only a foreign transfer gives a Success, and a null in-amount, out-amount or rate throws
        // NullPointerException through the !! operators. A non-foreign route yields a Failure
        // carrying a bare IllegalStateException.
        return if(response.data.transferRoute.foreignTransfer) {
            TransferRouteResult.Success(response.data.transferRoute.inAmount?.amount!!, response.data.transferRoute.outAmount?.amount!!,response.data.transferRoute.intRate?.rate!!)
        } else {
            TransferRouteResult.Failure(IllegalStateException())
        }
    }

    override fun validateResponse(response: JsonTransferRouteResponse, param: JsonTransferRouteRequest) {
        throwIfError(response, param)
    }

    override fun buildCacheKey(param: JsonTransferRouteRequest): String? {
        return null
    }

    fun requestRoute(configuration: TransferCurrencyConverterConfiguration): TransferRouteResult {
        return try {
            // Arguments follow the request constructor order: debit account, credit account, then
            // each amount followed by its currency.
            load(JsonTransferRouteRequest(
                    configuration.debitAccountId,
                    configuration.creditAccountId,
                    formatAmount(configuration.debitAmount, configuration.debitCurrencyDecimalCount),
                    configuration.debitCurrency,
                    formatAmount(configuration.creditAmount, configuration.creditCurrencyDecimalCount),
                    configuration.creditCurrency
            ))
        } catch (e: Throwable) {
            TransferRouteResult.Failure(e)
        }
    }

    private fun formatAmount(amount: BigDecimal?, decimalCount: Int): String {
        // Rounds half up to the currency's decimals, so 12.345 with 2 decimals gives "12.35". A
        // null amount becomes an empty string.
        return amount?.setScale(decimalCount, RoundingMode.HALF_UP)?.toString() ?: ""
    }
}

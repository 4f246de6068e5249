/*
 * Fetches the transfer route for a pair of accounts through the shared DataRepository machinery,
 * building the JSON request from a TransferRouteConfigurationBase variant and reducing the
 * response to a ForeignTransferResult. requestTransferRoute is the entry point: it builds the
 * request, calls the inherited load, and turns a NetworkException into a Failure value instead of
 * throwing. transformResponse, buildCacheKey and validateResponse override base-class members; no
 * cache key is ever produced.
 */
package fr.lorveto.transfer.configuration.infrastructure

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.NetworkException

class TransferRouteRepository(
    dataSource: DataSource<JsonTransferRouteRequest, JsonTransferRouteResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : DataRepository<JsonTransferRouteRequest, JsonTransferRouteResponse, ForeignTransferResult>(
    dataSource,
    cacheManager,
    exceptionLogger
) {

    override fun transformResponse(response: JsonTransferRouteResponse): ForeignTransferResult {
        val transferRoute = response.data.transferRoute
        // Only the foreignTransfer flag decides the branch; when it is false the rest of the route
        // is ignored and Idle is returned.
        return if (transferRoute.foreignTransfer) {
            // A foreign route must carry inAmount and outAmount with their amounts, since the !!
            // operators throw otherwise; rate, rules, fees and route code may each be missing and
            // are passed on as null.
            ForeignTransferResult.ForeignTransfer(
                debitAmount = transferRoute.inAmount?.amount!!,
                creditAmount = transferRoute.outAmount?.amount!!,
                creditCurrency = transferRoute.outAmount!!.currency,
                exchangeRate = transferRoute.intRate?.rate,
                basicRules = transferRoute.intRoute?.paymentRules?.basicRules,
                fees = transferRoute.fees?.amount,
                routeCode = transferRoute.intRoute?.routeCode,
                isCountryCurrency = transferRoute.isCountryCurrency,
                beneficiaryBasicRules = transferRoute.intRoute?.beneficiaryRules?.basicRules
            )
        } else {
            ForeignTransferResult.Idle
        }
    }

    /**
     * Returns null for every request, so no cache key is derived from account or amount values.
     */
    override fun buildCacheKey(param: JsonTransferRouteRequest): String? = null

    override fun validateResponse(
        response: JsonTransferRouteResponse,
        param: JsonTransferRouteRequest
    ) {
        // Any error check is left to the inherited throwIfError, which receives the request as
        // well as the response.
        throwIfError(response, param)
    }

    // Arguments: debit account, credit account, debit amount, debit currency, credit amount, credit currency
    private fun buildJson(configuration: TransferRouteConfigurationBase): JsonTransferRouteRequest =
        when (configuration) {
            is TransferRouteConfigurationBase.TransferRouteConfiguration -> JsonTransferRouteRequest(
                configuration.debitAccountId,
                configuration.creditAccountId,
                "0.00",
                configuration.debitAccountCurrency,
                "",
                configuration.creditAccountCurrency
            )
            is TransferRouteConfigurationBase.TransferRouteConfigurationWithAmount -> JsonTransferRouteRequest(
                configuration.debitAccountId,
                configuration.creditAccountId,
                configuration.debitAmount,
                configuration.debitAccountCurrency,
                configuration.creditAmount,
                configuration.creditAccountCurrency
            )
            is TransferRouteConfigurationBase.TransferRouteConfigurationWithCreditAmount -> JsonTransferRouteRequest(
                configuration.debitAccountId,
                configuration.creditAccountId,
                "",
                configuration.debitAccountCurrency,
                configuration.creditAmount,
                configuration.creditAccountCurrency
            )
            is TransferRouteConfigurationBase.TransferRouteConfigurationWithDebitAmount -> JsonTransferRouteRequest(
                configuration.debitAccountId,
                configuration.creditAccountId,
                configuration.debitAmount,
                configuration.debitAccountCurrency,
                "",
                configuration.creditAccountCurrency
            )
        }

    fun requestTransferRoute(param: TransferRouteConfigurationBase): ForeignTransferResult {
        return try {
            // buildJson sends an empty string for any amount the variant lacks, except the plain
            // variant, whose debit amount is sent as "0.00"; for example WithCreditAmount with
            // credit "50" yields debit "" and credit "50".
            load(buildJson(param))
        } catch (e: NetworkException) {
            // Only NetworkException is caught here; any other exception type is not handled by
            // this method.
            ForeignTransferResult.Failure(e)
        }

    }

    companion object

}

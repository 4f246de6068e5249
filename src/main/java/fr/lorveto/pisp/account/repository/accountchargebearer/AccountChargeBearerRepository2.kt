/*
 * Turns the charge response into a domain result. fetchChargeBearer wraps its three arguments in a
 * param object and calls the base load, and any BnpNetworkException raised there becomes Failure
 * instead of propagating.
 */
package fr.lorveto.pisp.account.repository.accountchargebearer

import fr.lorveto.pisp.account.domain.TransferCharge
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import java.math.BigDecimal

class AccountChargeBearerRepository2(dataSource: DataSource<AccountChargeBearerRepository, JsonPispTransferRequestAccountChargeBearerResponse>, cacheManager: CacheManager, exceptionLogger: ErrorReporter) : DataRepository<AccountChargeBearerRepository, JsonPispTransferRequestAccountChargeBearerResponse, AccountChargeBearerResult>(dataSource, cacheManager, exceptionLogger) {

    fun fetchChargeBearer(requestId: String, accountId: String, chargeBearer: String): AccountChargeBearerResult {
        return try {
            load(AccountChargeBearerRepository(requestId, accountId, chargeBearer))
        } catch (e: BnpNetworkException) {
            AccountChargeBearerResult.Failure
        }
    }

    override fun transformResponse(response: JsonPispTransferRequestAccountChargeBearerResponse): AccountChargeBearerResult.Success {
        // The amount arrives as a string and is parsed exactly, so "12.50" gives a BigDecimal of
        // 12.50 with scale 2; a non-numeric string makes the BigDecimal constructor throw
        // NumberFormatException.
        return AccountChargeBearerResult.Success(
            TransferCharge(
                currency = response.chargeBearerAmount.currency,
                amount = BigDecimal(response.chargeBearerAmount.amount)
            )
        )
    }

    /**
     * Null is returned for every param, so no cache key is built from the ids.
     */
    override fun buildCacheKey(param: AccountChargeBearerRepository): String? {
        return null
    }
}

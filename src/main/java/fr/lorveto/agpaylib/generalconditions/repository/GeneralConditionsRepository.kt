package fr.lorveto.agpaylib.generalconditions.repository

import fr.lorveto.agpaylib.generalconditions.repository.JsonGeneralConditionRequest.JsonEditRequest
import fr.lorveto.agpaylib.generalconditions.repository.JsonGeneralConditionRequest.JsonRevokeRequest
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Repository intermediating requests to data source layer.
 *
 * @property dataSource the data source instance.
 */
class GeneralConditionsRepository(dataSource: DataSource<JsonGeneralConditionRequest, Unit>, cacheManager: CacheManager, exceptionLogger: ErrorReporter) : CachedRepository<JsonGeneralConditionRequest, Unit>(dataSource, cacheManager, exceptionLogger) {

    /**
     * Retrieves data mapped into a concrete instance of feature's repository based on data source result.
     *
     * @return instance of general conditions result.
     */
    fun editIban(iban: String): GeneralConditionsResult {
        // Only BnpNetworkException is turned into Failure; any other exception reaches the caller.
        return try {
            // The response body is Unit, so any answer that passes validation maps to Success; the
            // null second argument is passed on to fetchAndTransform unchanged.
            fetchAndTransform(JsonEditRequest(ibanZone = iban), null) { GeneralConditionsResult.Success }
        } catch (e: BnpNetworkException) {
            GeneralConditionsResult.Failure
        }
    }

    /**
     * Retrieves data mapped into a concrete instance of feature's repository based on data source result.
     *
     * @return instance of general conditions result.
     */
    fun revokeConditions(): GeneralConditionsResult {
        // Same mapping as the IBAN edit: a validated answer gives Success, and a
        // BnpNetworkException gives Failure.
        return try {
            // A fresh revoke request with default codes is built on each call, so every call sends
            // the same body.
            fetchAndTransform(JsonRevokeRequest(), null) { GeneralConditionsResult.Success }
        } catch (e: BnpNetworkException) {
            GeneralConditionsResult.Failure
        }
    }
}

/*
 * Sends an scaId through the data source and folds the response's error code and access token into
 * one of three KeypassValidationResult cases. Network failures become Failure instead of
 * propagating.
 */
package fr.lorveto.paypal.mobile_payment.selectedcards.keypassvalidation.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository

class KeypassValidationRepository(
        dataSource: DataSource<String, JsonPaypalKeypassValidationResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter)
    : DataRepository<String, JsonPaypalKeypassValidationResponse, KeypassValidationResult>(dataSource, cacheManager, exceptionLogger) {

    override fun buildCacheKey(param: String): String? {
        return null
    }

    fun validate(scaId: String): KeypassValidationResult {
        return try {
            val response = dataSource.execute(scaId)
            val errorCode = response.errorCode
            val accessToken = response.accessToken
            // A token counts only when no error code came back. For example, errorCode -106 gives
            // InvalidCode whatever the token is, and a null errorCode with a null token gives
            // Failure.
            when {
                errorCode == null && accessToken != null -> KeypassValidationResult.Success(accessToken)
                errorCode == -106 -> KeypassValidationResult.InvalidCode
                else -> KeypassValidationResult.Failure
            }
        } catch (e: DataSource.NetworkException) {
            KeypassValidationResult.Failure
        }
    }

    companion object {}

}

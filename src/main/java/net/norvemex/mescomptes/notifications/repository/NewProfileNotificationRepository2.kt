/*
 * Sends the new-profile notification setting through load and reduces the outcome to two results.
 * A response whose codeRetour is 0 gives Success; any other code, or a BnpNetworkException caught
 * around load, gives Failure.
 */
package net.norvemex.mescomptes.notifications.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class NewProfileNotificationRepository2(
    dataSourceNewProfile: DataSource<JsonSetNewProfileNotificationRequest, JsonSetNewProfileNotificationResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
) : ResponseRepository<JsonSetNewProfileNotificationRequest, JsonSetNewProfileNotificationResponse, NewProfileNotificationRepository2.Result>(
    dataSourceNewProfile,
    cacheManager,
    exceptionLogger,
) {
    fun updateNewProfileNotification(
        isChecked: Boolean,
    ): Result {
        return try {
            // The flag goes out as text: true is sent as "1" and false as "0".
            load(JsonSetNewProfileNotificationRequest(isChecked.toFlag()))
        } catch (exception: BnpNetworkException) {
            Result.Failure
        }
    }

    /**
     * A codeRetour of 0 is the only value read as success, so for example 1 or -1 both give
     * Failure.
     */
    override fun transformResponse(response: JsonSetNewProfileNotificationResponse) = if (response.codeRetour == 0) {
        Result.Success
    } else {
        Result.Failure
    }

    /**
     * Every request gets a null key; the parameter is never used to build one.
     */
    override fun buildCacheKey(param: JsonSetNewProfileNotificationRequest): String? = null

    private fun Boolean.toFlag() = if (this) "1" else "0"

    companion object {}

    /**
     * Callers only learn success or failure. No error code or exception detail is passed back.
     */
    sealed class Result {
        object Failure : Result()
        object Success : Result()
    }
}

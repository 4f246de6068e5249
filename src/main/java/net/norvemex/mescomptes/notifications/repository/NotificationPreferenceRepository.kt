/*
 * Turns a preference change into a JsonSetNotificationItemDataRequest, either with or without a
 * threshold, and passes it to load. The response is reduced to Success when codeRetour is 0 and to
 * Failure for any other code or a caught BnpNetworkException. Here the checked state is encoded as
 * "True" or "False", not the "1" or "0" used by the new-profile repository.
 */
package net.norvemex.mescomptes.notifications.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class NotificationPreferenceRepository(
    dataSource: DataSource<JsonSetNotificationItemDataRequest, JsonSetNotificationItemDataResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
) : ResponseRepository<JsonSetNotificationItemDataRequest, JsonSetNotificationItemDataResponse, NotificationPreferenceRepository.Result>(
    dataSource,
    cacheManager,
    exceptionLogger,
) {

    fun updatePreference(
        preference: String,
        isChecked: Boolean,
    ): Result {
        return try {
            load(
                JsonSetNotificationItemDataRequest(
                    preferenceId = preference,
                    isChecked = isChecked.toBoolString(),
                ),
            )
        } catch (exception: BnpNetworkException) {
            Result.Failure
        }
    }

    /**
     * The threshold string is passed through unchanged. When the request goes through
     * NotificationPreferenceDataSource, it becomes the seuil query parameter.
     */
    fun updatePreferenceWithThreshold(
        preference: String,
        isChecked: Boolean,
        threshold: String,
    ): Result {
        return try {
            load(
                JsonSetNotificationItemDataRequest(
                    preferenceId = preference,
                    isChecked = isChecked.toBoolString(),
                    threshold = threshold,
                ),
            )
        } catch (exception: BnpNetworkException) {
            Result.Failure
        }
    }

    /**
     * Same rule as in both update methods: only codeRetour 0 counts as success.
     */
    override fun transformResponse(response: JsonSetNotificationItemDataResponse) = if (response.codeRetour == 0) {
        Result.Success
    } else {
        Result.Failure
    }

    /**
     * The cache key is always null, whatever the preference or threshold.
     */
    override fun buildCacheKey(param: JsonSetNotificationItemDataRequest): String? = null

    private fun Boolean.toBoolString() = if (this) "True" else "False"

    companion object {}

    sealed class Result {
        object Failure : Result()
        object Success : Result()
    }
}

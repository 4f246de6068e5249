/*
 * Turns a notification update into a Success or Failure result through the cached repository's
 * fetchAndTransform. updateNotification builds the request param, maps the HTTP code of the
 * response and turns a BnpNetworkException into Failure, so callers get a result rather than that
 * exception.
 */
package fr.bellaren.gtea.common.repository.update

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.NetworkResponse
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.bellaren.gtea.common.domain.NotificationUpdateItemEntity

class NotificationUpdateRepository(
    dataSource: DataSource<NotificationUpdateRequestParam, NetworkResponse<Unit>>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<NotificationUpdateRequestParam, NetworkResponse<Unit>>(
    dataSource = dataSource,
    cacheManager = cacheManager,
    exceptionLogger = exceptionLogger
) {
    // region IMPLEMENTATION
    fun updateNotification(notification: NotificationUpdateItemEntity, isStatus: Boolean): UpdateResult {
        return try {
            val param = NotificationUpdateRequestParam(notification, isStatus)
            // The second argument is passed as null, and the transformed result is forced non-null
            // with !!.
            fetchAndTransform(param, null) { response ->
                when (response.httpCode) {
                    // Only HTTP 200 counts as success; 201, 204 and every other code give Failure.
                    200 -> UpdateResult.Success
                    else -> UpdateResult.Failure
                }
            }!!
        } catch (exception: BnpNetworkException) {
            // Any BnpNetworkException raised while fetching is reported to the caller as a plain
            // Failure.
            UpdateResult.Failure
        }
    }
    // endregion

    // region MODEL
    sealed class UpdateResult {
        object Success : UpdateResult()
        object Failure : UpdateResult()
    }
    // endregion

    companion object {}
}

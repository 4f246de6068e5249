/*
 * Sends a notification-creation request through the CachedRepository base and reduces the outcome
 * to a two-case result. createNotification packs its arguments into a
 * NotificationCreateRequestParam, passes it to fetchAndTransform and maps the returned HTTP code.
 */
package fr.bellaren.gtea.common.repository.create

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.NetworkResponse
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.NetworkException
import fr.bellaren.gtea.common.domain.NotificationCreateItemEntity

class CreateNotificationRepository(
    dataSource: DataSource<NotificationCreateRequestParam, NetworkResponse<Unit>>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<NotificationCreateRequestParam, NetworkResponse<Unit>>(dataSource, cacheManager, exceptionLogger) {

    companion object {}
    /**
     * Singleton outcomes, so callers can match exhaustively without carrying any payload.
     */
    sealed class CreateResult {
        object Success : CreateResult()
        object Failure : CreateResult()
    }

    /**
     * Returns Success only for HTTP 201; any other code, or a NetworkException thrown during the
     * call, gives Failure.
     */
    fun createNotification(notification: NotificationCreateItemEntity, isStatus: Boolean, iKpi: String?): CreateResult {
        return try {
            fetchAndTransform(NotificationCreateRequestParam(notification, isStatus, iKpi), null) {
                // HTTP 201 Created means the notification was stored
                if (it.httpCode == 201) CreateResult.Success else CreateResult.Failure
            }!!
        } catch (e: NetworkException) {
            CreateResult.Failure
        }
    }
}

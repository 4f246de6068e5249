/*
 * Builds the repository that sends notification-creation requests to the
 * WS_NOTIFICATIONS_CREATE_PREF_V2 endpoint. The isMocked flag picks the data source: either a
 * canned success or a real source built through tokenFactory. The chosen source is then handed,
 * with the cache manager and error reporter, to a new CreateNotificationRepository.
 */
package fr.bellaren.gtea.home.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource2
import fr.lorveto.shared.android.network.datasource.NetworkResponse
import fr.lorveto.shared.android.network.datasource.notification.NotificationDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.bellaren.gtea.common.repository.create.CreateNotificationRepository
import fr.bellaren.gtea.common.repository.create.NotificationCreateDataSource
import fr.bellaren.gtea.common.repository.create.NotificationCreateRequestParam

class GteaCreateRepositoryFactory {

    fun createGteaCreateRepository(
        isMocked: Boolean,
        tokenFactory: DataSourceFactory,
        baseUrl: String,
        exceptionLogger: ErrorReporter,
        cacheManager: CacheManager,
        notificationHeaderGenerator: NotificationDataSource
    ): CreateNotificationRepository {

        // Built before the branch even when mocked, but only the real branch uses it; it wraps the
        // header generator so requests carry notification headers.
        val notificationCreateDataSource =
            NotificationCreateDataSource(notificationHeaderGenerator = notificationHeaderGenerator)

        @Suppress("UNCHECKED_CAST")
        val dataSource: DataSource<NotificationCreateRequestParam, NetworkResponse<Unit>> = if (isMocked) {
            MockDataSource2<NotificationCreateRequestParam, NetworkResponse<Unit>>(
                service = ServiceEndpoint.WS_NOTIFICATIONS_CREATE_PREF_V2,
                mockedResponse = NetworkResponse.ResponseWithCode(200, Unit)
            ) as DataSource<NotificationCreateRequestParam, NetworkResponse<Unit>>
        } else {
            // The base-URL-bound source is tried first. Only if it comes back null does
            // initForEndpoint build one for the same endpoint, so an explicit baseUrl takes
            // precedence.
            tokenFactory.initWithBaseUrl(
                notificationCreateDataSource,
                baseUrl,
                ServiceEndpoint.WS_NOTIFICATIONS_CREATE_PREF_V2
            ) ?: tokenFactory.initForEndpoint(
                dataSource = notificationCreateDataSource,
                service = ServiceEndpoint.WS_NOTIFICATIONS_CREATE_PREF_V2
            )
        }

        return CreateNotificationRepository(
            dataSource = dataSource,
            cacheManager = cacheManager,
            exceptionLogger = exceptionLogger
        )
    }
}

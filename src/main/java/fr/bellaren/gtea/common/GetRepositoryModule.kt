package fr.bellaren.gtea.common

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource2
import fr.lorveto.shared.android.network.datasource.notification.NotificationDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.bellaren.gtea.common.repository.get.GetNotificationsRepository
import fr.bellaren.gtea.common.repository.get.JsonNotificationItem
import fr.bellaren.gtea.common.repository.get.JsonNotificationItemMapper
import fr.bellaren.gtea.common.repository.get.NotificationDataSource as GetNotificationDataSource

/**
 * Builds the repository that loads the stored notification preferences (RepositoryGetFactory's
 * module), mocked or against the real endpoint, as GteaCreateRepositoryFactory does for creation.
 */
open class GetRepositoryModule {

    fun createGetRepository(
        baseUrl: String,
        tokenFactory: DataSourceFactory,
        isMocked: Boolean,
        exceptionLogger: ErrorReporter,
        cacheManager: CacheManager,
        notificationHeaderGenerator: NotificationDataSource,
        mapper: JsonNotificationItemMapper
    ): GetNotificationsRepository {
        val dataSource: DataSource<Unit, List<JsonNotificationItem>> = if (isMocked) {
            // Mocked mode never touches the network: no preference is stored yet.
            MockDataSource2(ServiceEndpoint.WS_NOTIFICATIONS_GET_PREF_V2, emptyList())
        } else {
            tokenFactory.initWithBaseUrl(
                GetNotificationDataSource(notificationHeaderGenerator),
                baseUrl,
                ServiceEndpoint.WS_NOTIFICATIONS_GET_PREF_V2
            )
        }
        return GetNotificationsRepository(dataSource, cacheManager, exceptionLogger, mapper)
    }
}

/** The module under the name the notification settings component (and the home component) hold it. */
class GteaCommonModule : GetRepositoryModule()

/** The module under the name the home component passes to RepositoryGetFactory. */
class GteaDataModule : GetRepositoryModule()

/*
 * Builds the notification repositories, each from a request-specific data source plus the shared
 * CacheManager and ErrorReporter. The first four methods let factory.isEnabled choose between
 * MockDataSource.forVersion and a data source the factory initialises. The last two take an
 * explicit isMocked flag and a caller-supplied base URL instead. When a base URL is available,
 * initWithBaseUrl is tried first, and initForEndpoint is used whenever that yields null. The class
 * keeps no state, so the methods can be called in any order, and each call constructs a new data
 * source and repository.
 */
package net.norvemex.mescomptes.notifications

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.NetworkResponse
import fr.lorveto.shared.android.network.datasource.MockDataSource2
import fr.lorveto.shared.android.network.datasource.notification.NotificationDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.DeviceInformation
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.user.repository.UserCredentialsRepository
import fr.bellaren.gtea.common.repository.create.CreateNotificationRepository
import fr.bellaren.gtea.common.repository.create.NotificationCreateDataSource
import fr.bellaren.gtea.common.repository.update.NotificationUpdateDataSource
import fr.bellaren.gtea.common.repository.update.NotificationUpdateRepository
import fr.bellaren.gtea.common.repository.update.NotificationUpdateRequestParam
import net.norvemex.mescomptes.notifications.repository.GetNewProfileNotificationDataSource
import net.norvemex.mescomptes.notifications.repository.GetNotificationCategoriesDataSource
import net.norvemex.mescomptes.notifications.repository.JsonGetNewProfileNotificationResponse
import net.norvemex.mescomptes.notifications.repository.JsonGetNotificationCategoriesResponse
import net.norvemex.mescomptes.notifications.repository.JsonSetNewProfileNotificationResponse
import net.norvemex.mescomptes.notifications.repository.JsonSetNotificationItemDataResponse
import net.norvemex.mescomptes.notifications.repository.NewProfileNotificationCategoriesRepository
import net.norvemex.mescomptes.notifications.repository.NewProfileNotificationRepository
import net.norvemex.mescomptes.notifications.repository.NotificationPreferenceDataSource
import net.norvemex.mescomptes.notifications.repository.NotificationPreferenceRepository
import net.norvemex.mescomptes.notifications.repository.SetNewProfileNotificationDataSource
import net.norvemex.mescomptes.notifications.repository.NewProfileNotificationRepository2

class NotificationRepositoryProvider {

    /**
     * Builds the repository for WS_PROFILE_NOTIFICATION. The device list and credentials
     * repository go only into the data source, never straight into the repository.
     */
    fun createSetProfileRepository(
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        cacheManager: CacheManager,
        deviceInformationList: List<DeviceInformation>,
        instanceIdRepository: UserCredentialsRepository
    ): NewProfileNotificationRepository2 {
        val dataSource = SetNewProfileNotificationDataSource(deviceInformationList, instanceIdRepository)
        // buildBaseUrl can return null, as the ?.let below shows. The value is read only when the
        // factory is not enabled.
        val url = factory.server.buildBaseUrl()
        return NewProfileNotificationRepository2(
                if (factory.isEnabled) {
                    MockDataSource.forVersion(ServiceEndpoint.WS_PROFILE_NOTIFICATION, JsonSetNewProfileNotificationResponse::class.java)
                } else {
                    // This gives three outcomes. A non-null url is tried with initWithBaseUrl. A
                    // null result from that falls to the inner initForEndpoint. A null url skips
                    // the let block, so the outer elvis calls initForEndpoint. Example: if
                    // buildBaseUrl returns null, the result is factory.initForEndpoint(dataSource,
                    // WS_PROFILE_NOTIFICATION).
                    url?.let {
                        factory.initWithBaseUrl(dataSource, it, ServiceEndpoint.WS_PROFILE_NOTIFICATION) ?: factory.initForEndpoint(dataSource, ServiceEndpoint.WS_PROFILE_NOTIFICATION)
                    } ?: factory.initForEndpoint(dataSource, ServiceEndpoint.WS_PROFILE_NOTIFICATION)
                },
                cacheManager,
                exceptionLogger
        )
    }

    /**
     * Same mock-or-factory choice, but with no base-URL step. A non-enabled factory goes straight
     * to initForEndpoint for URL_GESTION_ALERTE_HERMES_V2.
     */
    fun createCategoriesRepository(
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        cacheManager: CacheManager
    ): NewProfileNotificationCategoriesRepository {
        val dataSource = GetNotificationCategoriesDataSource()
        return NewProfileNotificationCategoriesRepository(
                if (factory.isEnabled) {
                    MockDataSource.forVersion(ServiceEndpoint.URL_GESTION_ALERTE_HERMES_V2, JsonGetNotificationCategoriesResponse::class.java)
                } else {
                    factory.initForEndpoint(dataSource, ServiceEndpoint.URL_GESTION_ALERTE_HERMES_V2)
                },
                cacheManager,
                exceptionLogger
        )
    }

    /**
     * Follows createSetProfileRepository for WS_NOTIFICATIONS_GET_PREF, with a different parameter
     * order: device list and credentials come before the error reporter and cache. Call sites must
     * follow this order.
     */
    fun createGetProfileRepository(
        factory: DataSourceFactory,
        deviceInformationList: List<DeviceInformation>,
        instanceIdRepository: UserCredentialsRepository,
        exceptionLogger: ErrorReporter,
        cacheManager: CacheManager
    ): NewProfileNotificationRepository {
        val dataSource = GetNewProfileNotificationDataSource(deviceInformationList, instanceIdRepository)
        val url = factory.server.buildBaseUrl()
        return NewProfileNotificationRepository(
                if (factory.isEnabled) {
                    MockDataSource.forVersion(ServiceEndpoint.WS_NOTIFICATIONS_GET_PREF, JsonGetNewProfileNotificationResponse::class.java)
                } else {
                    url?.let {
                        // Same fallback chain as the profile setter: initWithBaseUrl when url is
                        // non-null, otherwise or on null, initForEndpoint.
                        factory.initWithBaseUrl(dataSource, it, ServiceEndpoint.WS_NOTIFICATIONS_GET_PREF) ?: factory.initForEndpoint(dataSource, ServiceEndpoint.WS_NOTIFICATIONS_GET_PREF)
                    }
                            ?: factory.initForEndpoint(dataSource, ServiceEndpoint.WS_NOTIFICATIONS_GET_PREF)
                },
                cacheManager,
                exceptionLogger
        )
    }



    /**
     * Same shape as createCategoriesRepository, for WS_NOTIFICATIONS_UPDATE_PREF, with the
     * JsonSetNotificationItemDataResponse type on the mock side.
     */
    fun createUpdatePreferenceRepository(
        factory: DataSourceFactory,
        exceptionLogger: ErrorReporter,
        cacheManager: CacheManager
    ): NotificationPreferenceRepository {
        val dataSource = NotificationPreferenceDataSource()
        return NotificationPreferenceRepository(
                if (factory.isEnabled) {
                    MockDataSource.forVersion(ServiceEndpoint.WS_NOTIFICATIONS_UPDATE_PREF, JsonSetNotificationItemDataResponse::class.java)
                } else {
                    factory.initForEndpoint(dataSource, ServiceEndpoint.WS_NOTIFICATIONS_UPDATE_PREF)
                },
                cacheManager,
                exceptionLogger
        )
    }



    /**
     * The mock decision comes from isMocked, not factory.isEnabled. baseUrl is non-null, so the
     * real branch always tries initWithBaseUrl first.
     */
    fun createUpdatePreferenceV2Repository(isMocked : Boolean, tokenFactory : DataSourceFactory, baseUrl : String, exceptionLogger: ErrorReporter,
                                           cacheManager: CacheManager, notificationHeaderGenerator: NotificationDataSource
    ): NotificationUpdateRepository {

        // The NotificationDataSource is handed to the update data source, not to the repository.
        val dataSource = NotificationUpdateDataSource(notificationHeaderGenerator)

        return NotificationUpdateRepository(
                if (isMocked) {
                    // NetworkResponse::class.java has no generic argument. The unchecked cast to
                    // Class<NetworkResponse<Unit>> lets it match the explicit type arguments
                    // NotificationUpdateRequestParam and NetworkResponse<Unit>.
                    @Suppress("UNCHECKED_CAST")
                    MockDataSource.forVersion<NotificationUpdateRequestParam, NetworkResponse<Unit>>(
                            ServiceEndpoint.WS_NOTIFICATIONS_UPDATE_PREF_V2,
                            NetworkResponse::class.java as Class<NetworkResponse<Unit>>
                    )
                } else {
                    // initForEndpoint is the fallback only when initWithBaseUrl returns null for
                    // the given baseUrl.
                    tokenFactory.initWithBaseUrl(dataSource, baseUrl, ServiceEndpoint.WS_NOTIFICATIONS_UPDATE_PREF_V2)
                            ?: tokenFactory.initForEndpoint(dataSource, ServiceEndpoint.WS_NOTIFICATIONS_UPDATE_PREF_V2)
                },
                cacheManager,
                exceptionLogger
        )

    }

    /**
     * Mirrors createUpdatePreferenceV2Repository for WS_NOTIFICATIONS_CREATE_PREF_V2, but its mock
     * branch uses MockDataSource2 instead of MockDataSource.forVersion.
     */
    fun createPreferenceCreateRepository(
            isMocked: Boolean,
            tokenFactory: DataSourceFactory,
            baseUrl: String,
            exceptionLogger: ErrorReporter,
            cacheManager: CacheManager,
            notificationHeaderGenerator: NotificationDataSource
    ): CreateNotificationRepository {

        val dataSource = NotificationCreateDataSource(notificationHeaderGenerator)

        return CreateNotificationRepository(
                if (isMocked) {
                    // Built with a preset NetworkResponse.ResponseWithCode holding code 200 and a
                    // Unit body, so no response class or cast is needed here.
                    MockDataSource2(
                            ServiceEndpoint.WS_NOTIFICATIONS_CREATE_PREF_V2,
                            NetworkResponse.ResponseWithCode(200, Unit)
                    )
                } else {
                    // Same base-URL-first, endpoint-fallback order as the update V2 repository.
                    tokenFactory.initWithBaseUrl(dataSource, baseUrl, ServiceEndpoint.WS_NOTIFICATIONS_CREATE_PREF_V2)
                            ?: tokenFactory.initForEndpoint(dataSource, ServiceEndpoint.WS_NOTIFICATIONS_CREATE_PREF_V2)
                },
                cacheManager,
                exceptionLogger
        )

    }
}

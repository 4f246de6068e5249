/*
 * Builds three weather-preference repositories, each around one DataSource for a versioned service
 * endpoint. When isMocked is true, every method uses MockDataSource for that endpoint. Otherwise
 * the DataSourceFactory binds a header-signed data source to the base URL. The create and update
 * methods fall back to an endpoint-only binding when base-URL binding returns null, and the read
 * method does not. The object holds no state.
 */
package fr.lorveto.android.common.profile.weather

import fr.lorveto.bellaren.network.model.bnp.nosecure.JsonWeatherAccountItem
import fr.lorveto.bellaren.network.repository.bnp.WeatherNetworkRepository
import fr.lorveto.bellaren.network.repository.bnp.WeatherRepositoryImpl
import fr.lorveto.bellaren.network.repository.bnp.WeatherRepository2
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.WeatherAccountsDataSource
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.WeatherPrefCreateDataSource
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.WeatherPrefUpdateDataSource
import fr.lorveto.bellaren.network.transformer.WeatherMapper
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.android.network.datasource.MockDataSource
import fr.lorveto.shared.android.network.datasource.NetworkResponse
import fr.lorveto.shared.android.network.datasource.notification.NotificationDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.repository.weather.WeatherCache
import fr.lorveto.shared.repository.weather.WeatherRepository
import fr.lorveto.shared.entity.weather.WeatherRequest
import fr.lorveto.shared.repository.weather.WeatherRemoteSource

/**
 * A class literal carries no type arguments. Casting NetworkResponse::class.java or
 * List::class.java to a parameterised Class is therefore unchecked.
 */
@Suppress("UNCHECKED_CAST")
object WeatherRepositoryFactory {

    fun createNotificationPreferenceRepository(
            isMocked: Boolean,
            tokenFactory: DataSourceFactory,
            baseUrl: String,
            exceptionLogger: ErrorReporter,
            cacheManager: CacheManager,
            signHeader: String,
            notificationHeaderGenerator: NotificationDataSource): WeatherRepository {
        // The create data source gets the header generator and sign header. The mock branch uses
        // only the endpoint and a class token.
        val createNotificationPrefDataSource = WeatherPrefCreateDataSource(notificationHeaderGenerator, signHeader)
        // The explicit type makes both branches yield DataSource<WeatherRequest,
        // NetworkResponse<Unit>>, which WeatherNetworkRepository receives.
        val createNotificationPreferenceDataSource : DataSource<WeatherRequest, NetworkResponse<Unit>> = if (isMocked) {
            MockDataSource.forVersion(ServiceEndpoint.WS_NOTIFICATIONS_CREATE_PREF_V2, NetworkResponse::class.java as Class<NetworkResponse<Unit>>)
        } else {
            // If binding to baseUrl returns null, initForEndpoint binds the same data source to
            // the endpoint alone.
            tokenFactory.initWithBaseUrl(createNotificationPrefDataSource,
                    baseUrl,
                    ServiceEndpoint.WS_NOTIFICATIONS_CREATE_PREF_V2)
            ?: tokenFactory.initForEndpoint(createNotificationPrefDataSource, ServiceEndpoint.WS_NOTIFICATIONS_CREATE_PREF_V2)
        }
        // The repository is returned through the WeatherRepository interface.
        return WeatherNetworkRepository(createNotificationPreferenceDataSource,
                cacheManager,
                exceptionLogger)
    }

    /**
     * Follows the same steps as the create method but with the update data source and update
     * endpoint. The result is a WeatherRepository2 typed as WeatherRemoteSource.
     */
    fun createNotificationUpdateRepository(
                                           isMocked: Boolean,
                                           tokenFactory: DataSourceFactory,
                                           baseUrl: String,
                                           exceptionLogger: ErrorReporter,
                                           cacheManager: CacheManager,
                                           signHeader: String,
                                           notificationHeaderGenerator: NotificationDataSource): WeatherRemoteSource {
        val updateNotificationPrefDataSource = WeatherPrefUpdateDataSource(notificationHeaderGenerator, signHeader)
        val updateNotificationPreferenceDataSource : DataSource<WeatherRequest, NetworkResponse<Unit>> = if (isMocked) {
            MockDataSource.forVersion(ServiceEndpoint.WS_NOTIFICATIONS_UPDATE_PREF_V2, NetworkResponse::class.java as Class<NetworkResponse<Unit>>)
        } else {
            tokenFactory.initWithBaseUrl(updateNotificationPrefDataSource,
                    baseUrl,
                    ServiceEndpoint.WS_NOTIFICATIONS_UPDATE_PREF_V2)
                    ?: tokenFactory.initForEndpoint(updateNotificationPrefDataSource, ServiceEndpoint.WS_NOTIFICATIONS_UPDATE_PREF_V2)
        }
        return WeatherRepository2(updateNotificationPreferenceDataSource,
                cacheManager,
                exceptionLogger)
    }

    fun createWeatherPreferenceRepository(
            baseUrl: String,
            factory: DataSourceFactory,
            isMocked: Boolean,
            exceptionLogger: ErrorReporter,
            cacheManager: CacheManager,
            builder: WeatherMapper,
            signHeader: String,
            notificationHeaderGenerator: NotificationDataSource): WeatherCache {

        // There is no default URL fallback here: the data source is built on the given base URL.
        val getNotificationPreferencesDataSource : DataSource<Unit, List<JsonWeatherAccountItem>> = if (isMocked) {
            // At runtime the class token is only List, so it does not check the
            // JsonWeatherAccountItem element type.
            MockDataSource.forVersion(ServiceEndpoint.WS_GET_PREF_V2, List::class.java as Class<List<JsonWeatherAccountItem>>)
        } else {
            factory.initWithBaseUrl(WeatherAccountsDataSource(signHeader, notificationHeaderGenerator),
                    baseUrl,
                    ServiceEndpoint.WS_GET_PREF_V2)
        }

        // The WeatherMapper is passed along with the data source, cache manager and error
        // reporter, and the repository is returned as WeatherCache.
        return WeatherRepositoryImpl(getNotificationPreferencesDataSource,
                cacheManager,
                exceptionLogger,
                builder)
    }
}

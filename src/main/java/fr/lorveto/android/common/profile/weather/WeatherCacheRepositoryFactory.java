/*
 * Dagger factory for the WeatherRemoteSource. It holds one Provider per dependency and, on each
 * get, resolves all seven and passes them to
 * WeatherRepositoryFactory.INSTANCE.createNotificationUpdateRepository. The static create and
 * provideRemoteSource methods let callers build the factory or the source without an existing
 * instance. A null result from the repository factory becomes a NullPointerException through
 * Preconditions.
 */
package fr.lorveto.android.common.profile.weather;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.notification.NotificationDataSource;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.repository.weather.WeatherRemoteSource;

import javax.inject.Provider;

public final class WeatherCacheRepositoryFactory implements dagger.internal.Factory<WeatherRemoteSource> {
    /**
     * Boxed flag, unwrapped with booleanValue in get, so a provider returning null throws a
     * NullPointerException there.
     */
    public final Provider<Boolean> enabledProvider;
    public final Provider<DataSourceFactory> dataSourceFactoryProvider;
    /**
     * urlProvider and keyProvider are both Provider<String>, so swapping them in the constructor,
     * create or get still compiles. Their positions must be kept in step by hand.
     */
    public final Provider<String> urlProvider;
    public final Provider<ErrorReporter> errorReporterProvider;
    public final Provider<CacheManager> cacheManagerProvider;
    public final Provider<String> keyProvider;
    public final Provider<NotificationDataSource> notificationDataSourceProvider;

    /**
     * Only stores the providers; nothing is resolved until get is called.
     */
    public WeatherCacheRepositoryFactory(Provider<Boolean> enabledProvider,
                                         Provider<DataSourceFactory> dataSourceFactoryProvider,
                                         Provider<String> urlProvider,
                                         Provider<ErrorReporter> errorReporterProvider,
                                         Provider<CacheManager> cacheManagerProvider,
                                         Provider<String> keyProvider,
                                         Provider<NotificationDataSource> notificationDataSourceProvider) {
        this.enabledProvider = enabledProvider;
        this.dataSourceFactoryProvider = dataSourceFactoryProvider;
        this.urlProvider = urlProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.keyProvider = keyProvider;
        this.notificationDataSourceProvider = notificationDataSourceProvider;
    }

    public static WeatherCacheRepositoryFactory create(Provider<Boolean> enabledProvider,
                                                       Provider<DataSourceFactory> dataSourceFactoryProvider,
                                                       Provider<String> urlProvider,
                                                       Provider<ErrorReporter> errorReporterProvider,
                                                       Provider<CacheManager> cacheManagerProvider,
                                                       Provider<String> keyProvider,
                                                       Provider<NotificationDataSource> notificationDataSourceProvider) {
        return new WeatherCacheRepositoryFactory(enabledProvider, dataSourceFactoryProvider, urlProvider, errorReporterProvider, cacheManagerProvider, keyProvider, notificationDataSourceProvider);
    }

    /**
     * Parameters are passed on in this order, with enabled first and url third. This differs from
     * WeatherServiceFactory.provideWeatherCache, where url comes first.
     */
    public static WeatherRemoteSource provideRemoteSource(boolean enabled,
                                                          DataSourceFactory dataSourceFactory,
                                                          String url,
                                                          ErrorReporter errorReporter,
                                                          CacheManager cacheManager,
                                                          String key,
                                                          NotificationDataSource notificationDataSource) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(WeatherRepositoryFactory.INSTANCE.createNotificationUpdateRepository(enabled, dataSourceFactory, url, errorReporter, cacheManager, key, notificationDataSource));
    }

    @Override
    public WeatherRemoteSource get() {
        return provideRemoteSource(this.enabledProvider.get().booleanValue(), this.dataSourceFactoryProvider.get(), this.urlProvider.get(), this.errorReporterProvider.get(), this.cacheManagerProvider.get(), this.keyProvider.get(), this.notificationDataSourceProvider.get());
    }
}

/*
 * Dagger factory for the WeatherCache: each get resolves eight providers and passes them to
 * WeatherRepositoryFactory.INSTANCE.createWeatherPreferenceRepository. That is one provider more
 * than the other weather factories, because a WeatherMapper is needed. The argument order starts
 * with the url and puts the enabled flag third, unlike WeatherCacheRepositoryFactory and
 * WeatherRepositoryFactory2, so providers cannot be copied between these factories by position. A
 * null result is rejected by Preconditions with a NullPointerException.
 */
package fr.lorveto.android.common.profile.weather;

import fr.lorveto.bellaren.network.transformer.WeatherMapper;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.notification.NotificationDataSource;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.repository.weather.WeatherCache;

import javax.inject.Provider;

public final class WeatherServiceFactory implements dagger.internal.Factory<WeatherCache> {
    /**
     * Same type as keyProvider, so only position tells them apart. url must stay first and key
     * seventh in the constructor, create, provideWeatherCache and get.
     */
    public final Provider<String> urlProvider;
    public final Provider<DataSourceFactory> dataSourceFactoryProvider;
    /**
     * Unwrapped with booleanValue in get, so a null Boolean from this provider throws a
     * NullPointerException.
     */
    public final Provider<Boolean> enabledProvider;
    public final Provider<ErrorReporter> errorReporterProvider;
    public final Provider<CacheManager> cacheManagerProvider;
    /**
     * A dependency the other weather factories do not take; it is passed unchanged to
     * createWeatherPreferenceRepository.
     */
    public final Provider<WeatherMapper> weatherMapperProvider;
    public final Provider<String> keyProvider;
    public final Provider<NotificationDataSource> notificationDataSourceProvider;

    /**
     * Stores the providers only; resolution is deferred to get.
     */
    public WeatherServiceFactory(Provider<String> urlProvider,
                                 Provider<DataSourceFactory> dataSourceFactoryProvider,
                                 Provider<Boolean> enabledProvider,
                                 Provider<ErrorReporter> errorReporterProvider,
                                 Provider<CacheManager> cacheManagerProvider,
                                 Provider<WeatherMapper> weatherMapperProvider,
                                 Provider<String> keyProvider,
                                 Provider<NotificationDataSource> notificationDataSourceProvider) {
        this.urlProvider = urlProvider;
        this.dataSourceFactoryProvider = dataSourceFactoryProvider;
        this.enabledProvider = enabledProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.weatherMapperProvider = weatherMapperProvider;
        this.keyProvider = keyProvider;
        this.notificationDataSourceProvider = notificationDataSourceProvider;
    }

    public static WeatherServiceFactory create(Provider<String> urlProvider,
                                               Provider<DataSourceFactory> dataSourceFactoryProvider,
                                               Provider<Boolean> enabledProvider,
                                               Provider<ErrorReporter> errorReporterProvider,
                                               Provider<CacheManager> cacheManagerProvider,
                                               Provider<WeatherMapper> weatherMapperProvider,
                                               Provider<String> keyProvider,
                                               Provider<NotificationDataSource> notificationDataSourceProvider) {
        return new WeatherServiceFactory(urlProvider, dataSourceFactoryProvider, enabledProvider, errorReporterProvider, cacheManagerProvider, weatherMapperProvider, keyProvider, notificationDataSourceProvider);
    }

    /**
     * Values are passed on in this order: url, data source factory, enabled, error reporter, cache
     * manager, mapper, key, notification data source.
     */
    public static WeatherCache provideWeatherCache(String url,
                                                   DataSourceFactory dataSourceFactory,
                                                   boolean enabled,
                                                   ErrorReporter errorReporter,
                                                   CacheManager cacheManager,
                                                   WeatherMapper weatherMapper,
                                                   String key,
                                                   NotificationDataSource notificationDataSource) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(WeatherRepositoryFactory.INSTANCE.createWeatherPreferenceRepository(url, dataSourceFactory, enabled, errorReporter, cacheManager, weatherMapper, key, notificationDataSource));
    }

    @Override
    public WeatherCache get() {
        return provideWeatherCache(this.urlProvider.get(), this.dataSourceFactoryProvider.get(), this.enabledProvider.get().booleanValue(), this.errorReporterProvider.get(), this.cacheManagerProvider.get(), this.weatherMapperProvider.get(), this.keyProvider.get(), this.notificationDataSourceProvider.get());
    }
}

/*
 * Dagger factory for the WeatherRepository: each get resolves seven providers and passes the
 * values to WeatherRepositoryFactory.INSTANCE.createNotificationPreferenceRepository. It takes the
 * same dependencies in the same order as WeatherCacheRepositoryFactory, but builds a
 * WeatherRepository instead of a WeatherRemoteSource.
 */
package fr.lorveto.android.common.profile.weather;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.notification.NotificationDataSource;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.repository.weather.WeatherRepository;

import javax.inject.Provider;

public final class WeatherRepositoryFactory2 implements dagger.internal.Factory<WeatherRepository> {
    /**
     * Unwrapped with booleanValue in get; a null from this provider throws a NullPointerException
     * before the repository factory is reached.
     */
    public final Provider<Boolean> enabledProvider;
    public final Provider<DataSourceFactory> dataSourceFactoryProvider;
    /**
     * Shares the type Provider<String> with keyProvider, so the compiler cannot catch the two
     * being swapped. Keep url third and key sixth in every argument list.
     */
    public final Provider<String> urlProvider;
    public final Provider<ErrorReporter> errorReporterProvider;
    public final Provider<CacheManager> cacheManagerProvider;
    public final Provider<String> keyProvider;
    public final Provider<NotificationDataSource> notificationDataSourceProvider;

    /**
     * Only stores the providers; resolution waits until get.
     */
    public WeatherRepositoryFactory2(Provider<Boolean> enabledProvider, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<String> urlProvider, Provider<ErrorReporter> errorReporterProvider, Provider<CacheManager> cacheManagerProvider, Provider<String> keyProvider, Provider<NotificationDataSource> notificationDataSourceProvider) {
        this.enabledProvider = enabledProvider;
        this.dataSourceFactoryProvider = dataSourceFactoryProvider;
        this.urlProvider = urlProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.keyProvider = keyProvider;
        this.notificationDataSourceProvider = notificationDataSourceProvider;
    }

    public static WeatherRepositoryFactory2 create(Provider<Boolean> enabledProvider, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<String> urlProvider, Provider<ErrorReporter> errorReporterProvider, Provider<CacheManager> cacheManagerProvider, Provider<String> keyProvider, Provider<NotificationDataSource> notificationDataSourceProvider) {
        return new WeatherRepositoryFactory2(enabledProvider, dataSourceFactoryProvider, urlProvider, errorReporterProvider, cacheManagerProvider, keyProvider, notificationDataSourceProvider);
    }

    /**
     * Preconditions throws a NullPointerException if createNotificationPreferenceRepository
     * returns null.
     */
    public static WeatherRepository provideRepository(boolean enabled, DataSourceFactory dataSourceFactory, String url, ErrorReporter errorReporter, CacheManager cacheManager, String key, NotificationDataSource notificationDataSource) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(WeatherRepositoryFactory.INSTANCE.createNotificationPreferenceRepository(enabled, dataSourceFactory, url, errorReporter, cacheManager, key, notificationDataSource));
    }

    @Override
    public WeatherRepository get() {
        return provideRepository(this.enabledProvider.get().booleanValue(), this.dataSourceFactoryProvider.get(), this.urlProvider.get(), this.errorReporterProvider.get(), this.cacheManagerProvider.get(), this.keyProvider.get(), this.notificationDataSourceProvider.get());
    }
}

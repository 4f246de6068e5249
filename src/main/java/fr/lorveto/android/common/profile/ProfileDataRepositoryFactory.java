/*
 * Dagger factory for the DeviceRepository, delegating to ProfileModule.provideDataRepository,
 * which builds a TokenRepository from a token data source plus the cache manager, error reporter
 * and date formatter. get() reads all four providers on every call, so each call builds a fresh
 * repository unless those providers or the module cache. The static provideDataRepository does the
 * same with values already resolved. Both paths throw a NullPointerException if the module returns
 * null.
 */
package fr.lorveto.android.common.profile;

import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.repository.DeviceRepository;
import javax.inject.Provider;

public final class ProfileDataRepositoryFactory implements dagger.internal.Factory<DeviceRepository> {
    public final ProfileModule module;
    public final Provider<DataSourceFactory> sourceProvider;
    public final Provider<CacheManager> cacheProvider;
    public final Provider<ErrorReporter> exceptionProvider;
    public final Provider<DateFormatter> formatterProvider;

    /**
     * The constructor only keeps the module and providers; no provider is called until get() runs.
     */
    public ProfileDataRepositoryFactory(
            ProfileModule module,
            Provider<DataSourceFactory> sourceProvider,
            Provider<CacheManager> cacheProvider,
            Provider<ErrorReporter> exceptionProvider,
            Provider<DateFormatter> formatterProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
        this.cacheProvider = cacheProvider;
        this.exceptionProvider = exceptionProvider;
        this.formatterProvider = formatterProvider;
    }

    @Override
    public DeviceRepository get() {
        // The date formatter is the only dependency this factory adds over
        // ProfileCacheRepositoryFactory; it goes last, matching the module's signature.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDataRepository(sourceProvider.get(), cacheProvider.get(), exceptionProvider.get(), formatterProvider.get()));
    }

    public static ProfileDataRepositoryFactory create(
            ProfileModule module,
            Provider<DataSourceFactory> sourceProvider,
            Provider<CacheManager> cacheProvider,
            Provider<ErrorReporter> exceptionProvider,
            Provider<DateFormatter> formatterProvider) {
        return new ProfileDataRepositoryFactory(module, sourceProvider, cacheProvider, exceptionProvider, formatterProvider);
    }

    public static DeviceRepository provideDataRepository(ProfileModule instance,
                                                         DataSourceFactory dataSource,
                                                         CacheManager cache,
                                                         ErrorReporter exception,
                                                         DateFormatter formatter) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDataRepository(dataSource, cache, exception, formatter));
    }
}

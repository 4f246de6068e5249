/*
 * Provides an RpimInitRepository whose construction depends on a boolean flag as well as a
 * DataSourceFactory, a CacheManager and an ErrorReporter. The flag arrives through a
 * Provider<Boolean>, so its value is read afresh on each get() and can differ between calls if the
 * binding behind it changes. get() gathers the four values and forwards them with the
 * RpimRepositoryFactory to createRpimInitRepository; nothing is cached.
 */
package fr.lorveto.authentication;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import fr.lorveto.authentication.rpim.repository.init.RpimInitRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

import javax.inject.Provider;

public final class RpimInitRepositoryFactory implements Factory<RpimInitRepository> {
    public static RpimInitRepository provideRepository(RpimRepositoryFactory instance,
            boolean rpimEnabled,
            DataSourceFactory dataSourceFactory,
            CacheManager cacheManager,
            ErrorReporter errorReporter
    ) {
        // The rpimEnabled flag is passed straight through; how it shapes the repository is decided
        // inside createRpimInitRepository. A null result is turned into a NullPointerException.
        return checkNotNullFromProvides(instance.createRpimInitRepository(rpimEnabled, dataSourceFactory, cacheManager, errorReporter));
    }

    public final RpimRepositoryFactory module;
    public final Provider<Boolean> enabledProvider;
    public final Provider<DataSourceFactory> dataSourceProvider;
    public final Provider<CacheManager> cacheProvider;
    public final Provider<ErrorReporter> exceptionProvider;

    public RpimInitRepositoryFactory(RpimRepositoryFactory module,
            Provider<Boolean> enabledProvider,
            Provider<DataSourceFactory> dataSourceProvider,
            Provider<CacheManager> cacheProvider,
            Provider<ErrorReporter> exceptionProvider
    ) {
        this.module = module;
        this.enabledProvider = enabledProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.cacheProvider = cacheProvider;
        this.exceptionProvider = exceptionProvider;
    }

    @Override
    public RpimInitRepository get() {
        // enabledProvider.get() returns a Boolean that is unboxed to boolean here, so a null from
        // that provider throws a NullPointerException before the repository factory is called.
        return provideRepository(module, enabledProvider.get(), dataSourceProvider.get(), cacheProvider.get(), exceptionProvider.get());
    }

    public static RpimInitRepositoryFactory create(RpimRepositoryFactory module,
            Provider<Boolean> enabledProvider,
            Provider<DataSourceFactory> dataSourceProvider,
            Provider<CacheManager> cacheProvider,
            Provider<ErrorReporter> exceptionProvider
    ) {
        return new RpimInitRepositoryFactory(module, enabledProvider, dataSourceProvider, cacheProvider, exceptionProvider);
    }
}

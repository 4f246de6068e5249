/*
 * Dagger factory for the FingerprintStoreRepository. It holds the activation module and providers
 * for a data source factory, a cache manager and an error reporter. Each get() pulls one value
 * from every provider and passes them to the module's provideDisableFingerprintRepository. A null
 * result throws a NullPointerException.
 */
package fr.lorveto.android.common.fingerprint.activation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.repository.fingerprint.FingerprintStoreRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import javax.inject.Provider;

public final class FingerprintRepositoryFactory implements Factory<FingerprintStoreRepository> {
    public final FingerprintActivationModule module;
    /**
     * The fields are declared cache first, but every method takes and passes the data source
     * factory first, then the cache manager, then the error reporter.
     */
    public final Provider<CacheManager> cacheProvider;
    public final Provider<DataSourceFactory> datasourceProvider;
    public final Provider<ErrorReporter> exceptionProvider;

    /**
     * Only stores the module and providers; nothing is fetched from them until get().
     */
    public FingerprintRepositoryFactory(FingerprintActivationModule fingerprintActivationModule, Provider<DataSourceFactory> datasourceProvider, Provider<CacheManager> cacheProvider, Provider<ErrorReporter> exceptionProvider) {
        this.module = fingerprintActivationModule;
        this.datasourceProvider = datasourceProvider;
        this.cacheProvider = cacheProvider;
        this.exceptionProvider = exceptionProvider;
    }

    public static FingerprintRepositoryFactory create(FingerprintActivationModule fingerprintActivationModule, Provider<DataSourceFactory> datasourceProvider, Provider<CacheManager> cacheProvider, Provider<ErrorReporter> exceptionProvider) {
        return new FingerprintRepositoryFactory(fingerprintActivationModule, datasourceProvider, cacheProvider, exceptionProvider);
    }

    public static FingerprintStoreRepository newInstance(FingerprintActivationModule fingerprintActivationModule, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter) {
        // The module's disable-named method is the one that yields the FingerprintStoreRepository
        // type. All three arguments have distinct types, so an order mistake fails at compile
        // time.
        return Preconditions.checkNotNullFromProvides(fingerprintActivationModule.provideDisableFingerprintRepository(dataSourceFactory, cacheManager, errorReporter));
    }

    @Override
    public FingerprintStoreRepository get() {
        // Calls each provider once per get() and keeps no result between calls.
        return newInstance(this.module, this.datasourceProvider.get(), this.cacheProvider.get(), this.exceptionProvider.get());
    }
}

/*
 * Dagger factory for the FingerprintHashRepository. It holds the activation module and providers
 * for a data source factory, a cache manager and an error reporter. Each get() pulls one value
 * from every provider and passes them to the module's provideEnableFingerprintRepository. A null
 * result throws a NullPointerException.
 */
package fr.lorveto.android.common.fingerprint.activation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.core.repository.fingerprint.FingerprintHashRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import javax.inject.Provider;

public final class FingerprintStoreFactory implements Factory<FingerprintHashRepository> {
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
    public FingerprintStoreFactory(FingerprintActivationModule fingerprintActivationModule, Provider<DataSourceFactory> datasourceProvider, Provider<CacheManager> cacheProvider, Provider<ErrorReporter> exceptionProvider) {
        this.module = fingerprintActivationModule;
        this.datasourceProvider = datasourceProvider;
        this.cacheProvider = cacheProvider;
        this.exceptionProvider = exceptionProvider;
    }

    public static FingerprintStoreFactory create(FingerprintActivationModule fingerprintActivationModule, Provider<DataSourceFactory> datasourceProvider, Provider<CacheManager> cacheProvider, Provider<ErrorReporter> exceptionProvider) {
        return new FingerprintStoreFactory(fingerprintActivationModule, datasourceProvider, cacheProvider, exceptionProvider);
    }

    public static FingerprintHashRepository newInstance(FingerprintActivationModule fingerprintActivationModule, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter) {
        // The module's enable-named method is the one that yields the FingerprintHashRepository
        // type.
        return Preconditions.checkNotNullFromProvides(fingerprintActivationModule.provideEnableFingerprintRepository(dataSourceFactory, cacheManager, errorReporter));
    }

    @Override
    public FingerprintHashRepository get() {
        // Calls each provider once per get() and keeps no result between calls.
        return newInstance(this.module, this.datasourceProvider.get(), this.cacheProvider.get(), this.exceptionProvider.get());
    }
}

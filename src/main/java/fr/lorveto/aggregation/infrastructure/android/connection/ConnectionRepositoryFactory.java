/*
 * Supplies the CredentialRepository that ConnectionModule.createAddInternalAccountRepository
 * builds from a cache manager, a data source factory and an error reporter. An instance holds the
 * module and one Provider per dependency. get resolves every provider on each call and hands the
 * values to the static create, which code already holding the values can call directly.
 */
package fr.lorveto.aggregation.infrastructure.android.connection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import fr.lorveto.aggregation.repository.CredentialRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class ConnectionRepositoryFactory implements Factory<CredentialRepository> {
    private final ConnectionModule module;
    private final Provider<CacheManager> cacheManagerProvider;
    private final Provider<DataSourceFactory> factoryProvider;
    private final Provider<ErrorReporter> errorReporterProvider;

    public ConnectionRepositoryFactory(ConnectionModule module, Provider<CacheManager> cacheManagerProvider, Provider<DataSourceFactory> factoryProvider, Provider<ErrorReporter> errorReporterProvider) {
        this.module = module;
        this.cacheManagerProvider = cacheManagerProvider;
        this.factoryProvider = factoryProvider;
        this.errorReporterProvider = errorReporterProvider;
    }

    @Override
    public CredentialRepository get() {
        // The providers are read in the order cache manager, data source factory, error reporter,
        // matching create's parameters. Each get asks each provider again, so nothing is kept
        // between calls.
        return create(module, cacheManagerProvider.get(), factoryProvider.get(), errorReporterProvider.get());
    }
    public static CredentialRepository create(ConnectionModule connectionModule, CacheManager cacheManager, DataSourceFactory factory, ErrorReporter errorReporter) {
        // A null repository from the module makes checkNotNullFromProvides throw a
        // NullPointerException instead of returning it.
        return Preconditions.checkNotNullFromProvides(connectionModule.createAddInternalAccountRepository(cacheManager, factory, errorReporter));
    }
}

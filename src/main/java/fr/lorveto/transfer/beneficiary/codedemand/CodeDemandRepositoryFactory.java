/*
 * Supplies the BeneficiaryCodeDemandRepository for injection from a CodeDemandRepositoryModule, a
 * different module type from the CodeDemandModule the other code-demand factories take. get
 * resolves a DataSourceFactory, SessionStore, CacheManager and ErrorReporter from their providers
 * and passes them to provideRepository, which calls the module and rejects a null repository. The
 * static method can be used with explicit dependencies and no factory instance.
 */
package fr.lorveto.transfer.beneficiary.codedemand;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.session.SessionStore;
import fr.lorveto.transfer.beneficiary.codedemand.repository.BeneficiaryCodeDemandRepository;

public final class CodeDemandRepositoryFactory implements Factory<BeneficiaryCodeDemandRepository> {
    private final CodeDemandRepositoryModule module;
    private final Provider<DataSourceFactory> dataProvider;
    private final Provider<SessionStore> sessionStoreProvider;
    private final Provider<CacheManager> cacheManagerProvider;
    private final Provider<ErrorReporter> errorReporterProvider;

    /**
     * Only the module and the four providers are stored; no dependency is resolved until get.
     */
    public CodeDemandRepositoryFactory(CodeDemandRepositoryModule module, Provider<DataSourceFactory> dataProvider, Provider<SessionStore> sessionStoreProvider, Provider<CacheManager> cacheManagerProvider, Provider<ErrorReporter> errorReporterProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.errorReporterProvider = errorReporterProvider;
    }

    @Override
    public BeneficiaryCodeDemandRepository get() {
        // Providers are resolved in the order data source factory, session store, cache manager,
        // error reporter, matching provideRepository's parameters; each get call resolves all four
        // again.
        return provideRepository(module, dataProvider.get(), sessionStoreProvider.get(), cacheManagerProvider.get(), errorReporterProvider.get());
    }

    public static BeneficiaryCodeDemandRepository provideRepository(CodeDemandRepositoryModule module, DataSourceFactory dataSourceFactory, SessionStore sessionStore, CacheManager cacheManager, ErrorReporter errorReporter) {
        // Preconditions.checkNotNullFromProvides rejects a null repository returned by the module.
        return Preconditions.checkNotNullFromProvides(module.provideRepository(dataSourceFactory, sessionStore, cacheManager, errorReporter));
    }
}

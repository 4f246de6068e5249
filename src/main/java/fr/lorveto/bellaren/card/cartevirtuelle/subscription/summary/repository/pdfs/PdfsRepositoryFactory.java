/*
 * Provides the VirtualCardProductsRepository built by the PdfRepositoryFactory module. get()
 * resolves data source factory, error reporter, cache manager, mock flag and contract id. It then
 * calls the static six-argument create, which delegates to the module's create and rejects a null
 * result. The two create overloads differ only by parameter types: Providers build this factory,
 * while resolved values build the repository.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.repository.pdfs;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import javax.inject.Provider;

public final class PdfsRepositoryFactory implements dagger.internal.Factory<VirtualCardProductsRepository> {
    private final PdfRepositoryFactory module;
    private final Provider<DataSourceFactory> dataSourceFactoryProvider;
    private final Provider<ErrorReporter> errorReporterProvider;
    private final Provider<CacheManager> cacheManagerProvider;
    /**
     * Unboxed with booleanValue() in get(); a null Boolean throws NullPointerException after the
     * first three providers have already been asked.
     */
    private final Provider<Boolean> mockedEnabledProvider;
    private final Provider<String> contractIdProvider;

    @Override
    public VirtualCardProductsRepository get() {
        // This call resolves to the static value-taking create overload, not the Provider-taking
        // one, because the arguments are already resolved values.
        return create(this.module, this.dataSourceFactoryProvider.get(), this.errorReporterProvider.get(), this.cacheManagerProvider.get(), this.mockedEnabledProvider.get().booleanValue(), this.contractIdProvider.get());
    }

    public static PdfsRepositoryFactory create(PdfRepositoryFactory pdfRepositoryFactory, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<ErrorReporter> errorReporterProvider, Provider<CacheManager> cacheManagerProvider, Provider<Boolean> mockedEnabledProvider, Provider<String> contractIdProvider) {
        return new PdfsRepositoryFactory(pdfRepositoryFactory, dataSourceFactoryProvider, errorReporterProvider, cacheManagerProvider, mockedEnabledProvider, contractIdProvider);
    }

    public static VirtualCardProductsRepository create(PdfRepositoryFactory pdfRepositoryFactory, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, CacheManager cacheManager, boolean mockedEnabled, String contractId) {
        // checkNotNullFromProvides turns a null from the module into a NullPointerException here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(pdfRepositoryFactory.create(dataSourceFactory, errorReporter, cacheManager, mockedEnabled, contractId));
    }

    private PdfsRepositoryFactory(PdfRepositoryFactory pdfRepositoryFactory, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<ErrorReporter> errorReporterProvider, Provider<CacheManager> cacheManagerProvider, Provider<Boolean> mockedEnabledProvider, Provider<String> contractIdProvider) {
        this.module = pdfRepositoryFactory;
        this.dataSourceFactoryProvider = dataSourceFactoryProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.mockedEnabledProvider = mockedEnabledProvider;
        this.contractIdProvider = contractIdProvider;
    }
}

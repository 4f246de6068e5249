/*
 * Builds a BfmInitialisationRepository by asking BfmInitialisationFactory to create one from a
 * base URL, a mocked flag, a cache manager, a data source factory and an error reporter. The
 * factory object is held directly. The five values sit behind Providers that get resolves left to
 * right on each call, so a change behind a Provider shows up on the next call. The static provide
 * method takes the resolved values and turns a null repository into a NullPointerException. No
 * repository is kept between calls.
 */
package fr.lorveto.mba.webview.bfmbeforewebview.bfminitialisation;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import fr.lorveto.mba.webview.bfmbeforewebview.bfminitialisation.repository.BfmInitialisationRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class BfmInitialisationRepositoryFactory implements Factory<BfmInitialisationRepository> {
    /**
     * Used directly rather than through a Provider, so the same instance serves every get call.
     */
    public final BfmInitialisationFactory bfmInitialisationFactory;
    public final Provider<String> baseUrlProvider;
    public final Provider<Boolean> isMockedProvider;
    public final Provider<CacheManager> cacheManagerProvider;
    public final Provider<DataSourceFactory> dataSourceFactoryProvider;
    public final Provider<ErrorReporter> errorReporterProvider;

    public BfmInitialisationRepositoryFactory(BfmInitialisationFactory bfmInitialisationFactory, Provider<String> baseUrlProvider, Provider<Boolean> isMockedProvider, Provider<CacheManager> cacheManagerProvider, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<ErrorReporter> errorReporterProvider) {
        this.bfmInitialisationFactory = bfmInitialisationFactory;
        this.baseUrlProvider = baseUrlProvider;
        this.isMockedProvider = isMockedProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.dataSourceFactoryProvider = dataSourceFactoryProvider;
        this.errorReporterProvider = errorReporterProvider;
    }

    @Override
    public BfmInitialisationRepository get() {
        // If isMockedProvider returns a null Boolean, unboxing it into the boolean parameter
        // throws NullPointerException here, before the factory is reached.
        return provideBfmInitialisationRepository(bfmInitialisationFactory, baseUrlProvider.get(), isMockedProvider.get(), cacheManagerProvider.get(), dataSourceFactoryProvider.get(), errorReporterProvider.get());
    }

    /**
     * Equivalent to the constructor, with no extra checks.
     */
    public static BfmInitialisationRepositoryFactory create(BfmInitialisationFactory bfmInitialisationFactory, Provider<String> baseUrlProvider, Provider<Boolean> isMockedProvider, Provider<CacheManager> cacheManagerProvider, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<ErrorReporter> errorReporterProvider) {
        return new BfmInitialisationRepositoryFactory(bfmInitialisationFactory, baseUrlProvider, isMockedProvider, cacheManagerProvider, dataSourceFactoryProvider, errorReporterProvider);
    }

    /**
     * Usable without Providers when the values are already at hand.
     */
    public static BfmInitialisationRepository provideBfmInitialisationRepository(BfmInitialisationFactory bfmInitialisationFactory, String baseUrl, boolean isMocked, CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter) {
        // The created repository goes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(bfmInitialisationFactory.createRepository(baseUrl, isMocked, cacheManager, dataSourceFactory, errorReporter));
    }
}

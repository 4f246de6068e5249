/*
 * Provides a TipDetailRepository from FullSizeMediaModule's static createTipDetailRepository(),
 * using a cache manager, a data-source factory and an error reporter. No module instance is held,
 * because the module method is static, so only the three providers are stored.
 */
package fr.lorveto.tipsection.fullsizemedia;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.tipsection.detail.interactor.TipDetailRepository;

public final class FullSizeMediaInteractorFactory implements Factory<TipDetailRepository> {
    public final Provider<CacheManager> cacheManagerProvider;
    public final Provider<DataSourceFactory> dataSourceFactoryProvider;
    public final Provider<ErrorReporter> errorReporterProvider;

    public FullSizeMediaInteractorFactory(Provider<CacheManager> cacheManagerProvider, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<ErrorReporter> errorReporterProvider) {
        this.cacheManagerProvider = cacheManagerProvider;
        this.dataSourceFactoryProvider = dataSourceFactoryProvider;
        this.errorReporterProvider = errorReporterProvider;
    }

    @Override
    public TipDetailRepository get() {
        // Each call reads all three providers anew and asks the module for a repository; nothing
        // is cached in this factory.
        return create(cacheManagerProvider.get(), dataSourceFactoryProvider.get(), errorReporterProvider.get());
    }

    public static TipDetailRepository create(CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter) {
        // A null repository is turned into a NullPointerException here instead of being injected.
        return Preconditions.checkNotNullFromProvides(FullSizeMediaModule.createTipDetailRepository(cacheManager, dataSourceFactory, errorReporter));
    }
}

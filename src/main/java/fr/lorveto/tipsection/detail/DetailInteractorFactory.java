/*
 * Builds a TipDetailInteractor for dependency injection. Four providers supply the cache manager,
 * data-source factory, error reporter and URL resolver, and the held module combines them into the
 * interactor. The instance get() pulls one value from each provider per call and hands them to the
 * static create(). Callers that already hold these values can call create() directly.
 */
package fr.lorveto.tipsection.detail;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.tipsection.detail.infrastructure.TipDetailUrlResolver;
import fr.lorveto.tipsection.detail.interactor.TipDetailInteractor;

/**
 * Exposes the module's interactor as a TipDetailInteractor binding.
 */
public final class DetailInteractorFactory implements Factory<TipDetailInteractor> {
    public final TipDetailModule module;
    public final Provider<CacheManager> cacheManagerProvider;
    public final Provider<DataSourceFactory> dataSourceFactoryProvider;
    public final Provider<ErrorReporter> errorReporterProvider;
    public final Provider<TipDetailUrlResolver> tipDetailUrlResolverProvider;

    public DetailInteractorFactory(TipDetailModule module, Provider<CacheManager> cacheManagerProvider, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<ErrorReporter> errorReporterProvider, Provider<TipDetailUrlResolver> tipDetailUrlResolverProvider) {
        this.module = module;
        this.cacheManagerProvider = cacheManagerProvider;
        this.dataSourceFactoryProvider = dataSourceFactoryProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.tipDetailUrlResolverProvider = tipDetailUrlResolverProvider;
    }

    @Override
    public TipDetailInteractor get() {
        // Providers are read in parameter order on every call. Nothing is cached here, so each
        // get() asks the module for an interactor again.
        return create(module, cacheManagerProvider.get(), dataSourceFactoryProvider.get(), errorReporterProvider.get(), tipDetailUrlResolverProvider.get());
    }

    public static TipDetailInteractor create(
            TipDetailModule module,
            CacheManager cacheManager,
            DataSourceFactory dataSourceFactory,
            ErrorReporter errorReporter,
            TipDetailUrlResolver tipDetailUrlResolver
    ) {
        // A null from createInteractor() becomes a NullPointerException here, so injected users
        // never receive null.
        return Preconditions.checkNotNullFromProvides(module.createInteractor(cacheManager, dataSourceFactory, errorReporter, tipDetailUrlResolver));
    }
}

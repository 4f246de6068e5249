/*
 * Supplies a SettingsSource by collecting a DataSourceFactory, a CacheManager and an ErrorReporter
 * from their providers and passing them to the module's createRepository. get does the lookups on
 * each call, while provideRepository builds from values already obtained. SettingsSource is the
 * same type DynamicLabelsInteractorFactory takes as its input.
 */
package fr.lorveto.android.common.checkscan.dynamiclabels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.core.checkscan.repository.SettingsSource;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class DynamicLabelsRepositoryFactory implements Factory<SettingsSource> {
    private final DynamicLabelsDataModule module;

    private final javax.inject.Provider<DataSourceFactory> dataSourceFactoryProvider;

    private final javax.inject.Provider<CacheManager> cacheManagerProvider;

    private final javax.inject.Provider<ErrorReporter> errorReporterProvider;

    /**
     * Only stores references; no dependency is created until get is called.
     */
    public DynamicLabelsRepositoryFactory(
            final DynamicLabelsDataModule module,
            final javax.inject.Provider<DataSourceFactory> dataSourceFactoryProvider,
            final javax.inject.Provider<CacheManager> cacheManagerProvider,
            final javax.inject.Provider<ErrorReporter> errorReporterProvider) {
        this.module = module;

        this.dataSourceFactoryProvider = dataSourceFactoryProvider;

        this.cacheManagerProvider = cacheManagerProvider;

        this.errorReporterProvider = errorReporterProvider;
    }

    @Override
    public SettingsSource get(
    ) {
        // The three providers are queried in argument order on every call, so if the cache manager
        // provider throws, the error reporter provider is never asked.
        final SettingsSource result = DynamicLabelsRepositoryFactory.provideRepository(module, dataSourceFactoryProvider.get(), cacheManagerProvider.get(), errorReporterProvider.get());

        return result;
    }

    public static SettingsSource provideRepository(
            final DynamicLabelsDataModule module,
            final DataSourceFactory dataSourceFactory,
            final CacheManager cacheManager,
            final ErrorReporter errorReporter) {
        // The module result is checked through Preconditions.checkNotNullFromProvides before it reaches the graph.
        final SettingsSource result = Preconditions.checkNotNullFromProvides(module.createRepository(dataSourceFactory, cacheManager, errorReporter));

        return result;
    }
}

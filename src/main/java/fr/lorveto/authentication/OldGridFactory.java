/*
 * Supplies a PasswordGridApi by having GridRepositoryFactory.createOldGridRepository build it from
 * a DataSourceFactory, a CacheManager and an ErrorReporter. create() captures the grid repository
 * factory and the three providers. get() resolves the providers each time it runs and hands the
 * values to the static provideOldGrid. Because no instance is stored, every request goes back to
 * the grid repository factory. Callers see only the PasswordGridApi type, whatever concrete object
 * createOldGridRepository returns.
 */
package fr.lorveto.authentication;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import fr.lorveto.authentication.infrastructure.http.grid.old.PasswordGridApi;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

import javax.inject.Provider;

public final class OldGridFactory implements Factory<PasswordGridApi> {
    public static PasswordGridApi provideOldGrid(GridRepositoryFactory gridRepositoryFactory,
            DataSourceFactory dataSourceFactory,
            CacheManager cacheManager,
            ErrorReporter errorReporter
    ) {
        // checkNotNullFromProvides throws a NullPointerException if createOldGridRepository
        // returns null, so a broken binding fails at provision time instead of at first use.
        return checkNotNullFromProvides(gridRepositoryFactory.createOldGridRepository(dataSourceFactory, cacheManager, errorReporter));
    }

    private final GridRepositoryFactory gridRepositoryFactory;
    private final Provider<DataSourceFactory> dataSourceFactoryProvider;
    private final Provider<CacheManager> cacheManagerProvider;
    private final Provider<ErrorReporter> errorReporterProvider;

    private OldGridFactory(GridRepositoryFactory gridRepositoryFactory, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<CacheManager> cacheManagerProvider, Provider<ErrorReporter> errorReporterProvider) {
        this.gridRepositoryFactory = gridRepositoryFactory;
        this.dataSourceFactoryProvider = dataSourceFactoryProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.errorReporterProvider = errorReporterProvider;
    }

    @Override
    public PasswordGridApi get() {
        return provideOldGrid(gridRepositoryFactory, dataSourceFactoryProvider.get(), cacheManagerProvider.get(), errorReporterProvider.get());
    }

    public static OldGridFactory create(GridRepositoryFactory gridRepositoryFactory, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<CacheManager> cacheManagerProvider, Provider<ErrorReporter> errorReporterProvider) {
        return new OldGridFactory(gridRepositoryFactory, dataSourceFactoryProvider, cacheManagerProvider, errorReporterProvider);
    }
}

/*
 * Provides an ErrorMessageRepository by handing a DataSourceFactory, a CacheManager and an
 * ErrorReporter to AuthenticationErrorRepositoryFactory.createAuthenticationErrorRepository. Like
 * RpimInitRepositoryFactory, and unlike the factories with private constructors, its constructor
 * and fields are public, so callers can build it directly or read the module and providers back;
 * create() gives the same result as the constructor. get() resolves the three providers on every
 * call and passes them to the static provideRepository; no result is cached.
 */
package fr.lorveto.authentication.caserror;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import fr.lorveto.authentication.caserror.repository.ErrorMessageRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

import javax.inject.Provider;

public final class CaseErrorRepositoryFactory implements Factory<ErrorMessageRepository>{
    /**
     * Public and final: any code can read these, but they are fixed once the constructor assigns
     * them.
     */
    public final AuthenticationErrorRepositoryFactory module;
    public final Provider<DataSourceFactory> dataSourceProvider;
    public final Provider<CacheManager> cacheProvider;
    public final Provider<ErrorReporter> errorReportProvider;

    public CaseErrorRepositoryFactory(AuthenticationErrorRepositoryFactory module,
                                      Provider<DataSourceFactory> dataSourceProvider,
                                      Provider<CacheManager> cacheProvider,
                                      Provider<ErrorReporter> errorReportProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
        this.cacheProvider = cacheProvider;
        this.errorReportProvider = errorReportProvider;
    }

    @Override
    public ErrorMessageRepository get() {
        // Providers are read in declaration order: data source, cache, then error reporter.
        return provideRepository(module, dataSourceProvider.get(), cacheProvider.get(), errorReportProvider.get());
    }

    public static CaseErrorRepositoryFactory create(AuthenticationErrorRepositoryFactory module,
                                                    Provider<DataSourceFactory> dataSourceProvider,
                                                    Provider<CacheManager> cacheProvider,
                                                    Provider<ErrorReporter> errorReportProvider) {
        return new CaseErrorRepositoryFactory(module, dataSourceProvider, cacheProvider, errorReportProvider);
    }

    public static ErrorMessageRepository provideRepository(AuthenticationErrorRepositoryFactory module,
                                                           DataSourceFactory dataSource,
                                                           CacheManager cacheManager,
                                                           ErrorReporter errorReporter) {
        // A null from createAuthenticationErrorRepository is turned into a NullPointerException at
        // provision time.
        return checkNotNullFromProvides(module.createAuthenticationErrorRepository(dataSource, cacheManager, errorReporter));
    }
}

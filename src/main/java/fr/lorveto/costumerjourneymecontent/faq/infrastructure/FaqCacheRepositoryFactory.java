/*
 * Supplies an InbentaTokenRepository for injection by passing a data source factory, cache
 * manager, error reporter and Inbenta credentials to
 * InbentaRepositories.createRefreshTokenRepository. The constructor stores the four providers;
 * get() resolves each one and calls the static create, which can also be called directly with
 * ready instances. create rejects a null result from the builder.
 */
package fr.lorveto.costumerjourneymecontent.faq.infrastructure;

import dagger.internal.Factory;
import javax.inject.Provider;
import fr.lorveto.costumerjourneymecontent.faq.repository.InbentaTokenRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class FaqCacheRepositoryFactory implements Factory<InbentaTokenRepository> {
    public final Provider<DataSourceFactory> dataSourceFactoryProvider;
    public final Provider<CacheManager> cacheManagerProvider;
    public final Provider<ErrorReporter> errorReporterProvider;
    public final Provider<InbentaCredentials> inbentaCredentialsProvider;

    public FaqCacheRepositoryFactory(Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<CacheManager> cacheManagerProvider, Provider<ErrorReporter> errorReporterProvider, Provider<InbentaCredentials> inbentaCredentialsProvider) {
        this.dataSourceFactoryProvider = dataSourceFactoryProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.inbentaCredentialsProvider = inbentaCredentialsProvider;
    }

    @Override
    public InbentaTokenRepository get() {
        // Every call asks all four providers again and rebuilds; the argument order must match
        // create's parameter order.
        return create(dataSourceFactoryProvider.get(), cacheManagerProvider.get(), errorReporterProvider.get(), inbentaCredentialsProvider.get());
    }

    public static InbentaTokenRepository create(DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter, InbentaCredentials inbentaCredentials) {
        // checkNotNullFromProvides throws NullPointerException if createRefreshTokenRepository
        // returns null, so callers never get a null repository.
        return dagger.internal.Preconditions.checkNotNullFromProvides(InbentaRepositories.createRefreshTokenRepository(dataSourceFactory, cacheManager, errorReporter, inbentaCredentials));
    }
}

/*
 * Supplies a FaqTokenRepository for injection through InbentaRepositories.createAuthRepository,
 * fed with a data source factory, cache manager, error reporter, Inbenta credentials and a
 * FeatureFlipper. The constructor stores five providers; get() resolves each and passes the values
 * to the static create, which throws instead of returning null. It takes the same inputs as
 * FaqCacheRepositoryFactory plus the FeatureFlipper, but calls a different builder and yields a
 * different repository type.
 */
package fr.lorveto.costumerjourneymecontent.faq.infrastructure;

import dagger.internal.Factory;
import javax.inject.Provider;
import fr.lorveto.costumerjourneymecontent.faq.repository.FaqTokenRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

public final class FaqRepositoryFactory implements Factory<FaqTokenRepository> {
    public final Provider<DataSourceFactory> dataSourceFactoryProvider;
    public final Provider<CacheManager> cacheManagerProvider;
    public final Provider<ErrorReporter> errorReporterProvider;
    public final Provider<InbentaCredentials> inbentaCredentialsProvider;
    public final Provider<FeatureFlipper> featureFlipperProvider;

    public FaqRepositoryFactory(Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<CacheManager> cacheManagerProvider, Provider<ErrorReporter> errorReporterProvider, Provider<InbentaCredentials> inbentaCredentialsProvider, Provider<FeatureFlipper> featureFlipperProvider) {
        this.dataSourceFactoryProvider = dataSourceFactoryProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.inbentaCredentialsProvider = inbentaCredentialsProvider;
        this.featureFlipperProvider = featureFlipperProvider;
    }

    @Override
    public FaqTokenRepository get() {
        // Each call re-resolves every provider; argument order must match create.
        return create(dataSourceFactoryProvider.get(), cacheManagerProvider.get(), errorReporterProvider.get(), inbentaCredentialsProvider.get(), featureFlipperProvider.get());
    }

    public static FaqTokenRepository create(DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter, InbentaCredentials inbentaCredentials, FeatureFlipper featureFlipper) {
        // A null from createAuthRepository surfaces here as a NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(InbentaRepositories.createAuthRepository(dataSourceFactory, cacheManager, errorReporter, inbentaCredentials, featureFlipper));
    }
}

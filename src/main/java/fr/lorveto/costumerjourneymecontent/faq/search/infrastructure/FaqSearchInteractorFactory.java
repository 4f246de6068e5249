/*
 * Supplies the FAQ SearchRepository for injection by handing seven dependencies to
 * FaqSearchFactory.createSearchGateway: a data source factory, cache manager, error reporter, a
 * FeatureFlipper, and the same types that FaqRemoteDataFactory, FaqRemoteSourceFactory and
 * FaqUserDataFactory produce. The constructor stores one provider per dependency; get() resolves
 * them all and forwards them to the static create, which throws instead of returning null. create
 * can also be called directly with built dependencies.
 */
package fr.lorveto.costumerjourneymecontent.faq.search.infrastructure;

import dagger.internal.Factory;
import javax.inject.Provider;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.InbentaFactory;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.NetworkDataSourceFactory;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.VersioningUrlResolver;
import fr.lorveto.costumerjourneymecontent.faq.search.interactor.SearchRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

public final class FaqSearchInteractorFactory implements Factory<SearchRepository> {
    public final Provider<DataSourceFactory> dataSourceFactoryProvider;
    public final Provider<CacheManager> cacheManagerProvider;
    public final Provider<ErrorReporter> errorReporterProvider;
    /**
     * Placed before inbentaFactoryProvider, the opposite of FaqTrackingInteractorFactory; the two
     * types differ, so a mix-up between them fails to compile rather than misroute.
     */
    public final Provider<NetworkDataSourceFactory> networkDataSourceFactoryProvider;
    public final Provider<InbentaFactory> inbentaFactoryProvider;
    public final Provider<VersioningUrlResolver> versioningUrlResolverProvider;
    public final Provider<FeatureFlipper> featureFlipperProvider;

    public FaqSearchInteractorFactory(Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<CacheManager> cacheManagerProvider, Provider<ErrorReporter> errorReporterProvider, Provider<NetworkDataSourceFactory> networkDataSourceFactoryProvider, Provider<InbentaFactory> inbentaFactoryProvider, Provider<VersioningUrlResolver> versioningUrlResolverProvider, Provider<FeatureFlipper> featureFlipperProvider) {
        this.dataSourceFactoryProvider = dataSourceFactoryProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.networkDataSourceFactoryProvider = networkDataSourceFactoryProvider;
        this.inbentaFactoryProvider = inbentaFactoryProvider;
        this.versioningUrlResolverProvider = versioningUrlResolverProvider;
        this.featureFlipperProvider = featureFlipperProvider;
    }

    @Override
    public SearchRepository get() {
        // Re-resolves every provider on each call; nothing is cached at this level.
        return create(dataSourceFactoryProvider.get(), cacheManagerProvider.get(), errorReporterProvider.get(), networkDataSourceFactoryProvider.get(), inbentaFactoryProvider.get(), versioningUrlResolverProvider.get(), featureFlipperProvider.get());
    }

    public static SearchRepository create(DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter, NetworkDataSourceFactory networkDataSourceFactory, InbentaFactory inbentaFactory, VersioningUrlResolver versioningUrlResolver, FeatureFlipper featureFlipper) {
        // checkNotNullFromProvides raises NullPointerException when createSearchGateway returns
        // null, so injection never hands out a null repository.
        return dagger.internal.Preconditions.checkNotNullFromProvides(FaqSearchFactory.createSearchGateway(dataSourceFactory, cacheManager, errorReporter, networkDataSourceFactory, inbentaFactory, versioningUrlResolver, featureFlipper));
    }
}

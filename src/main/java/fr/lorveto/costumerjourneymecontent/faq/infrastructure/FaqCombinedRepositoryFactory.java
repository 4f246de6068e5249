/*
 * Supplies a FaqKeyProvider for injection, built by InbentaRepositories.createTrackingRepository
 * from a data source factory, cache manager, error reporter, two NetworkDataSourceFactory
 * instances, a VersioningUrlResolver and a FeatureFlipper. The constructor stores seven providers;
 * get() resolves them in order and passes the values to the static create, which refuses a null
 * result. create can also be called directly when the dependencies are already built.
 */
package fr.lorveto.costumerjourneymecontent.faq.infrastructure;

import dagger.internal.Factory;
import javax.inject.Provider;
import fr.lorveto.costumerjourneymecontent.faq.repository.FaqKeyProvider;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

public final class FaqCombinedRepositoryFactory implements Factory<FaqKeyProvider> {
    public final Provider<DataSourceFactory> dataSourceFactoryProvider;
    public final Provider<CacheManager> cacheManagerProvider;
    public final Provider<ErrorReporter> errorReporterProvider;
    public final Provider<NetworkDataSourceFactory> networkDataSourceFactoryProvider;
    /**
     * Same type as the field above; the two are told apart only by position, so swapping them in
     * the constructor, get() or create still compiles but changes which instance the builder
     * receives in each role.
     */
    public final Provider<NetworkDataSourceFactory> networkDataSourceFactory2Provider;
    public final Provider<VersioningUrlResolver> versioningUrlResolverProvider;
    public final Provider<FeatureFlipper> featureFlipperProvider;

    public FaqCombinedRepositoryFactory(Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<CacheManager> cacheManagerProvider, Provider<ErrorReporter> errorReporterProvider, Provider<NetworkDataSourceFactory> networkDataSourceFactoryProvider, Provider<NetworkDataSourceFactory> networkDataSourceFactory2Provider, Provider<VersioningUrlResolver> versioningUrlResolverProvider, Provider<FeatureFlipper> featureFlipperProvider) {
        this.dataSourceFactoryProvider = dataSourceFactoryProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.networkDataSourceFactoryProvider = networkDataSourceFactoryProvider;
        this.networkDataSourceFactory2Provider = networkDataSourceFactory2Provider;
        this.versioningUrlResolverProvider = versioningUrlResolverProvider;
        this.featureFlipperProvider = featureFlipperProvider;
    }

    @Override
    public FaqKeyProvider get() {
        // Resolves every provider anew on each call; nothing is cached here.
        return create(dataSourceFactoryProvider.get(), cacheManagerProvider.get(), errorReporterProvider.get(), networkDataSourceFactoryProvider.get(), networkDataSourceFactory2Provider.get(), versioningUrlResolverProvider.get(), featureFlipperProvider.get());
    }

    public static FaqKeyProvider create(DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter, NetworkDataSourceFactory networkDataSourceFactory, NetworkDataSourceFactory networkDataSourceFactory2, VersioningUrlResolver versioningUrlResolver, FeatureFlipper featureFlipper) {
        // Throws NullPointerException instead of returning null when the builder yields nothing.
        return dagger.internal.Preconditions.checkNotNullFromProvides(InbentaRepositories.createTrackingRepository(dataSourceFactory, cacheManager, errorReporter, networkDataSourceFactory, networkDataSourceFactory2, versioningUrlResolver, featureFlipper));
    }
}

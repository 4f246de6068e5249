/*
 * Supplies the FAQ TrackingRepository for injection through TrackingFactory.createTrackingGateway,
 * passing a data source factory, cache manager, error reporter, an InbentaFactory, a
 * NetworkDataSourceFactory, a VersioningUrlResolver and a FeatureFlipper. The constructor stores
 * one provider per dependency; get() resolves all seven and calls the static create, which throws
 * instead of returning null. create can also be called directly with already built dependencies.
 */
package fr.lorveto.costumerjourneymecontent.faq.tracking.infrastructure;

import dagger.internal.Factory;
import javax.inject.Provider;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.InbentaFactory;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.NetworkDataSourceFactory;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.VersioningUrlResolver;
import fr.lorveto.costumerjourneymecontent.faq.tracking.interactor.TrackingRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

public final class FaqTrackingInteractorFactory implements Factory<TrackingRepository> {
    public final Provider<DataSourceFactory> dataSourceFactoryProvider;
    public final Provider<CacheManager> cacheManagerProvider;
    public final Provider<ErrorReporter> errorReporterProvider;
    /**
     * Here InbentaFactory comes before NetworkDataSourceFactory, the reverse of
     * FaqSearchInteractorFactory; keep constructor, get() and create aligned when editing.
     */
    public final Provider<InbentaFactory> inbentaFactoryProvider;
    public final Provider<NetworkDataSourceFactory> networkDataSourceFactoryProvider;
    public final Provider<VersioningUrlResolver> versioningUrlResolverProvider;
    public final Provider<FeatureFlipper> featureFlipperProvider;

    public FaqTrackingInteractorFactory(Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<CacheManager> cacheManagerProvider, Provider<ErrorReporter> errorReporterProvider, Provider<InbentaFactory> inbentaFactoryProvider, Provider<NetworkDataSourceFactory> networkDataSourceFactoryProvider, Provider<VersioningUrlResolver> versioningUrlResolverProvider, Provider<FeatureFlipper> featureFlipperProvider) {
        this.dataSourceFactoryProvider = dataSourceFactoryProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.inbentaFactoryProvider = inbentaFactoryProvider;
        this.networkDataSourceFactoryProvider = networkDataSourceFactoryProvider;
        this.versioningUrlResolverProvider = versioningUrlResolverProvider;
        this.featureFlipperProvider = featureFlipperProvider;
    }

    @Override
    public TrackingRepository get() {
        // Arguments are resolved fresh on each call and passed in create's parameter order.
        return create(dataSourceFactoryProvider.get(), cacheManagerProvider.get(), errorReporterProvider.get(), inbentaFactoryProvider.get(), networkDataSourceFactoryProvider.get(), versioningUrlResolverProvider.get(), featureFlipperProvider.get());
    }

    public static TrackingRepository create(DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter, InbentaFactory inbentaFactory, NetworkDataSourceFactory networkDataSourceFactory, VersioningUrlResolver versioningUrlResolver, FeatureFlipper featureFlipper) {
        // A null from createTrackingGateway becomes a NullPointerException here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(TrackingFactory.createTrackingGateway(dataSourceFactory, cacheManager, errorReporter, inbentaFactory, networkDataSourceFactory, versioningUrlResolver, featureFlipper));
    }
}

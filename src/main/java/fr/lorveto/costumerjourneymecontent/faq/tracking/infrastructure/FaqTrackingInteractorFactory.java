package fr.lorveto.costumerjourneymecontent.faq.tracking.infrastructure;

import dagger.internal.Factory;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.InbentaFactory;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.NetworkDataSourceFactory;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.VersioningUrlResolver;
import fr.lorveto.costumerjourneymecontent.faq.tracking.interactor.TrackingRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

/**
 * Dagger factory for TrackingRepository, delegating to TrackingFactory.createTrackingGateway.
 */
public final class FaqTrackingInteractorFactory implements Factory<TrackingRepository> {
    public static TrackingRepository create(DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter, InbentaFactory inbentaFactory, NetworkDataSourceFactory networkDataSourceFactory, VersioningUrlResolver versioningUrlResolver, FeatureFlipper featureFlipper) {
        // This passes inbentaFactory before networkDataSourceFactory, the reverse of the search
        // factory.
        return dagger.internal.Preconditions.checkNotNullFromProvides(TrackingFactory.createTrackingGateway(dataSourceFactory, cacheManager, errorReporter, inbentaFactory, networkDataSourceFactory, versioningUrlResolver, featureFlipper));
    }
}

package fr.lorveto.costumerjourneymecontent.faq.search.infrastructure;

import dagger.internal.Factory;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.InbentaFactory;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.NetworkDataSourceFactory;
import fr.lorveto.costumerjourneymecontent.faq.infrastructure.VersioningUrlResolver;
import fr.lorveto.costumerjourneymecontent.faq.search.interactor.SearchRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

/**
 * Dagger factory for SearchRepository, delegating to FaqSearchFactory.createSearchGateway.
 */
public final class FaqSearchInteractorFactory implements Factory<SearchRepository> {
    public static SearchRepository create(DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter, NetworkDataSourceFactory networkDataSourceFactory, InbentaFactory inbentaFactory, VersioningUrlResolver versioningUrlResolver, FeatureFlipper featureFlipper) {
        // Argument order here (networkDataSourceFactory before inbentaFactory) differs from
        // FaqTrackingInteractorFactory; the types differ, so a mix-up is caught at compile time.
        return dagger.internal.Preconditions.checkNotNullFromProvides(FaqSearchFactory.createSearchGateway(dataSourceFactory, cacheManager, errorReporter, networkDataSourceFactory, inbentaFactory, versioningUrlResolver, featureFlipper));
    }
}

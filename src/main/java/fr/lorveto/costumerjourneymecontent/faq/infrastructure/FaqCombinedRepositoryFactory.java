package fr.lorveto.costumerjourneymecontent.faq.infrastructure;

import dagger.internal.Factory;
import fr.lorveto.costumerjourneymecontent.faq.repository.FaqKeyProvider;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

/**
 * Dagger factory for FaqKeyProvider; it takes two NetworkDataSourceFactory arguments.
 */
public final class FaqCombinedRepositoryFactory implements Factory<FaqKeyProvider> {
    public static FaqKeyProvider create(DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter, NetworkDataSourceFactory networkDataSourceFactory, NetworkDataSourceFactory networkDataSourceFactory2, VersioningUrlResolver versioningUrlResolver, FeatureFlipper featureFlipper) {
        // The two NetworkDataSourceFactory values are passed positionally, so swapping them at the
        // call site would change which one the repository uses for each role.
        return dagger.internal.Preconditions.checkNotNullFromProvides(InbentaRepositories.createTrackingRepository(dataSourceFactory, cacheManager, errorReporter, networkDataSourceFactory, networkDataSourceFactory2, versioningUrlResolver, featureFlipper));
    }
}

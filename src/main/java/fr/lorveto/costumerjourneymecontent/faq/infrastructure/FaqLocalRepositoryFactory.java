/*
 * Static helper that builds a FaqRepository through InbentaRepositories.createFaqRepository from a
 * data source factory, cache manager, error reporter, InbentaFactory, VersioningUrlResolver and
 * FeatureFlipper, throwing NullPointerException rather than returning null.
 */
package fr.lorveto.costumerjourneymecontent.faq.infrastructure;

import fr.lorveto.costumerjourneymecontent.faq.repository.FaqRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

public final class FaqLocalRepositoryFactory {
    public static FaqRepository create(DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter, InbentaFactory inbentaFactory, VersioningUrlResolver versioningUrlResolver, FeatureFlipper featureFlipper) {
        // Unlike the provider-backed factories, callers must supply every dependency already
        // built.
        return dagger.internal.Preconditions.checkNotNullFromProvides(InbentaRepositories.createFaqRepository(dataSourceFactory, cacheManager, errorReporter, inbentaFactory, versioningUrlResolver, featureFlipper));
    }
}

/*
 * Static helper that builds a PrcInfosRepositoryImpl through
 * PrcInfosRepositoryFactory.createPrcInfosRepository from a cache manager, error reporter, base
 * URL, data source factory, an isMocked flag and a MediaHeaderGenerator, rejecting a null result
 * with NullPointerException.
 */
package fr.lorveto.costumerjourneymecontent.prestep.infrastructure;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class PrestepRepositoryFactory {
    public static PrcInfosRepositoryImpl create(CacheManager cacheManager, ErrorReporter errorReporter, String baseUrl, DataSourceFactory dataSourceFactory, boolean isMocked, MediaHeaderGenerator mediaHeaderGenerator) {
        // isMocked is forwarded unchanged; this helper does not branch on it.
        return dagger.internal.Preconditions.checkNotNullFromProvides(PrcInfosRepositoryFactory.createPrcInfosRepository(cacheManager, errorReporter, baseUrl, dataSourceFactory, isMocked, mediaHeaderGenerator));
    }
}

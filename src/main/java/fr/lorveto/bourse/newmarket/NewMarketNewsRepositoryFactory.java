/*
 * Builds the market template repository by passing the cache manager, data source factory, error
 * reporter, base URL, service endpoint and application name to the markets module.
 */
package fr.lorveto.bourse.newmarket;

import dagger.internal.Preconditions;
import fr.lorveto.bourse.newmarket.c2.MarketTemplateRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.entity.versioning.ApplicationName;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;

public final class NewMarketNewsRepositoryFactory {
    /**
     * Every argument is forwarded unchanged and in its declared order; a null repository fails
     * here with NullPointerException rather than later at first use.
     */
    public static MarketTemplateRepository provideNewsRepository(C2MarketsModule c2MarketsModule, CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter, String baseUrl, ServiceEndpoint serviceEndpoint, ApplicationName applicationName) {
        return Preconditions.checkNotNullFromProvides(c2MarketsModule.createMarketsService(cacheManager, dataSourceFactory, errorReporter, baseUrl, serviceEndpoint, applicationName));
    }
}

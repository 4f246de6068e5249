/*
 * Builds the advice feed repository. The data source is chosen by the factory's enabled flag,
 * while the cache manager and error reporter are passed through unchanged.
 */
package fr.lorveto.android.common.advice;

import dagger.Module;
import dagger.Provides;
import fr.lorveto.core.repository.AdviceRepository;
import fr.lorveto.bellaren.network.model.bnp.advice.AdviceFeedResponse;
import fr.lorveto.bellaren.network.repository.bnp.AdviceFeedRepository;
import fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp.AdviceFeedDataSource;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSource;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;

@Module
public class AdviceModule {
    @Provides
    public AdviceRepository provideAdviceRepository(DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter) {
        DataSource datasource;
        // When enabled, the source is created from the ADVICE_FEED endpoint plus the response
        // class. Otherwise a new AdviceFeedDataSource is initialised for that same endpoint.
        if (dataSourceFactory.isEnabled()) {
            datasource = dataSourceFactory.createVersioned(ServiceEndpoint.ADVICE_FEED, AdviceFeedResponse.class);
        } else {
            datasource = dataSourceFactory.initForEndpoint(new AdviceFeedDataSource(), ServiceEndpoint.ADVICE_FEED);
        }
        // Both branches feed the same repository type, so only the data source differs between
        // them.
        return new AdviceFeedRepository(datasource, cacheManager, errorReporter);
    }

}

/*
 * Provides the AssistanceCategoriesRepository by calling createAssistanceRepository on an injected
 * AssistanceRepositoryFactory instance with a DataSourceFactory, CacheManager, ErrorReporter and
 * base URL.
 */
package fr.lorveto.assistance;

import fr.lorveto.assistance.repository.AssistanceCategoriesRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class AssistanceRepositoryFactory2 {
    /**
     * Dagger's checkNotNullFromProvides throws a NullPointerException if the returned repository
     * is null, so a factory that yields nothing fails when the repository is provided.
     */
    public static AssistanceCategoriesRepository provideAssistanceRepository(AssistanceRepositoryFactory assistanceRepositoryFactory, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter, String baseUrl) {
        // The arguments pass through in the caller's order, with baseUrl last.
        return dagger.internal.Preconditions.checkNotNullFromProvides(assistanceRepositoryFactory.createAssistanceRepository(dataSourceFactory, cacheManager, errorReporter, baseUrl));
    }
}

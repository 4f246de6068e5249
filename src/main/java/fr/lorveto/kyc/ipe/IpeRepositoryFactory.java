/*
 * Static Dagger provider for GlobalSolicitationsRepository. It delegates to a RepositoryFactory
 * instance, passing the data source factory, cache manager, error reporter, message code
 * transformer and base URL.
 */
package fr.lorveto.kyc.ipe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.kyc.ipe.repository.GlobalSolicitationsRepository;
import fr.lorveto.kyc.ipe.repository.ResponseMessageCodeTransformer;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class IpeRepositoryFactory {
    /**
     * All arguments, including baseUrl, are forwarded unchanged to RepositoryFactory.createRepository;
     * the result is checked with Preconditions.checkNotNullFromProvides.
     */
    public static GlobalSolicitationsRepository provideRepository(RepositoryFactory factory, DataSourceFactory dataSourceFactory, CacheManager cacheManager, ErrorReporter errorReporter, ResponseMessageCodeTransformer transformer, String baseUrl) {
        // A null repository from createRepository makes the check throw, so injection fails here
        // rather than at the repository's first use.
        return Preconditions.checkNotNullFromProvides(factory.createRepository(dataSourceFactory, cacheManager, errorReporter, transformer, baseUrl));
    }
}

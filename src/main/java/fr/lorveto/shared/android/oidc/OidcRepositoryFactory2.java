/*
 * Provides a NewMarketRawRepository from OidcRepositoryFactory.createRepository. It takes its
 * cache manager, data source factory and error reporter, and rejects a null result.
 */
package fr.lorveto.shared.android.oidc;

import dagger.internal.Preconditions;
import fr.lorveto.bourse.newmarket.repository.NewMarketRawRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class OidcRepositoryFactory2 {
  public static NewMarketRawRepository provideOidcRepository(OidcRepositoryFactory oidcRepositoryFactory, CacheManager cacheManager, DataSourceFactory dataSourceFactory, ErrorReporter errorReporter) {
    return Preconditions.checkNotNullFromProvides(oidcRepositoryFactory.createRepository( cacheManager,dataSourceFactory,errorReporter));
  }
}

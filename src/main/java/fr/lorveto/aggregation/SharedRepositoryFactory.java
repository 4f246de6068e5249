package fr.lorveto.aggregation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;
import fr.lorveto.shared.repository.TokenRepository;

/**
 * [TokenRepository] Factory class (implement Dagger DI @provide in RedirectRepositoryFactory)
 *
 */
public final class SharedRepositoryFactory implements Factory<TokenRepository> {

  /**
   * apimEndpoint and apimCode are both Strings, so their order must match
   * createRedirectRepository. A swap would not be caught by the compiler.
   */
  public static TokenRepository provideRepository(
          RedirectRepositoryFactory module,
          DataSourceFactory fileStorage,
          CacheManager cacheManager,
          String apimEndpoint,
          String apimCode,
          ErrorReporter errorReporter
  ) {
    return Preconditions.checkNotNullFromProvides(module.createRedirectRepository(fileStorage, cacheManager, apimEndpoint, apimCode, errorReporter));
  }
}

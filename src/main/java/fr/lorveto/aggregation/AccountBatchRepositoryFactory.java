package fr.lorveto.aggregation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.AccountBatchRepository;
import fr.lorveto.aggregationrepository.RequestFactory;
import fr.lorveto.core.repository.VersioningUrlRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

/**
 * [AccountBatchRepository] Factory class (implement Dagger DI @provide in ConsentRepositoryFactory)
 *
 */
public final class AccountBatchRepositoryFactory implements Factory<AccountBatchRepository> {

  /**
   * Same arguments as the other ConsentRepositoryFactory providers, routed to
   * createAccountIdsRepository in the same order.
   */
  public static AccountBatchRepository provideRepository(
          ConsentRepositoryFactory module,
          CacheManager cacheManager,
          DataSourceFactory dataSourceFactory,
          RequestFactory requestFactory,
          ErrorReporter errorReporter,
          VersioningUrlRepository versioningUrlRepository
  ) {
    return Preconditions.checkNotNullFromProvides(module.createAccountIdsRepository(
            cacheManager,
            dataSourceFactory,
            requestFactory,
            errorReporter,
            versioningUrlRepository
    ));
  }
}

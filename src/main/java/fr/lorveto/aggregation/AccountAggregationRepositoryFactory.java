package fr.lorveto.aggregation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.AccountAggregationRepository;
import fr.lorveto.aggregationrepository.RequestFactory;
import fr.lorveto.core.repository.VersioningUrlRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

/**
 * [AccountAggregationRepository] Factory class (implement Dagger DI @provide in ConsentRepositoryFactory)
 *
 */
public final class AccountAggregationRepositoryFactory implements Factory<AccountAggregationRepository> {

  /**
   * Builds the accounts repository. errorReporter is passed before versioningUrlRepository, and
   * the same order is used in createAccountsRepository.
   */
  public static AccountAggregationRepository provideRepository(
          ConsentRepositoryFactory module,
          CacheManager cacheManager,
          DataSourceFactory dataSourceFactory,
          RequestFactory requestFactory,
          ErrorReporter errorReporter,
          VersioningUrlRepository versioningUrlRepository
  ) {
    return Preconditions.checkNotNullFromProvides(module.createAccountsRepository(
            cacheManager,
            dataSourceFactory,
            requestFactory,
            errorReporter,
            versioningUrlRepository
    ));
  }
}

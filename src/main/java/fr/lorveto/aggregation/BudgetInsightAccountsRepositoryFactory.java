package fr.lorveto.aggregation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.BudgetInsightAccountsRepository;
import fr.lorveto.aggregationrepository.RequestFactory;
import fr.lorveto.core.repository.VersioningUrlRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

/**
 * [BudgetInsightAccountsRepository] Factory class (implement Dagger DI @provide in ConsentRepositoryFactory)
 *
 */
public final class BudgetInsightAccountsRepositoryFactory implements Factory<BudgetInsightAccountsRepository> {

  /**
   * Same argument set and order as the account providers, but routed to
   * createCredentialsRepository.
   */
  public static BudgetInsightAccountsRepository provideRepository(
          ConsentRepositoryFactory module,
          CacheManager cacheManager,
          DataSourceFactory dataSourceFactory,
          RequestFactory requestFactory,
          ErrorReporter errorReporter,
          VersioningUrlRepository versioningUrlRepository
  ) {
    return Preconditions.checkNotNullFromProvides(module.createCredentialsRepository(
            cacheManager,
            dataSourceFactory,
            requestFactory,
            errorReporter,
            versioningUrlRepository
    ));
  }
}

package fr.lorveto.aggregationrepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.HiddenAccountsRepository;
import fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

/**
 * The HiddenAccountsRepository comes from createAccountsWithBankRepository and needs the account
 * mapper in addition to the usual four dependencies.
 */
public final class HiddenAccountsRepositoryFactory implements Factory<HiddenAccountsRepository> {
  public static HiddenAccountsRepository create(
      DataSourceRepositoryFactory dataSourceRepositoryFactory, RequestFactory requestFactory,
      CacheManager cacheManager, BudgetInsightAccountMapper budgetInsightAccountMapper,
      DataSourceFactory dataSourceFactory, ErrorReporter errorReporter) {
    // Each call asks the module again. Nothing is cached here.
    return Preconditions.checkNotNullFromProvides(dataSourceRepositoryFactory.createAccountsWithBankRepository(requestFactory, cacheManager, budgetInsightAccountMapper, dataSourceFactory, errorReporter));
  }
}

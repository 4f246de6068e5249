/*
 * Supplies the HiddenAccountsRepository by calling createAccountsWithBankRepository on a
 * DataSourceRepositoryFactory. It takes the same five inputs as AggregationRepositoryFactory, the
 * account mapper included, but sends them to a different create method.
 */
package fr.lorveto.aggregationrepository;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.HiddenAccountsRepository;
import fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class HiddenAccountsRepositoryFactory implements Factory<HiddenAccountsRepository> {
  public final DataSourceRepositoryFactory dataSourceRepositoryFactory;
  public final Provider<RequestFactory> requestFactoryProvider;
  public final Provider<CacheManager> cacheManagerProvider;
  /**
   * Yields the account mapper, the type BellaRenTransformerFactory builds from a
   * LocalDateConverter.
   */
  public final Provider<BudgetInsightAccountMapper> budgetInsightAccountMapperProvider;
  public final Provider<DataSourceFactory> dataSourceFactoryProvider;
  public final Provider<ErrorReporter> errorReporterProvider;

  public HiddenAccountsRepositoryFactory(DataSourceRepositoryFactory dataSourceRepositoryFactory, Provider<RequestFactory> requestFactoryProvider, Provider<CacheManager> cacheManagerProvider, Provider<BudgetInsightAccountMapper> budgetInsightAccountMapperProvider, Provider<DataSourceFactory> dataSourceFactoryProvider, Provider<ErrorReporter> errorReporterProvider) {
    this.dataSourceRepositoryFactory = dataSourceRepositoryFactory;
    this.requestFactoryProvider = requestFactoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.budgetInsightAccountMapperProvider = budgetInsightAccountMapperProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public HiddenAccountsRepository get() {
    // All five providers are resolved in order on every call before the static create runs.
    return create(dataSourceRepositoryFactory, requestFactoryProvider.get(), cacheManagerProvider.get(), budgetInsightAccountMapperProvider.get(), dataSourceFactoryProvider.get(), errorReporterProvider.get());
  }

  public static HiddenAccountsRepository create(
      DataSourceRepositoryFactory dataSourceRepositoryFactory, RequestFactory requestFactory,
      CacheManager cacheManager, BudgetInsightAccountMapper budgetInsightAccountMapper,
      DataSourceFactory dataSourceFactory, ErrorReporter errorReporter) {
    // A null from createAccountsWithBankRepository throws a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(dataSourceRepositoryFactory.createAccountsWithBankRepository(requestFactory, cacheManager, budgetInsightAccountMapper, dataSourceFactory, errorReporter));
  }
}

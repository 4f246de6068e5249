/*
 * Supplies the TermsRepository by calling createAggregatedAccountRepository on a
 * DataSourceRepositoryFactory. The inputs are the request factory, cache manager, account mapper,
 * data-source factory and error reporter. Besides get, the class offers a static create that only
 * wraps providers and a static provideTermsRepository that takes resolved values. The account
 * mapper type is what BellaRenTransformerFactory supplies.
 */
package fr.lorveto.aggregationrepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.TermsRepository;
import fr.lorveto.bellaren.network.transformer.BudgetInsightAccountMapper;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

import javax.inject.Provider;

public final class AggregationRepositoryFactory implements Factory<TermsRepository> {
  /**
   * Held directly rather than through a Provider, so the same object serves every get call.
   */
  public final DataSourceRepositoryFactory dataSourceRepositoryFactory;

  public final Provider<RequestFactory> requestFactory;

  public final Provider<CacheManager> cacheManager;

  public final Provider<BudgetInsightAccountMapper> budgetInsightAccountMapper;

  public final Provider<DataSourceFactory> dataSourceFactory;

  public final Provider<ErrorReporter> errorReporter;

  public AggregationRepositoryFactory(DataSourceRepositoryFactory dataSourceRepositoryFactory,
      Provider<RequestFactory> requestFactory, Provider<CacheManager> cacheManager,
      Provider<BudgetInsightAccountMapper> budgetInsightAccountMapper,
      Provider<DataSourceFactory> dataSourceFactory, Provider<ErrorReporter> errorReporter) {
    this.dataSourceRepositoryFactory = dataSourceRepositoryFactory;
    this.requestFactory = requestFactory;
    this.cacheManager = cacheManager;
    this.budgetInsightAccountMapper = budgetInsightAccountMapper;
    this.dataSourceFactory = dataSourceFactory;
    this.errorReporter = errorReporter;
  }

  @Override
  public TermsRepository get() {
    // Each call resolves all five providers in order before delegating; a provider that fails
    // aborts the build.
    return provideTermsRepository(dataSourceRepositoryFactory, requestFactory.get(), cacheManager.get(), budgetInsightAccountMapper.get(), dataSourceFactory.get(), errorReporter.get());
  }

  /**
   * Stores the providers unresolved; nothing is built until get runs.
   */
  public static AggregationRepositoryFactory create(
      DataSourceRepositoryFactory dataSourceRepositoryFactory, Provider<RequestFactory> requestFactory,
      Provider<CacheManager> cacheManager, Provider<BudgetInsightAccountMapper> budgetInsightAccountMapper,
      Provider<DataSourceFactory> dataSourceFactory, Provider<ErrorReporter> errorReporter) {
    return new AggregationRepositoryFactory(dataSourceRepositoryFactory, requestFactory, cacheManager, budgetInsightAccountMapper, dataSourceFactory, errorReporter);
  }

  /**
   * Takes values that are already resolved and needs no factory object; get goes through it too,
   * so both routes build the repository the same way.
   */
  public static TermsRepository provideTermsRepository(
      DataSourceRepositoryFactory dataSourceRepositoryFactory, RequestFactory requestFactory,
      CacheManager cacheManager, BudgetInsightAccountMapper budgetInsightAccountMapper,
      DataSourceFactory dataSourceFactory, ErrorReporter errorReporter) {
    // Result passes through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(dataSourceRepositoryFactory.createAggregatedAccountRepository(requestFactory, cacheManager, budgetInsightAccountMapper, dataSourceFactory, errorReporter));
  }
}

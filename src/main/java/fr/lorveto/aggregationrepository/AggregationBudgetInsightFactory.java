/*
 * Supplies the transaction repository that AggregationModule.createTransactionRepository builds
 * from a cache manager, the shared RequestFactory, the TermsRepository, an operation mapper and an
 * error reporter. get resolves the five providers and forwards them to the static create.
 */
package fr.lorveto.aggregationrepository;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.TermsRepository;
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.BudgetInsightRopRepository;
import fr.lorveto.bellaren.network.repository.budgetinsight.BudgetInsightOperationMapper;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

public final class AggregationBudgetInsightFactory implements Factory<BudgetInsightRopRepository> {
  public final AggregationModule instance;
  public final Provider<CacheManager> cacheManagerProvider;
  public final Provider<RequestFactory> requestFactoryProvider;
  public final Provider<TermsRepository> termsRepositoryProvider;
  /**
   * Yields the operation mapper that becomes createTransactionRepository's fourth argument.
   */
  public final Provider<BudgetInsightOperationMapper> transactionMapperProvider;
  public final Provider<ErrorReporter> errorReporterProvider;

  public AggregationBudgetInsightFactory(AggregationModule instance, Provider<CacheManager> cacheManagerProvider, Provider<RequestFactory> requestFactoryProvider, Provider<TermsRepository> termsRepositoryProvider, Provider<BudgetInsightOperationMapper> transactionMapperProvider, Provider<ErrorReporter> errorReporterProvider) {
    this.instance = instance;
    this.cacheManagerProvider = cacheManagerProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.termsRepositoryProvider = termsRepositoryProvider;
    this.transactionMapperProvider = transactionMapperProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public BudgetInsightRopRepository get() {
    // Providers are asked in the listed order on every call. The TermsRepository comes from its
    // own provider, and AggregationRepositoryFactory is a Factory for that type.
    return create(instance, cacheManagerProvider.get(), requestFactoryProvider.get(), termsRepositoryProvider.get(), transactionMapperProvider.get(), errorReporterProvider.get());
  }

  public static BudgetInsightRopRepository create(AggregationModule instance,
      CacheManager cacheManager, RequestFactory requestFactory, TermsRepository termsRepository,
      BudgetInsightOperationMapper transactionMapper, ErrorReporter errorReporter) {
    // A null from createTransactionRepository throws a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.createTransactionRepository(cacheManager, requestFactory, termsRepository, transactionMapper, errorReporter));
  }
}

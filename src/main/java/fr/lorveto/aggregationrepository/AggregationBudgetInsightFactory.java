package fr.lorveto.aggregationrepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.TermsRepository;
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.BudgetInsightRopRepository;
import fr.lorveto.bellaren.network.repository.budgetinsight.BudgetInsightOperationMapper;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

/**
 * Builds the transaction repository from already-resolved dependencies. Nothing is cached here.
 */
public final class AggregationBudgetInsightFactory implements Factory<BudgetInsightRopRepository> {
  public static BudgetInsightRopRepository create(AggregationModule instance,
      CacheManager cacheManager, RequestFactory requestFactory, TermsRepository termsRepository,
      BudgetInsightOperationMapper transactionMapper, ErrorReporter errorReporter) {
    // The mapper is passed to createTransactionRepository as its transaction mapper.
    return Preconditions.checkNotNullFromProvides(instance.createTransactionRepository(cacheManager, requestFactory, termsRepository, transactionMapper, errorReporter));
  }
}

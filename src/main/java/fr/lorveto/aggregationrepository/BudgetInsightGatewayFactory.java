/*
 * Supplies the past repository from AggregationModule.createPastTransactionRepository. It is built
 * from a cache manager, the RequestFactory, the TermsRepository, an operation mapper and an error
 * reporter. get resolves the providers, the static create only stores them, and
 * providePastRopRepository builds from ready values. RopRepositoryProviderFactory takes this type
 * as its second input.
 */
package fr.lorveto.aggregationrepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.TermsRepository;
import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.BudgetInsightPastRopRepository;
import fr.lorveto.bellaren.network.repository.budgetinsight.BudgetInsightOperationMapper;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

import javax.inject.Provider;

public final class BudgetInsightGatewayFactory implements Factory<BudgetInsightPastRopRepository> {
  /**
   * The module object is held directly and used on every build.
   */
  public final AggregationModule repositoryModule;

  public final Provider<CacheManager> cacheManager;

  public final Provider<RequestFactory> requestFactory;

  public final Provider<TermsRepository> termsRepository;

  public final Provider<BudgetInsightOperationMapper> operationMapper;

  public final Provider<ErrorReporter> errorReporter;

  public BudgetInsightGatewayFactory(AggregationModule repositoryModule,
      Provider<CacheManager> cacheManager, Provider<RequestFactory> requestFactory,
      Provider<TermsRepository> termsRepository, Provider<BudgetInsightOperationMapper> operationMapper,
      Provider<ErrorReporter> errorReporter) {
    this.repositoryModule = repositoryModule;
    this.cacheManager = cacheManager;
    this.requestFactory = requestFactory;
    this.termsRepository = termsRepository;
    this.operationMapper = operationMapper;
    this.errorReporter = errorReporter;
  }

  @Override
  public BudgetInsightPastRopRepository get() {
    // Resolves the five providers in declaration order on each call; a provider that throws stops
    // the build before the module runs.
    return providePastRopRepository(repositoryModule, cacheManager.get(), requestFactory.get(), termsRepository.get(), operationMapper.get(), errorReporter.get());
  }

  /**
   * Only stores the providers; no dependency is resolved until get runs.
   */
  public static BudgetInsightGatewayFactory create(AggregationModule repositoryModule,
      Provider<CacheManager> cacheManager, Provider<RequestFactory> requestFactory,
      Provider<TermsRepository> termsRepository, Provider<BudgetInsightOperationMapper> operationMapper,
      Provider<ErrorReporter> errorReporter) {
    return new BudgetInsightGatewayFactory(repositoryModule, cacheManager, requestFactory, termsRepository, operationMapper, errorReporter);
  }

  /**
   * Takes the same inputs as the repository AggregationBudgetInsightFactory builds but sends them
   * to createPastTransactionRepository instead of createTransactionRepository.
   */
  public static BudgetInsightPastRopRepository providePastRopRepository(
      AggregationModule instance, CacheManager cacheManager, RequestFactory requestFactory,
      TermsRepository termsRepository, BudgetInsightOperationMapper operationMapper,
      ErrorReporter errorReporter) {
    // Result passes through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.createPastTransactionRepository(cacheManager, requestFactory, termsRepository, operationMapper, errorReporter));
  }
}

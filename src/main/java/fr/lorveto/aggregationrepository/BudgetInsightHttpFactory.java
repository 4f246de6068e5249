/*
 * Supplies the account repository from AggregationModule.createAccountRepository using only a
 * cache manager, the RequestFactory and an error reporter. ComptesRepositoryFactory hands this
 * type to chooseModifyAccountNameRepository as one of its candidates.
 */
package fr.lorveto.aggregationrepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.aggregationrepository.infrastructure.http.budgetinsight.BudgetInsightAccountRepository;
import fr.lorveto.shared.android.network.cache.CacheManager;
import fr.lorveto.shared.android.network.exception.ErrorReporter;

import javax.inject.Provider;

public final class BudgetInsightHttpFactory implements Factory<BudgetInsightAccountRepository> {
  public final AggregationModule repositoryModule;

  public final Provider<CacheManager> cacheManager;

  public final Provider<RequestFactory> requestFactory;

  public final Provider<ErrorReporter> errorReporter;

  public BudgetInsightHttpFactory(AggregationModule repositoryModule,
      Provider<CacheManager> cacheManager, Provider<RequestFactory> requestFactory,
      Provider<ErrorReporter> errorReporter) {
    this.repositoryModule = repositoryModule;
    this.cacheManager = cacheManager;
    this.requestFactory = requestFactory;
    this.errorReporter = errorReporter;
  }

  @Override
  public BudgetInsightAccountRepository get() {
    // The three providers are resolved in order on every call before the module runs.
    return provideAccountRepository(repositoryModule, cacheManager.get(), requestFactory.get(), errorReporter.get());
  }

  /**
   * Wraps the providers without resolving any of them.
   */
  public static BudgetInsightHttpFactory create(AggregationModule repositoryModule,
      Provider<CacheManager> cacheManager, Provider<RequestFactory> requestFactory,
      Provider<ErrorReporter> errorReporter) {
    return new BudgetInsightHttpFactory(repositoryModule, cacheManager, requestFactory, errorReporter);
  }

  /**
   * Takes ready values and is shared by get; a null from createAccountRepository throws a
   * NullPointerException here.
   */
  public static BudgetInsightAccountRepository provideAccountRepository(
      AggregationModule instance, CacheManager cacheManager, RequestFactory requestFactory,
      ErrorReporter errorReporter) {
    // Result passes through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.createAccountRepository(cacheManager, requestFactory, errorReporter));
  }
}

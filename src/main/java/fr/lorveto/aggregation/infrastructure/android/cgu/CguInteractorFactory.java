/*
 * Builds an AggregationCguInteractor from nine dependencies passed to
 * CguModule.createCguInteractor. Most of these types are yielded by other shown factories:
 * CguUrlProvider by BnpHttpServiceFactory, CguVersionProvider by CguRepositoryFactory,
 * AggregationCguRepository by BnpHttpClientFactory and UpdateBnpHttpClientFactory,
 * LastBnpCguVersionProvider by UpdateHttpServiceFactory, CguAcceptor by CguLocalRepositoryFactory,
 * BudgetInsightTokenProvider by BudgetInsightInteractorFactory, and CleanUserDataRepository by two
 * factories. get() resolves all nine providers in field order and hands them to the static
 * provideCguInteractor. Nothing is kept between calls.
 */
package fr.lorveto.aggregation.infrastructure.android.cgu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.aggregation.interactor.budgetinsight.BudgetInsightTokenProvider;
import fr.lorveto.aggregation.interactor.cgu.AggregationCguInteractor;
import fr.lorveto.aggregation.repository.CleanUserDataRepository;
import fr.lorveto.aggregation.repository.cgu.CguAcceptor;
import fr.lorveto.aggregation.repository.cgu.CguVersionProvider;
import fr.lorveto.aggregationrepository.infrastructure.http.LastBnpCguVersionProvider;
import fr.lorveto.aggregationrepository.infrastructure.http.bnp.AggregationCguRepository;
import fr.lorveto.aggregationrepository.infrastructure.http.bnp.CguUrlProvider;
import fr.lorveto.shared.android.network.datasource.apim.ApimTokenProvider;
import fr.lorveto.shared.session.SessionStore;
import javax.inject.Provider;

public final class CguInteractorFactory implements Factory<AggregationCguInteractor> {

  private final CguModule module;
  private final Provider<CguUrlProvider> bnpHttpServiceProvider;
  private final Provider<CguVersionProvider> cguRepositoryProvider;
  private final Provider<AggregationCguRepository> bnpHttpClientProvider;
  private final Provider<LastBnpCguVersionProvider> updateHttpServiceProvider;
  private final Provider<CguAcceptor> notifierRepositoryProvider;
  private final Provider<SessionStore> sessionInfoRepositoryProvider;
  /**
   * The ApimTokenProvider arrives as authRepositoryProvider and is passed on as
   * apiManagerApiRepository. Only its position, the seventh argument, ties the two names together.
   */
  private final Provider<ApimTokenProvider> authRepositoryProvider;
  private final Provider<BudgetInsightTokenProvider> authInteractorProvider;
  private final Provider<CleanUserDataRepository> aggregationRepositoryProvider;

  public CguInteractorFactory(
      CguModule module,
      Provider<CguUrlProvider> bnpHttpServiceProvider,
      Provider<CguVersionProvider> cguRepositoryProvider,
      Provider<AggregationCguRepository> bnpHttpClientProvider,
      Provider<LastBnpCguVersionProvider> updateHttpServiceProvider,
      Provider<CguAcceptor> notifierRepositoryProvider,
      Provider<SessionStore> sessionInfoRepositoryProvider,
      Provider<ApimTokenProvider> authRepositoryProvider,
      Provider<BudgetInsightTokenProvider> authInteractorProvider,
      Provider<CleanUserDataRepository> aggregationRepositoryProvider) {
    this.module = module;
    this.bnpHttpServiceProvider = bnpHttpServiceProvider;
    this.cguRepositoryProvider = cguRepositoryProvider;
    this.bnpHttpClientProvider = bnpHttpClientProvider;
    this.updateHttpServiceProvider = updateHttpServiceProvider;
    this.notifierRepositoryProvider = notifierRepositoryProvider;
    this.sessionInfoRepositoryProvider = sessionInfoRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.aggregationRepositoryProvider = aggregationRepositoryProvider;
  }

  /**
   * Resolution runs left to right through the nine providers. A failure in an earlier one stops
   * the later ones, and the module is never reached.
   */
  @Override public AggregationCguInteractor get() {
    return provideCguInteractor(module, bnpHttpServiceProvider.get(), cguRepositoryProvider.get(), bnpHttpClientProvider.get(), updateHttpServiceProvider.get(), notifierRepositoryProvider.get(), sessionInfoRepositoryProvider.get(), authRepositoryProvider.get(), authInteractorProvider.get(), aggregationRepositoryProvider.get());
  }

  /**
   * Field and parameter names differ, for example bnpHttpServiceProvider becomes cguUrlProvider
   * and aggregationRepositoryProvider becomes cleanUserDataInteractor, so arguments are matched by
   * position alone. A null result from createCguInteractor raises a NullPointerException in
   * checkNotNullFromProvides.
   */
  public static AggregationCguInteractor provideCguInteractor(CguModule instance,
      CguUrlProvider cguUrlProvider,
      CguVersionProvider cguVersionProvider,
      AggregationCguRepository aggregationCguRepository,
      LastBnpCguVersionProvider lastBnpCguVersionProvider,
      CguAcceptor cguAcceptor,
      SessionStore sessionStore,
      ApimTokenProvider apiManagerApiRepository,
      BudgetInsightTokenProvider authInteractor,
      CleanUserDataRepository cleanUserDataInteractor) {
    // The module's return value is passed through Preconditions.checkNotNullFromProvides before it reaches the graph.
    return Preconditions.checkNotNullFromProvides(instance.createCguInteractor(cguUrlProvider, cguVersionProvider, aggregationCguRepository, lastBnpCguVersionProvider, cguAcceptor, sessionStore, apiManagerApiRepository, authInteractor, cleanUserDataInteractor));
  }
}

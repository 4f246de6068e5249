/*
 * Supplies a BudgetInsightTokenProvider built by CguModule.createBudgetInsightAuthInteractor from
 * a TokenRepository, the SessionStore and a TokenGenerator. Instances come either from the
 * constructor or from create(). get() resolves the three providers each time before calling the
 * static provideBudgetInsightInteractor. The module and providers sit in public final fields, so
 * other code can read them but cannot replace them.
 */
package fr.lorveto.aggregation.infrastructure.android.cgu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.aggregation.interactor.budgetinsight.BudgetInsightTokenProvider;
import fr.lorveto.shared.android.network.TokenGenerator;
import fr.lorveto.shared.repository.TokenRepository;
import fr.lorveto.shared.session.SessionStore;
import javax.inject.Provider;

public final class BudgetInsightInteractorFactory implements Factory<BudgetInsightTokenProvider> {

  public final CguModule module;
  /**
   * SharedRepositoryFactory in this package is the shown factory that yields a TokenRepository.
   */
  public final Provider<TokenRepository> repositoryProvider;
  public final Provider<SessionStore> sessionProvider;
  public final Provider<TokenGenerator> networkProvider;

  public BudgetInsightInteractorFactory(
      CguModule module,
      Provider<TokenRepository> repositoryProvider,
      Provider<SessionStore> sessionProvider,
      Provider<TokenGenerator> networkProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.networkProvider = networkProvider;
  }

  @Override public BudgetInsightTokenProvider get() {
    return provideBudgetInsightInteractor(module, repositoryProvider.get(), sessionProvider.get(), networkProvider.get());
  }

  /**
   * Only wraps the providers; none of them is resolved until get() runs.
   */
  public static BudgetInsightInteractorFactory create(CguModule module,
      Provider<TokenRepository> repositoryProvider, Provider<SessionStore> sessionProvider,
      Provider<TokenGenerator> networkProvider) {
    return new BudgetInsightInteractorFactory(module, repositoryProvider, sessionProvider, networkProvider);
  }

  /**
   * A null from createBudgetInsightAuthInteractor makes checkNotNullFromProvides throw a
   * NullPointerException.
   */
  public static BudgetInsightTokenProvider provideBudgetInsightInteractor(
      CguModule instance, TokenRepository repository, SessionStore sessionStore,
      TokenGenerator networkProvider) {
    // The result is passed through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.createBudgetInsightAuthInteractor(repository, sessionStore, networkProvider));
  }
}

/*
 * Dagger factory that yields an AccountsInteractor2 by calling
 * HomeInteractorModule.provideAccountDetailsInteractor with an account repository, session store,
 * terms repository and quick-actions config taken from providers. get pulls fresh values from all
 * four providers on each call and delegates to the static provide method. That static method can
 * also be called directly with ready objects. Nothing is cached, so every get yields whatever the
 * module returns for that call.
 */
package fr.lorveto.android.common.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.aggregation.repository.TermsRepository;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.comptes.interactors.QuickActionsConfig;
import fr.lorveto.shared.repository.AccountRepository;
import fr.lorveto.shared.session.SessionStore;

import javax.inject.Provider;

public final class AccountDetailsInteractorFactory implements Factory<AccountsInteractor2> {
  public final HomeInteractorModule module;

  public final Provider<AccountRepository> repositoryProvider;

  public final Provider<SessionStore> sessionProvider;

  /**
   * Supplies the TermsRepository given as the module's third argument.
   */
  public final Provider<TermsRepository> aggregationProvider;

  /**
   * Supplies the QuickActionsConfig given as the module's fourth argument.
   */
  public final Provider<QuickActionsConfig> interactorProvider;

  public AccountDetailsInteractorFactory(
      HomeInteractorModule module, Provider<AccountRepository> repositoryProvider,
      Provider<SessionStore> sessionProvider, Provider<TermsRepository> aggregationProvider,
      Provider<QuickActionsConfig> interactorProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.aggregationProvider = aggregationProvider;
    this.interactorProvider = interactorProvider;
  }

  public static AccountDetailsInteractorFactory create(
      HomeInteractorModule module, Provider<AccountRepository> repositoryProvider,
      Provider<SessionStore> sessionProvider, Provider<TermsRepository> aggregationProvider,
      Provider<QuickActionsConfig> interactorProvider) {
    return new AccountDetailsInteractorFactory(module, repositoryProvider, sessionProvider,
        aggregationProvider, interactorProvider);
  }

  public static AccountsInteractor2 provideAccountDetailsInteractorInstance(
      HomeInteractorModule instance, AccountRepository repository, SessionStore session,
      TermsRepository aggregation, QuickActionsConfig interactor) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so null
    // never reaches dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountDetailsInteractor(repository, session, aggregation, interactor));
  }

  @Override
  public AccountsInteractor2 get() {
    return provideAccountDetailsInteractorInstance(module, repositoryProvider.get(),
        sessionProvider.get(), aggregationProvider.get(), interactorProvider.get());
  }
}

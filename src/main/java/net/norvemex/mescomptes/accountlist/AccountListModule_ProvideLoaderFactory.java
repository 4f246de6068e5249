/*
 * Dagger factory for the account list loader. Each get() reads every provider again and calls the
 * module, which builds a new AsyncAccountListLoader around a new AccountListLoaderImpl. The static
 * provideLoader takes the view as Object and casts it to AccountsView before calling the module.
 */
package net.norvemex.mescomptes.accountlist;

import android.content.res.Resources;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import fr.lorveto.comptes.interactors.AccountsInteractor;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.shared.session.SessionStore;

public final class AccountListModule_ProvideLoaderFactory implements dagger.internal.Factory<AccountListLoader> {
  private final AccountListModule module;

  private final Provider<Executor> executorProvider;

  private final Provider<AccountsInteractor> accountsInteractorProvider;

  private final Provider<AccountsView> viewProvider;

  private final Provider<ErrorProvider> errorProvider;

  private final Provider<SessionStore> sessionProvider;

  private final Provider<Resources> resourcesProvider;

  public AccountListModule_ProvideLoaderFactory(AccountListModule module,
      Provider<Executor> executorProvider, Provider<AccountsInteractor> accountsInteractorProvider,
      Provider<AccountsView> viewProvider, Provider<ErrorProvider> errorProvider,
      Provider<SessionStore> sessionProvider, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.accountsInteractorProvider = accountsInteractorProvider;
    this.viewProvider = viewProvider;
    this.errorProvider = errorProvider;
    this.sessionProvider = sessionProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public AccountListLoader get() {
    // Providers are read in constructor order; an unscoped provider yields a new instance on every
    // get().
    return provideLoader(module, executorProvider.get(), accountsInteractorProvider.get(), viewProvider.get(), errorProvider.get(), sessionProvider.get(), resourcesProvider.get());
  }

  /**
   * A view argument that is not an AccountsView makes the cast throw ClassCastException before the
   * module runs.
   */
  public static AccountListLoader provideLoader(AccountListModule instance, Executor executor,
      AccountsInteractor accountsInteractor, Object view, ErrorProvider errorProvider,
      SessionStore session, Resources resources) {
    // The result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLoader(executor, accountsInteractor, (AccountsView) view, errorProvider, session, resources));
  }
}

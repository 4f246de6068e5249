/*
 * Dagger factory for AccountDisplayMapper. Each get() pulls an AccountEligibility from its
 * provider and builds a new mapper, so nothing is cached here.
 */
package net.norvemex.mescomptes.accountlist;

import javax.inject.Provider;

import fr.lorveto.comptes.interactors.AccountEligibility;

public final class AccountDisplayMapper_Factory implements dagger.internal.Factory<AccountDisplayMapper> {
  private final Provider<AccountEligibility> accountInteractorProvider;

  public AccountDisplayMapper_Factory(Provider<AccountEligibility> accountInteractorProvider) {
    this.accountInteractorProvider = accountInteractorProvider;
  }

  @Override
  public AccountDisplayMapper get() {
    return newInstance(accountInteractorProvider.get());
  }

  /**
   * Static path that skips the provider, for callers already holding the interactor.
   */
  public static AccountDisplayMapper newInstance(AccountEligibility accountInteractor) {
    return new AccountDisplayMapper(accountInteractor);
  }
}

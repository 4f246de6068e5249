/*
 * Module method that builds an AccountsInteractor2 for account details, creating a new instance on
 * each call.
 */
package fr.lorveto.android.common.home;

import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.comptes.interactors.QuickActionsConfig;
import fr.lorveto.aggregation.repository.TermsRepository;
import fr.lorveto.shared.repository.AccountRepository;
import fr.lorveto.shared.session.SessionStore;

public class HomeInteractorModule {

  public AccountsInteractor2 provideAccountDetailsInteractor(
      AccountRepository accountRepository, SessionStore sessionStore,
      TermsRepository termsRepository, QuickActionsConfig quickActionsConfig) {
    // The constructor takes its arguments in a different order from this method: repository,
    // terms, quick actions, then session.
    return new AccountsInteractor2(accountRepository, termsRepository, quickActionsConfig,
        sessionStore);
  }

}

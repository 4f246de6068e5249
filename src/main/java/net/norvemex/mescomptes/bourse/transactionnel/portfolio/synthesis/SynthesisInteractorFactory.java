/*
 * Supplies the AccountDetailsInteractor used by the synthesis screen's account name presenter.
 * provideInteractor passes the account update repository and the AccountsInteractor2 to
 * SynthesisModule.createModifyAccountNameInteractor in that order, and it returns the module's
 * result only when it is non-null.
 */
package net.norvemex.mescomptes.bourse.transactionnel.portfolio.synthesis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.comptes.interactors.AccountDetailsInteractor;
import fr.lorveto.comptes.interactors.AccountsInteractor2;
import fr.lorveto.comptes.repository.AccountUpdateRepository;

public final class SynthesisInteractorFactory implements Factory<AccountDetailsInteractor> {
  @Override
  public AccountDetailsInteractor get() {
    return provideInteractor(null, null, null);
  }

  /**
   * The module does the creation; the result passes through Preconditions.checkNotNullFromProvides before being returned.
   */
  public static AccountDetailsInteractor provideInteractor(SynthesisModule instance,
      AccountUpdateRepository accountUpdateRepository, AccountsInteractor2 accountsInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.createModifyAccountNameInteractor(accountUpdateRepository, accountsInteractor));
  }
}

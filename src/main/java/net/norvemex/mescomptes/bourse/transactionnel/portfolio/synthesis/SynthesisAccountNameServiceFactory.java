/*
 * Builds the AccountNamePresenter for the synthesis screen by handing its executor, account
 * details interactor, error provider, unique string list and account name view to
 * SynthesisModule.createModifyAccountNamePresenter.
 */
package net.norvemex.mescomptes.bourse.transactionnel.portfolio.synthesis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.UniqueStringList;
import fr.lorveto.android.common.account.name.AccountNamePresenter;
import fr.lorveto.android.common.account.name.AccountNameView;
import fr.lorveto.comptes.interactors.AccountDetailsInteractor;
import fr.lorveto.core.common.ErrorProvider;

import java.util.concurrent.Executor;

public final class SynthesisAccountNameServiceFactory implements Factory<AccountNamePresenter> {
  @Override
  public AccountNamePresenter get() {
    return provideAccountNameService(null, null, null, null, null, null);
  }

  public static AccountNamePresenter provideAccountNameService(SynthesisModule instance,
      Executor executor, AccountDetailsInteractor interactor, ErrorProvider errorProvider,
      UniqueStringList uniqueStringList, AccountNameView view) {
    // The five arguments are passed on in their given order. A null result from the module makes
    // checkNotNullFromProvides throw a NullPointerException instead of returning.
    return Preconditions.checkNotNullFromProvides(
        instance.createModifyAccountNamePresenter(executor, interactor, errorProvider, uniqueStringList, view));
  }
}

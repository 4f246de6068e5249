/*
 * Static provider that asks DivisionInteractorFactory to build a DivisionAccountsInteractor from
 * an AccountsInteractor, failing with NullPointerException if that call returns null.
 */
package fr.lorveto.android.common.hubsavings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.comptes.interactors.AccountsInteractor;
import fr.lorveto.core.interactors.hubsavings.division.DivisionAccountsInteractor;

public final class DivisionInteractorFactory2 {
  public static DivisionAccountsInteractor provideDivisionInteractor(
      DivisionInteractorFactory instance, AccountsInteractor accountsInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.createDivisionInteractor(accountsInteractor));
  }
}

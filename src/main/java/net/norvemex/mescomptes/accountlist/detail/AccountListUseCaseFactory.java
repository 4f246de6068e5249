/*
 * Supplies an AccountTabTypeResolver built by the module from the accounts interactor and the
 * feature flipper.
 */
package net.norvemex.mescomptes.accountlist.detail;

import fr.lorveto.comptes.interactors.AccountsInteractor;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

public final class AccountListUseCaseFactory {

  public static AccountTabTypeResolver provideAccountTabTypeResolver(
      AccountListModule module,
      AccountsInteractor accountsInteractor,
      FeatureFlipper featureFlipper) {
    AccountTabTypeResolver provided =
        module.createAccountTabTypeResolver(accountsInteractor, featureFlipper);
    // A null result from the module throws a NullPointerException here rather than reaching
    // callers.
    return dagger.internal.Preconditions.checkNotNullFromProvides(provided);
  }
}

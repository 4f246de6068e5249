/*
 * Takes the TransferView straight from AccountModule.getView, so the module itself, not a separate
 * holder, is the view source; a null view fails with NullPointerException.
 */
package fr.lorveto.pisp.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.pisp.account.infrastructure.TransferView;

public final class AccountInfrastructureFactory {
  /**
   * Returns the module's getView result, wrapped by Preconditions.checkNotNullFromProvides.
   */
  public static TransferView provideAccountInfrastructure(AccountModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getView());
  }
}

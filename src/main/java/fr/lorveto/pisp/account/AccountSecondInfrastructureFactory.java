package fr.lorveto.pisp.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.pisp.account.infrastructure.AccountListView;

/**
 * Binding for AccountListView. It is taken from PispAccountSelectorModule.
 */
public final class AccountSecondInfrastructureFactory {
  /**
   * Returns the holder's getView result, wrapped by Preconditions.checkNotNullFromProvides.
   */
  public static AccountListView provideAccountSecondInfrastructure(PispAccountSelectorModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getView());
  }
}

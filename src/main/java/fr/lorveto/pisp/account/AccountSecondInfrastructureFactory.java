package fr.lorveto.pisp.account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.pisp.account.infrastructure.AccountListView;

/**
 * Binding for AccountListView. It is taken from AccountViewHolder.
 */
public final class AccountSecondInfrastructureFactory
    implements Factory<AccountListView> {
  /**
   * Returns the holder's getView result, wrapped by Preconditions.e.
   */
  public static AccountListView provideAccountSecondInfrastructure(AccountViewHolder instance) {
    return Preconditions.e(instance.getView());
  }
}

/*
 * Sits in the repository package yet hands out the WithdrawalView from
 * PersonalLoanWithdrawalViewHolder, so a null view fails immediately with NullPointerException
 * instead of surfacing later.
 */
package fr.lorveto.personalloan.subscription.withdrawal.repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.personalloan.subscription.withdrawal.infrastructure.WithdrawalView;

public final class WithdrawalInfrastructureFactory {
  /**
   * Returns the holder's getView result, wrapped by Preconditions.checkNotNullFromProvides.
   */
  public static WithdrawalView provideWithdrawalInfrastructure(
      PersonalLoanWithdrawalViewHolder instance) {
    return Preconditions.checkNotNullFromProvides(instance.getView());
  }
}

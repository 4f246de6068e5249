/*
 * One static setter that stores a WithdrawalController in the controller field of a
 * PersonalLoanNonPokaStepWithdrawalFragment, replacing any earlier value.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.subscription.withdrawal;

import fr.lorveto.personalloan.subscription.withdrawal.infrastructure.WithdrawalController;

public final class NonPokaWithdrawalInjector {
  public static void injectWithdrawalRepository(
      final PersonalLoanNonPokaStepWithdrawalFragment instance,
      final WithdrawalController controller) {
    instance.controller = controller;
  }
}

/*
 * Static setters for a PersonalLoanSubscriptionStepWithdrawalFragment that store the analytics
 * tracker in analyticsDelegate and the WithdrawalController in controller, each as a single
 * assignment.
 */
package net.norvemex.mescomptes.personalloan.subscription.withdrawal;

import fr.lorveto.personalloan.common.AnalyticsTracker;
import fr.lorveto.personalloan.subscription.withdrawal.infrastructure.WithdrawalController;

public final class SubscriptionWithdrawalInjector {
  public static void injectCommonService(final PersonalLoanSubscriptionStepWithdrawalFragment instance,
      final AnalyticsTracker analyticsTracker) {
    instance.analyticsDelegate = analyticsTracker;
  }

  public static void injectWithdrawalRepository(final PersonalLoanSubscriptionStepWithdrawalFragment instance,
      final WithdrawalController controller) {
    // The same WithdrawalController type is also set on the non-Poka withdrawal fragment.
    instance.controller = controller;
  }
}

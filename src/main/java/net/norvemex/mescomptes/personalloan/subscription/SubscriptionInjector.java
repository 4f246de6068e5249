/*
 * One static setter that stores an AnalyticsTracker in the analyticsDelegate field of a
 * PersonalLoanSubscriptionActivity.
 */
package net.norvemex.mescomptes.personalloan.subscription;

import fr.lorveto.personalloan.common.AnalyticsTracker;

public final class SubscriptionInjector {
  public static void injectCommonService(final PersonalLoanSubscriptionActivity instance,
      final AnalyticsTracker analyticsTracker) {
    instance.analyticsDelegate = analyticsTracker;
  }
}

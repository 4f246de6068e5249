/*
 * Static setters that assign three collaborators to a PersonalLoanSubscriptionRecapFragment: the
 * analytics tracker, the secondary action handler and the actions bridge. They follow the non-Poka
 * recap setters, but take the secondary handler and write the tracker into analyticsTracker rather
 * than analyticsDelegate.
 */
package net.norvemex.mescomptes.personalloan.subscription.recap;

import fr.lorveto.personalloan.common.AnalyticsTracker;
import fr.lorveto.personalloan.subscription.recap.infrastructure.RecapActionsBridge;
import fr.lorveto.personalloan.subscription.recap.infrastructure.RecapSecondaryActionHandler;

public final class SubscriptionRecapInjector {
  public static void injectCommonService(final PersonalLoanSubscriptionRecapFragment instance,
      final AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectRecapRepository(
      final PersonalLoanSubscriptionRecapFragment instance,
      final RecapSecondaryActionHandler recapSecondaryActionHandler) {
    instance.controller = recapSecondaryActionHandler;
  }

  public static void injectRecapGateway(
      final PersonalLoanSubscriptionRecapFragment instance,
      final RecapActionsBridge recapActionsBridge) {
    // The bridge goes into pdfController, as on the non-Poka recap fragment.
    instance.pdfController = recapActionsBridge;
  }
}

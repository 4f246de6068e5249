/*
 * Static setters that each write one collaborator into a field of a
 * PersonalLoanNonPokaStepRecapFragment: the analytics tracker, the primary action handler and the
 * actions bridge.
 */
package net.norvemex.mescomptes.personalloan.nonpoka.subscription.recap;

import fr.lorveto.personalloan.common.AnalyticsTracker;
import fr.lorveto.personalloan.subscription.recap.infrastructure.RecapActionsBridge;
import fr.lorveto.personalloan.subscription.recap.infrastructure.RecapPrimaryActionHandler;

public final class NonPokaRecapInjector {
  public static void injectSessionService(
      final PersonalLoanNonPokaStepRecapFragment instance,
      final AnalyticsTracker analyticsTracker) {
    instance.analyticsDelegate = analyticsTracker;
  }

  public static void injectRecapRepository(
      final PersonalLoanNonPokaStepRecapFragment instance,
      final RecapPrimaryActionHandler primaryActionHandler) {
    instance.controller = primaryActionHandler;
  }

  public static void injectRecapGateway(
      final PersonalLoanNonPokaStepRecapFragment instance,
      final RecapActionsBridge actionsBridge) {
    // The actions bridge goes into the field named pdfController, and each call overwrites that
    // field.
    instance.pdfController = actionsBridge;
  }
}

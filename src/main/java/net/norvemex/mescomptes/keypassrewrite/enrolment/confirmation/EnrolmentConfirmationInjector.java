/*
 * Assigns the analytics view model to the confirmation activity's analyticsViewModel field by
 * plain assignment; EnrolmentConfirmationComponent.injectMembers calls it as its final step.
 */
package net.norvemex.mescomptes.keypassrewrite.enrolment.confirmation;

import fr.lorveto.keypass.rewrite.viewmodel.analytics.AnalyticsViewModel;

public final class EnrolmentConfirmationInjector {
  public static void injectAnalyticsViewModel(
      KeypassRewriteEnrolmentConfirmationActivity instance,
      AnalyticsViewModel analyticsViewModel) {
    instance.analyticsViewModel = analyticsViewModel;
  }
}

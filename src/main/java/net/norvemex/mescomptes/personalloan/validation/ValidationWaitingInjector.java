/*
 * Static setters for a PersonalLoanValidationWaitingActivity that store the analytics tracker in
 * analyticsDelegate and a SaveChoicesTrigger in controller.
 */
package net.norvemex.mescomptes.personalloan.validation;

import fr.lorveto.personalloan.common.AnalyticsTracker;
import fr.lorveto.personalloan.validation.infrastructure.SaveChoicesTrigger;

public final class ValidationWaitingInjector {
  public static void injectCommonService(
      final PersonalLoanValidationWaitingActivity instance,
      final AnalyticsTracker analyticsTracker) {
    instance.analyticsDelegate = analyticsTracker;
  }

  public static void injectValidationRepository(
      final PersonalLoanValidationWaitingActivity instance,
      final SaveChoicesTrigger saveChoicesTrigger) {
    // Each call overwrites controller, and the value passed is not checked.
    instance.controller = saveChoicesTrigger;
  }
}

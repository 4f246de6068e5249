/*
 * Static setters for a PersonalLoanInsuranceDisclaimerActivity: one stores the analytics tracker
 * in analyticsDelegate, and the other stores the DisclaimerController in controller.
 */
package net.norvemex.mescomptes.personalloan.subscription.insurance.disclaimer;

import fr.lorveto.personalloan.common.AnalyticsTracker;
import fr.lorveto.personalloan.subscription.disclaimer.infrastructure.DisclaimerController;

public final class InsuranceDisclaimerInjector {
  public static void injectCommonService(
      final PersonalLoanInsuranceDisclaimerActivity instance,
      final AnalyticsTracker analyticsTracker) {
    instance.analyticsDelegate = analyticsTracker;
  }

  public static void injectDisclaimerRepository(
      final PersonalLoanInsuranceDisclaimerActivity instance,
      final DisclaimerController disclaimerController) {
    // Like the tracker setter, this only assigns the field and makes no null check.
    instance.controller = disclaimerController;
  }
}

/*
 * Static setters for a PersonalLoanUpdateSimulationActivity: one stores the analytics tracker in
 * analyticsDelegate, and the other stores an AmountPresenter in controller.
 */
package net.norvemex.mescomptes.personalloan.updatesimulation;

import fr.lorveto.personalloan.common.AnalyticsTracker;
import fr.lorveto.personalloan.updatesimulation.infrastructure.AmountPresenter;

public final class UpdateSimulationInjector {
  public static void injectCommonService(
      final PersonalLoanUpdateSimulationActivity instance,
      final AnalyticsTracker analyticsTracker) {
    instance.analyticsDelegate = analyticsTracker;
  }

  public static void injectUpdateSimulationRepository(
      final PersonalLoanUpdateSimulationActivity instance,
      final AmountPresenter amountPresenter) {
    // The controller field takes the AmountPresenter as given, and a second call replaces it.
    instance.controller = amountPresenter;
  }
}

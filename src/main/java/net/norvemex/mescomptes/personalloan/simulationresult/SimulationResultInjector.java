/*
 * Static setters for a PersonalLoanSimulationResultActivity that store the analytics tracker in
 * analyticsDelegate and the SimulationResultInteractors value in controller, one field per call.
 */
package net.norvemex.mescomptes.personalloan.simulationresult;

import fr.lorveto.personalloan.common.AnalyticsTracker;
import fr.lorveto.personalloan.common.simulationresult.infrastructure.SimulationResultInteractors;

public final class SimulationResultInjector {
  public static void injectCommonService(final PersonalLoanSimulationResultActivity instance,
      final AnalyticsTracker analyticsTracker) {
    instance.analyticsDelegate = analyticsTracker;
  }

  public static void injectSimulationResultRepository(
      final PersonalLoanSimulationResultActivity instance,
      final SimulationResultInteractors simulationResultInteractors) {
    // A later call replaces the controller set by an earlier one.
    instance.controller = simulationResultInteractors;
  }
}

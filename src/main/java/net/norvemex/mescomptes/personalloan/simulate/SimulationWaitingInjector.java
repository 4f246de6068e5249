/*
 * Static setters for a PersonalLoanSimulationWaitingActivity: one writes the analytics tracker
 * into analyticsDelegate, and the other writes the simulation interactor presenter into
 * controller.
 */
package net.norvemex.mescomptes.personalloan.simulate;

import fr.lorveto.personalloan.common.AnalyticsTracker;
import fr.lorveto.personalloan.simulation.infrastructure.SimulationInteractorPresenter;

public final class SimulationWaitingInjector {
  public static void injectCommonService(
      final PersonalLoanSimulationWaitingActivity instance,
      final AnalyticsTracker analyticsTracker) {
    instance.analyticsDelegate = analyticsTracker;
  }

  public static void injectSimulationRepository(
      final PersonalLoanSimulationWaitingActivity instance,
      final SimulationInteractorPresenter simulationInteractorPresenter) {
    // Each call overwrites controller, so the activity sees the last presenter passed.
    instance.controller = simulationInteractorPresenter;
  }
}

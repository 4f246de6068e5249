/*
 * Static setters that write three collaborators into a PersonalLoanValidateSimulationActivity: the
 * advisor call consent view model, the analytics tracker and the simulation interactor forwarder.
 * Each setter touches only its own field, so the three can run in any order.
 */
package net.norvemex.mescomptes.personalloan.simulate;

import fr.lorveto.personalloan.advisorcallconsent.presentation.AdvisorCallConsentViewModel;
import fr.lorveto.personalloan.common.AnalyticsTracker;
import fr.lorveto.personalloan.poka.infrastructure.SimulationInteractorForwarder;

public final class ValidateSimulationInjector {
  public static void injectAdvisorCallConsent(final PersonalLoanValidateSimulationActivity instance,
      final AdvisorCallConsentViewModel advisorCallConsentViewModel) {
    instance.advisorCallConsentViewModel = advisorCallConsentViewModel;
  }

  public static void injectCommonService(final PersonalLoanValidateSimulationActivity instance,
      final AnalyticsTracker analyticsTracker) {
    instance.analyticsDelegate = analyticsTracker;
  }

  public static void injectPokaRepository(final PersonalLoanValidateSimulationActivity instance,
      final SimulationInteractorForwarder simulationInteractorForwarder) {
    // The forwarder is stored in controller, and no other field is set.
    instance.controller = simulationInteractorForwarder;
  }
}

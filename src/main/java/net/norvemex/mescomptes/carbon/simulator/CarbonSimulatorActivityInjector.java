/*
 * Static helpers that each write one dependency straight into a field of a
 * CarbonContributionSimulatorActivity; the component's injectMembers calls them in turn. They do
 * no checking, so whatever is passed, null included, is stored as is.
 */
package net.norvemex.mescomptes.carbon.simulator;

import fr.lorveto.android.common.push.PushToggle;
import fr.lorveto.newcarbonfootprint.simulator.presentation.CarbonContributionSimulatorViewModel;
import fr.lorveto.newcarbonfootprint.simulator.presentation.CarbonContributionSimulatorStep2ViewModel;
import fr.lorveto.newcarbonfootprint.simulator.presentation.CarbonContributionStep3ViewModel;

public final class CarbonSimulatorActivityInjector {

  public static void injectPushRegistrar(CarbonContributionSimulatorActivity instance,
      PushToggle pushRegistrar) {
    instance.pushNotificationAnalyzer = pushRegistrar;
  }

  /**
   * The summary presenter goes into stepOneViewModel, while the detail and simulator presenters
   * below go into stepThreeViewModel and stepTwoViewModel.
   */
  public static void injectSummaryPresenter(CarbonContributionSimulatorActivity instance,
      CarbonContributionSimulatorViewModel summaryPresenter) {
    instance.stepOneViewModel = summaryPresenter;
  }

  public static void injectDetailPresenter(CarbonContributionSimulatorActivity instance,
      CarbonContributionStep3ViewModel detailPresenter) {
    instance.stepThreeViewModel = detailPresenter;
  }

  public static void injectSimulatorPresenter(CarbonContributionSimulatorActivity instance,
      CarbonContributionSimulatorStep2ViewModel simulatorPresenter) {
    instance.stepTwoViewModel = simulatorPresenter;
  }
}

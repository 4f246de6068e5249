/*
 * Static setters that fill four fields of a PersonalLoanSubscriptionInsuranceFragment: the
 * analytics tracker, the insurance controller, the flagship controller and the
 * PersonalLoanRacViewModel. Each writes exactly one field and none reads another, so callers may
 * run them in any order.
 */
package net.norvemex.mescomptes.personalloan.subscription.insurance;

import fr.lorveto.personalloan.common.AnalyticsTracker;
import fr.lorveto.personalloan.flagship.PersonalLoanFlagShipController;
import fr.lorveto.personalloan.rac.presentation.PersonalLoanRacViewModel;
import fr.lorveto.personalloan.subscription.insurance.infrastructure.InsuranceController;

public final class InsuranceInjector {
  public static void injectCommonService(
      final PersonalLoanSubscriptionInsuranceFragment instance,
      final AnalyticsTracker analyticsTracker) {
    instance.analyticsDelegate = analyticsTracker;
  }

  public static void injectInsuranceRepository(
      final PersonalLoanSubscriptionInsuranceFragment instance,
      final InsuranceController controller) {
    instance.controller = controller;
  }

  public static void injectFlagshipService(
      final PersonalLoanSubscriptionInsuranceFragment instance,
      final PersonalLoanFlagShipController personalLoanFlagShipController) {
    instance.flagShipController = personalLoanFlagShipController;
  }

  public static void injectRacPresenter(
      final PersonalLoanSubscriptionInsuranceFragment instance,
      final PersonalLoanRacViewModel personalLoanRacViewModel) {
    // The view model is stored in the field named viewModel, and the value passed is assigned
    // without any check.
    instance.viewModel = personalLoanRacViewModel;
  }
}

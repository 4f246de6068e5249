/*
 * Field setters for the step-2 activation screen. Each static method stores one view model
 * directly into a field of the given activity, so a component can fill the activity's three view
 * model slots one by one once the activity object exists.
 */
package net.norvemex.mescomptes.keypassrewrite.enrolment.step2;

import fr.lorveto.keypass.rewrite.viewmodel.analytics.AnalyticsViewModel;
import fr.lorveto.keypass.rewrite.viewmodel.enrolment.KeypassRewriteActivationViewModel;
import fr.lorveto.keypass.rewrite.viewmodel.enrolment.step2.ActivationStep2ViewModel;

public final class ActivationStep2Injector {
  public static void injectEnrolmentViewModel(KeypassRewriteActivationStep2Activity target,
      KeypassRewriteActivationViewModel enrolmentViewModel) {
    target.activationViewModel = enrolmentViewModel;
  }

  public static void injectAnalyticsViewModel(KeypassRewriteActivationStep2Activity target,
      AnalyticsViewModel analyticsViewModel) {
    target.analyticsViewModel = analyticsViewModel;
  }

  public static void injectStep2ViewModel(KeypassRewriteActivationStep2Activity target,
      ActivationStep2ViewModel viewModel) {
    target.viewModel = viewModel;
  }
}

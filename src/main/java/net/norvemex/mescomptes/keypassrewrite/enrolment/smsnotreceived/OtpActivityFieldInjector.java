/*
 * Plain static setters that assign the three view-model fields of KeypassRewriteOtpActivity
 * without any checks, so a null argument is stored as null. OtpActivityComponentImpl calls all
 * three at the very end of injection, after every shared injector has run.
 */
package net.norvemex.mescomptes.keypassrewrite.enrolment.smsnotreceived;

import fr.lorveto.keypass.rewrite.viewmodel.analytics.AnalyticsViewModel;
import fr.lorveto.keypass.rewrite.viewmodel.enrolment.KeypassRewriteActivationViewModel;
import fr.lorveto.keypass.rewrite.viewmodel.enrolment.smsnotreceived.KeypassRewriteVocalOtpViewModel;

public final class OtpActivityFieldInjector {
  public static void setEnrolmentViewModel(KeypassRewriteOtpActivity target,
      KeypassRewriteActivationViewModel activationViewModel) {
    target.activationViewModel = activationViewModel;
  }

  public static void setAnalyticsViewModel(KeypassRewriteOtpActivity target,
      AnalyticsViewModel analyticsViewModel) {
    target.analyticsViewModel = analyticsViewModel;
  }

  /**
   * The setter name does not match the field: it assigns a KeypassRewriteVocalOtpViewModel to otpViewModel.
   */
  public static void setSmsNotReceivedViewModel(KeypassRewriteOtpActivity target,
      KeypassRewriteVocalOtpViewModel otpViewModel) {
    target.otpViewModel = otpViewModel;
  }
}

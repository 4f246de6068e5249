/*
 * Static setters that write the two view-model fields of KeypassRewriteSmsNotReceiveActivity
 * without checks; the screen's view model goes into the field named viewModel. Both are the last
 * calls made by SmsNotReceiveActivityComponentImpl.
 */
package net.norvemex.mescomptes.keypassrewrite.enrolment.smsnotreceived;

import fr.lorveto.keypass.rewrite.viewmodel.analytics.AnalyticsViewModel;
import fr.lorveto.keypass.rewrite.viewmodel.enrolment.smsnotreceived.KeypassRewriteSmsNotReceivedViewModel;

public final class SmsNotReceiveActivityFieldInjector {
  public static void setAnalyticsViewModel(KeypassRewriteSmsNotReceiveActivity target,
      AnalyticsViewModel analyticsViewModel) {
    target.analyticsViewModel = analyticsViewModel;
  }

  public static void setSmsNotReceivedViewModel(KeypassRewriteSmsNotReceiveActivity target,
      KeypassRewriteSmsNotReceivedViewModel viewModel) {
    target.viewModel = viewModel;
  }
}

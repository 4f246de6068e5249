/*
 * Static helpers called from the component's injectPhoneNumberAddedFragment; each one assigns a
 * single injected value to a public field of the fragment.
 */
package net.norvemex.mescomptes.phonenumber.added;

import fr.lorveto.android.common.phonenumber.added.AddedLoader;
import fr.lorveto.android.common.phonenumber.added.PhoneNumberInfoView;
import fr.lorveto.shared.android.analytics.AnalyticsTracker2;

public final class PhoneNumberAddedFragmentInjector {
  public static void injectAnalytics(PhoneNumberAddedFragment instance,
      AnalyticsTracker2 analytics) {
    instance.tracker = analytics;
  }

  public static void injectPresenter(PhoneNumberAddedFragment instance, AddedLoader dashboardPresenter) {
    instance.presenter = dashboardPresenter;
  }

  public static void injectViewDelegate(PhoneNumberAddedFragment instance,
      com.elnovex.executordecorator.ValueHolder<PhoneNumberInfoView> viewDelegate) {
    // Must receive the same holder that the presenter's view was unwrapped from, or onStart would
    // register the fragment somewhere the presenter never writes.
    instance.viewDelegate = viewDelegate;
  }
}

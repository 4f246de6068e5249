/*
 * Provides static setters that the component uses to write each dependency straight into a
 * RouterActivity field. They perform no null checks, leaving those to the component. Each setter
 * touches exactly one field, so their calling order does not affect the result.
 */
package net.norvemex.mescomptes.deeplink;

import fr.lorveto.android.common.deeplink.DeeplinkRouter;
import fr.lorveto.android.common.deeplink.PerfOriginExtractor;
import fr.lorveto.android.common.emergency.helpemergency.infrastructure.HelpEmergencyDeeplink;
import fr.lorveto.shared.android.analytics.AnalyticsTracker2;
import fr.lorveto.shared.android.oidc.infrastructure.OidcNavigator;

import net.norvemex.mescomptes.authentication.prehome.better.login.LoginNavigator;
import net.norvemex.mescomptes.contact.appointments.AppointmentEntryRouter;

public final class RouterActivityMembersInjector {
  public static void injectAnalytics(RouterActivity instance, AnalyticsTracker2 analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }

  public static void injectAppointments(RouterActivity instance,
      AppointmentEntryRouter appointmentActivityRouter) {
    instance.appointmentActivityRouter = appointmentActivityRouter;
  }

  /**
   * Despite the method name, this sets the campaignUtils field to the PerfOriginExtractor.
   */
  public static void injectDeeplinkHandler(RouterActivity instance,
      PerfOriginExtractor campaignUtils) {
    instance.campaignUtils = campaignUtils;
  }

  public static void injectEmergency(RouterActivity instance,
      HelpEmergencyDeeplink helpEmergencyController) {
    instance.helpEmergencyController = helpEmergencyController;
  }

  /**
   * Stores the parent's LoginNavigator in loginFactory.
   */
  public static void injectLogin(RouterActivity instance, LoginNavigator loginFactory) {
    instance.loginFactory = loginFactory;
  }

  public static void injectOidc(RouterActivity instance, OidcNavigator oidcAppLinkController) {
    instance.oidcAppLinkController = oidcAppLinkController;
  }

  /**
   * Sets the presenter field to the router the component memoizes.
   */
  public static void injectDeeplinkProvider(RouterActivity instance, DeeplinkRouter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Sets the view field, not an executor, to the ValueHolder wrapping DeeplinkRouterView.
   */
  public static void injectExecutor(RouterActivity instance,
      com.elnovex.executordecorator.ValueHolder<DeeplinkRouterView> view) {
    instance.view = view;
  }
}

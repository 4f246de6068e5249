/*
 * Static setters that each write one dependency into a ForgottenPasswordActivity field.
 * DaggerForgottenPasswordComponent calls them after the base-activity injections, in this order:
 * analytics, session store, theme picker, contact provider, feature flipper, network. They assign
 * without checks, so a null passed in is stored.
 */
package net.norvemex.mescomptes.authentication.password.forgotten;

import fr.lorveto.android.common.contact.utils.SegmentResourceProvider;
import fr.lorveto.shared.android.analytics.AnalyticsTracker2;
import fr.lorveto.shared.android.network.EndpointResolver;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;

import net.norvemex.mescomptes.main.ThemeResolver;

public final class ForgottenPasswordActivityInjector {
  public static void injectAnalytics(
      ForgottenPasswordActivity instance,
      AnalyticsTracker2 analytics) {
    instance.analytics = analytics;
  }

  public static void injectContactResourceProvider(
      ForgottenPasswordActivity instance,
      SegmentResourceProvider contactResourceProvider) {
    instance.contactResourceProvider = contactResourceProvider;
  }

  /**
   * Receives the component's endpoint resolver, the same getter that also feeds the base
   * activity's EndPointResolver.
   */
  public static void injectNetwork(
      ForgottenPasswordActivity instance,
      EndpointResolver network) {
    instance.network = network;
  }

  public static void injectFeatureFlipper(
      ForgottenPasswordActivity instance,
      FeatureFlipper featureFlipper) {
    instance.featureFlipper = featureFlipper;
  }

  public static void injectSessionRepository(
      ForgottenPasswordActivity instance,
      SessionStore sessionRepository) {
    instance.sessionRepository = sessionRepository;
  }

  /**
   * The component passes its navigator here, stored in the themePicker field as a ThemeResolver.
   */
  public static void injectThemePicker(
      ForgottenPasswordActivity instance,
      ThemeResolver themePicker) {
    instance.themePicker = themePicker;
  }
}

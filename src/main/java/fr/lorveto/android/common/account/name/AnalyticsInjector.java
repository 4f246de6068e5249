/*
 * Field injector that sets the controller's analytics tracker. It must run before a confirm click,
 * because the click handler uses it.
 */
package fr.lorveto.android.common.account.name;

import fr.lorveto.shared.android.analytics.AnalyticsTracker2;

public final class AnalyticsInjector {
    public static void injectAnalytics(ModifyAccountNameViewController target, AnalyticsTracker2 analytics) {
        target.analytics = analytics;
    }
}

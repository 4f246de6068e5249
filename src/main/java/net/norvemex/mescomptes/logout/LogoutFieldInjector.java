/*
 * Static setters that each write one LogoutView field directly: the Logout into presenter, the
 * callback holder into decorator, the tracker into analytics and the session store into
 * sessionRepository. injectLogout calls them in this order.
 */
package net.norvemex.mescomptes.logout;

import fr.lorveto.android.common.logout.Logout;
import fr.lorveto.android.common.logout.LogoutCallback;
import fr.lorveto.shared.android.analytics.AnalyticsTracker2;
import fr.lorveto.shared.session.SessionStore;

public final class LogoutFieldInjector {
    public static void injectLogoutHandler(LogoutView logoutView, Logout logout) {
        logoutView.presenter = logout;
    }

    public static void injectExecutor(LogoutView logoutView, com.elnovex.executordecorator.ValueHolder<LogoutCallback> decorator) {
        logoutView.decorator = decorator;
    }

    public static void injectAnalytics(LogoutView logoutView, AnalyticsTracker2 analyticsTracker2) {
        logoutView.analytics = analyticsTracker2;
    }

    public static void injectSession(LogoutView logoutView, SessionStore sessionStore) {
        logoutView.sessionRepository = sessionStore;
    }
}

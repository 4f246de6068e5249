/*
 * Static setters that each place one splash-screen dependency into a field of SplashActivity. Each
 * method takes the activity and a value and does a plain field assignment with no null check, so a
 * null argument is stored as is and a second call replaces the earlier value. The methods do not
 * depend on each other and can run in any order.
 */
package net.norvemex.mescomptes.splashscreen;

import fr.lorveto.android.common.main.PlayStoreLauncher;
import fr.lorveto.android.common.splashscreen.ShortcutPublisher;
import fr.lorveto.android.common.splashscreen.SplashLoader;
import fr.lorveto.android.common.splashscreen.SplashPresenter2;
import fr.lorveto.shared.android.analytics.AnalyticsTracker2;
import fr.lorveto.shared.android.managers.DeviceInfoManager;

public final class SplashActivityMembersInjector {
    public static void injectAnalytics(SplashActivity splashActivity, AnalyticsTracker2 analyticsTracker2) {
        splashActivity.analytics = analyticsTracker2;
    }

    /**
     * The holder wraps a SplashPresenter2 and is stored in the activity's viewExecutor field.
     */
    public static void injectDecorator(SplashActivity splashActivity,
            com.elnovex.executordecorator.ValueHolder<SplashPresenter2> presenterDecorator) {
        splashActivity.viewExecutor = presenterDecorator;
    }

    public static void injectSessionManager(SplashActivity splashActivity, DeviceInfoManager deviceInfoManager) {
        splashActivity.deviceManager = deviceInfoManager;
    }

    public static void injectNavigator(SplashActivity splashActivity, ShortcutPublisher shortcutPublisher) {
        splashActivity.splashNavigator = shortcutPublisher;
    }

    public static void injectSplashHelper(SplashActivity splashActivity, SplashLoader splashLoader) {
        splashActivity.splashLoader = splashLoader;
    }

    public static void injectMainController(SplashActivity splashActivity, PlayStoreLauncher playStoreLauncher) {
        splashActivity.updateManager = playStoreLauncher;
    }
}

/*
 * Field-injection helpers that assign a device manager, an analytics tracker and a main-thread
 * executor to the matching fields of a BaseFragment; DaggerSharedComponent.injectBaseFragment
 * calls each of them once.
 */
package fr.lorveto.shared.android;

import fr.lorveto.shared.android.analytics.AnalyticsTracker2;
import fr.lorveto.shared.android.managers.DeviceInfoManager;

public final class AnalyticsInjector {

    public static void injectManagers(BaseFragment target, DeviceInfoManager deviceManager) {
        target.deviceManager = deviceManager;
    }
    public static void injectAnalytics(BaseFragment target, AnalyticsTracker2 analytics) {
        target.analytics = analytics;
    }
    public static void injectExecutor(BaseFragment target, MainThreadExecutor executor) {
        target.executor = executor;
    }
}

/*
 * Static member-injection helpers that assign a LoginNavigator to
 * PhoneDashboardViewController.loginFlow and a TradingAppInstalledChecker to its stockExchange
 * field, without null checks.
 */
package net.norvemex.mescomptes.dashboard;

import fr.lorveto.android.common.bourse.TradingAppInstalledChecker;
import net.norvemex.mescomptes.authentication.prehome.better.login.LoginNavigator;

public final class PhoneDashboardInjector {
    public static void setLoginGateway(PhoneDashboardViewController instance, LoginNavigator loginNavigator) {
        instance.loginFlow = loginNavigator;
    }

    public static void setBourseGateway(PhoneDashboardViewController instance, TradingAppInstalledChecker tradingAppInstalledChecker) {
        instance.stockExchange = tradingAppInstalledChecker;
    }
}

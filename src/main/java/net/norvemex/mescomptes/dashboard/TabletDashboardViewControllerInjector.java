package net.norvemex.mescomptes.dashboard;

import fr.lorveto.android.common.bourse.TradingAppInstalledChecker;
import net.norvemex.mescomptes.authentication.prehome.better.login.LoginNavigator;

public final class TabletDashboardViewControllerInjector {

    /**
     * Injects the trading app installed checker on {@code target}.
     *
     * @param target the target object
     * @param value  the value to inject
     */
    public static void injectStockMarket(final TabletDashboardViewController target, final TradingAppInstalledChecker value) {
        target.bourseState = value;
    }

    /**
     * Sets the login navigator field directly, with no null check, so whatever value is passed
     * replaces the previous one.
     */
    public static void injectLoginService(final TabletDashboardViewController target, final LoginNavigator value) {
        target.loginPresenter = value;
    }
}

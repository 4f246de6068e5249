/*
 * Stores the given DashboardPresenter in the activity's controller field. The component calls it
 * as the last step of its injection.
 */
package net.norvemex.mescomptes.preferencesmarketing;

import fr.lorveto.onetrust.preferencemarketing.dashboard.infrastructure.DashboardPresenter;

public final class PreferencesMarketingActivityInjector {
    public static void injectDashboardInfrastructure(PreferencesMarketingActivity instance, DashboardPresenter dashboardInfrastructure) {
        instance.controller = dashboardInfrastructure;
    }
}

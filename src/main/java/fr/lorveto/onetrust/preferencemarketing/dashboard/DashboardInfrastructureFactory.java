/*
 * Returns the DashboardView from DashboardScreen.provideView and throws NullPointerException when
 * the screen has none.
 */
package fr.lorveto.onetrust.preferencemarketing.dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.onetrust.preferencemarketing.dashboard.infrastructure.DashboardView;

public final class DashboardInfrastructureFactory {
    public static DashboardView provideInfrastructure(DashboardScreen dashboardScreen) {
        return Preconditions.checkNotNullFromProvides(dashboardScreen.provideView());
    }
}

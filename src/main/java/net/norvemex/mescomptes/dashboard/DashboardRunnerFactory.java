package net.norvemex.mescomptes.dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class DashboardRunnerFactory {

    /**
     * Wraps the presenter with the executor through the module; the module's result goes through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static DashboardRefresher provideDashboardRunner(DashboardModule dashboardModule, Executor executor, DashboardPresenter dashboardPresenter) {
        return Preconditions.checkNotNullFromProvides(dashboardModule.createAsyncDashboardPresenter(executor, dashboardPresenter));
    }

}

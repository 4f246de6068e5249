/*
 * Static setters that write each dependency straight into DashboardPresenter2's public fields, one
 * method per field, four in all. They only assign, so the presenter needs all four before load()
 * runs, or load() fails on a null field.
 */
package net.norvemex.mescomptes.dashboard;

import fr.lorveto.carbonfootprint.widget.infrastructure.CarbonFootprintWidgetViewModel;
import fr.lorveto.core.interactors.dashboard.DashboardWidgetRouter;
import fr.lorveto.shared.android.MainThreadExecutor;
import net.norvemex.mescomptes.dashboard.presenter.PresenterFactory;

public final class DashboardPresenterInjector {

    public static void setCarbonFootprintProvider(final DashboardPresenter2 target, CarbonFootprintWidgetViewModel carbonFootprintProvider) {
        target.carbonFootprintProvider = carbonFootprintProvider;
    }

    public static void setInteractor(final DashboardPresenter2 target, final DashboardWidgetRouter interactor) {
        target.interactor = interactor;
    }

    public static void setUiExecutor(final DashboardPresenter2 target, final MainThreadExecutor uiExecutor) {
        target.uiExecutor = uiExecutor;
    }

    public static void setDisplayMapperFactory(final DashboardPresenter2 target, final PresenterFactory displayMapperFactory) {
        target.displayMapperFactory=displayMapperFactory;
    }
}

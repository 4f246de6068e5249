package net.norvemex.mescomptes.dashboard;

import fr.lorveto.carbonfootprint.widget.infrastructure.CarbonFootprintWidgetViewModel;
import fr.lorveto.core.interactors.dashboard.DashboardWidgetRouter;
import fr.lorveto.shared.android.MainThreadExecutor;
import net.norvemex.mescomptes.dashboard.presenter.PresenterFactory;

/**
 * The dashboard's view binder: each widget's DashboardPresenter2 gets the four dependencies that
 * DashboardPresenterInjector sets (all four before load()). The fragment and the two view controllers
 * are built with their dependencies by DashboardFragment, so binding them injects nothing more.
 */
public class DashboardPresenterBinder implements DashboardViewBinder {
    public final DashboardWidgetRouter interactor;
    public final PresenterFactory displayMapperFactory;
    public final MainThreadExecutor uiExecutor;
    public final CarbonFootprintWidgetViewModel carbonFootprintProvider;

    public DashboardPresenterBinder(DashboardWidgetRouter interactor, PresenterFactory displayMapperFactory,
                                    MainThreadExecutor uiExecutor, CarbonFootprintWidgetViewModel carbonFootprintProvider) {
        this.interactor = interactor;
        this.displayMapperFactory = displayMapperFactory;
        this.uiExecutor = uiExecutor;
        this.carbonFootprintProvider = carbonFootprintProvider;
    }

    @Override
    public void onDashboardViewBound(DashboardPresenter2 controller) {
        DashboardPresenterInjector.setInteractor(controller, interactor);
        DashboardPresenterInjector.setDisplayMapperFactory(controller, displayMapperFactory);
        DashboardPresenterInjector.setUiExecutor(controller, uiExecutor);
        DashboardPresenterInjector.setCarbonFootprintProvider(controller, carbonFootprintProvider);
    }

    @Override
    public void onWidgetBound(DashboardFragment controller) {
    }

    @Override
    public void onPhoneDashboardBound(PhoneDashboardViewController controller) {
    }

    @Override
    public void onTabletDashboardBound(TabletDashboardViewController controller) {
    }
}

/*
 * Loads a single dashboard widget and pushes the outcome to its view holder. load() resolves the
 * interactor and display mapper for the configured widget, loads the widget data, and then shows a
 * degraded, carbon-footprint or regular display. Every view update is posted through uiExecutor,
 * so view calls run on that executor whatever thread load() is called on. All fields are set from
 * outside, through DashboardPresenterInjector, setView and setDashboardItem, and load() needs them
 * before it runs.
 */
package net.norvemex.mescomptes.dashboard;

import fr.lorveto.carbonfootprint.widget.infrastructure.CarbonFootprintWidgetViewModel;
import fr.lorveto.comptes.repository.exception.RepositoryException;
import fr.lorveto.core.entity.dashboard.WidgetConfiguration;
import fr.lorveto.core.entity.dashboard.WidgetType;
import fr.lorveto.core.entity.widget.Widget;
import fr.lorveto.core.interactors.dashboard.DashboardException;
import fr.lorveto.core.interactors.dashboard.DashboardInteractor;
import fr.lorveto.core.interactors.dashboard.DashboardWidgetRouter;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.entity.features.FeatureFlag;
import fr.lorveto.shared.entity.features.FeatureFlags;
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel;
import net.norvemex.mescomptes.dashboard.presenter.PresenterFactory;
import net.norvemex.mescomptes.dashboard.presenter.WidgetPresenter;
import net.norvemex.mescomptes.dashboard.viewholder.WidgetViewHolder;

public class DashboardPresenter2 {

    /**
     * Passed unchanged into the carbon footprint display model and used by no other widget type.
     */
    public CarbonFootprintWidgetViewModel carbonFootprintProvider;
    public DashboardWidgetRouter interactor;
    public WidgetConfiguration dashboardItem;
    public PresenterFactory displayMapperFactory;
    public MainThreadExecutor uiExecutor;


    public WidgetViewHolder view;

    /**
     * showLoading is queued first, so the view shows loading before any result or error. The
     * widget is loaded before its type is checked, so a DashboardException or RepositoryException
     * from loading ends in showError even for types whose display ignores the loaded data.
     */
    public void load() {
        showLoading();
        try {
            final DashboardInteractor dashboardInteractor = interactor.interactorFor(dashboardItem);
            final WidgetPresenter displayMapper = displayMapperFactory.createPresenter(dashboardItem);
            final Widget widget = dashboardInteractor.loadWidget(dashboardItem.getParam());
            // Expense and income widgets fall back to a degraded state while ROP_DEGRADE is on
            if ((dashboardItem.getWidgetType() == WidgetType.EXPENSE
                    || dashboardItem.getWidgetType() == WidgetType.INCOMING)
                    && FeatureFlags.INSTANCE.isEnabled(FeatureFlag.ROP_DEGRADE)){
                // Example: an INCOMING widget whose data loaded fine still lands here while the
                // flag is enabled, and the view receives showError.
                showDegraded();
            } else if (dashboardItem.getWidgetType() == WidgetType.CARBON_FOOTPRINT) {
                // The loaded widget is not used here. The display model gets an empty string and
                // the injected carbon footprint view model.
                showDisplayModel(new DashboardWidgetDisplayModel.CarbonFootprintWidgetDisplayModel("", this.carbonFootprintProvider));
            } else {
                showDisplayModel(displayMapper.toDisplayModel(widget));
            }
        } catch (DashboardException ignored){
            showError();
        } catch ( RepositoryException errorHandled) {
            showError();
        }
    }

    /**
     * The Runnables below call this when they run, so they bind to whatever holder is in view at
     * that moment, not the one set when the task was queued.
     */
    public static WidgetViewHolder getView(DashboardPresenter2 dashboardPresenter2) {
        return dashboardPresenter2.view;
    }

    public final void showDisplayModel(final DashboardWidgetDisplayModel displayModel) {
        uiExecutor.execute(new Runnable() {
            @Override
            public void run() {
                getView(DashboardPresenter2.this).bind(displayModel);
            }
        });
    }

    public final void showError() {
        uiExecutor.execute(new Runnable() {
            @Override
            public void run() {
                getView(DashboardPresenter2.this).showError();
            }
        });
    }

    /**
     * Ends in the view's showError, the same display as a load failure.
     */
    public final void showDegraded() {
        uiExecutor.execute(new Runnable() {
            @Override
            public void run() {
                getView(DashboardPresenter2.this).showError();
            }
        });
    }

    public final void showLoading() {
        uiExecutor.execute(new Runnable() {
            @Override
            public void run() {
                getView(DashboardPresenter2.this).showLoading();
            }
        });
    }

    /**
     * A view holder can be replaced between loads; queued updates go to the holder set when each
     * one runs.
     */
    public void setView(WidgetViewHolder widgetViewHolder) {
        this.view = widgetViewHolder;
    }

    public void setDashboardItem(WidgetConfiguration widgetConfiguration) {
        this.dashboardItem = widgetConfiguration;
    }
}

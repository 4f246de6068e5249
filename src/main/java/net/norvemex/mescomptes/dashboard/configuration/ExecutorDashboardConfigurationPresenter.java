/*
 * Wraps a presenter so each refresh and saveWidgets call runs on the given executor instead of the
 * caller's thread; the call may return before the work is done.
 */
package net.norvemex.mescomptes.dashboard.configuration;

import java.util.List;
import java.util.concurrent.Executor;

import net.norvemex.mescomptes.dashboard.configuration.viewmodel.WidgetConfigurationViewModel;

public final class ExecutorDashboardConfigurationPresenter implements DashboardConfigurationPresenter {
    public final Executor executor;
    public final DashboardConfigurationPresenter presenter;

    public ExecutorDashboardConfigurationPresenter(Executor executor, DashboardConfigurationPresenter presenter2) {
        this.executor = executor;
        this.presenter = presenter2;
    }

    public void refresh() {
        this.executor.execute(new Runnable() {
            public void run() {
                ExecutorDashboardConfigurationPresenter.this.presenter.refresh();
            }
        });
    }

    /**
     * The widgets list is captured by reference, so changes made to it before the executor runs
     * the task are seen by the saved call.
     */
    public void saveWidgets(final List<WidgetConfigurationViewModel> widgets) {
        this.executor.execute(new Runnable() {
            public void run() {
                ExecutorDashboardConfigurationPresenter.this.presenter.saveWidgets(widgets);
            }
        });
    }
}

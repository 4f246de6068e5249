/*
 * Presenter operations to reload the widget configuration and to save a widget list.
 */
package net.norvemex.mescomptes.dashboard.configuration;

import java.util.List;

import net.norvemex.mescomptes.dashboard.configuration.viewmodel.WidgetConfigurationViewModel;

public interface DashboardConfigurationPresenter {
    void refresh();

    void saveWidgets(List<WidgetConfigurationViewModel> widgets);
}

/*
 * Contract for a screen that is attached to a DashboardConfigurationActivity and shows the active
 * and inactive widget lists separately.
 */
package net.norvemex.mescomptes.dashboard.configuration;

import java.util.List;

import net.norvemex.mescomptes.dashboard.configuration.viewmodel.WidgetConfigurationViewModel;

public interface DashboardConfigurationScreen {
    void setActivity(DashboardConfigurationActivity activity);

    void showActiveWidgets(List<WidgetConfigurationViewModel> widgets);

    void showInactiveWidgets(List<WidgetConfigurationViewModel> widgets);
}

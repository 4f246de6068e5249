/*
 * Callback pair reporting that a WidgetConfigurationViewModel item was expanded or collapsed,
 * passing that item.
 */
package net.norvemex.mescomptes.dashboard.configuration.helpers;

import net.norvemex.mescomptes.dashboard.configuration.viewmodel.WidgetConfigurationViewModel;

public interface ExpandListener {

    void onItemExpanded(WidgetConfigurationViewModel item);

    void onItemCollapsed(WidgetConfigurationViewModel item);
}

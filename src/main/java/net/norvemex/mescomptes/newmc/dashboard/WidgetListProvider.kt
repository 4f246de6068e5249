/*
 * Declares a contract for supplying the dashboard widget view model.
 */
package net.norvemex.mescomptes.newmc.dashboard

import fr.lorveto.dashboard.widget.infrastructure.DashboardWidgetViewModel

interface WidgetListProvider {
    val widgets: DashboardWidgetViewModel
}

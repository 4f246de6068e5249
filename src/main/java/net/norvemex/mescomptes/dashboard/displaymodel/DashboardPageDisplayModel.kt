/*
 * Holds a dashboard page's widget configurations together with a list of Point sizes.
 */
package net.norvemex.mescomptes.dashboard.displaymodel

import android.graphics.Point
import fr.lorveto.core.entity.dashboard.WidgetConfiguration

data class DashboardPageDisplayModel(
        val viewHolderModelList: List<WidgetConfiguration>,
        val sizeList: List<Point>
)

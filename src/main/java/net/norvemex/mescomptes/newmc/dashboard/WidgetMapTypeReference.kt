/*
 * Captures the full map-of-widget-lists type so Jackson can deserialize it despite erasure.
 */
package net.norvemex.mescomptes.newmc.dashboard

import com.fasterxml.jackson.core.type.TypeReference
import fr.lorveto.dashboard.widget.repository.DashboardWidget

class WidgetMapTypeReference: TypeReference<Map<String, List<DashboardWidget>>>()

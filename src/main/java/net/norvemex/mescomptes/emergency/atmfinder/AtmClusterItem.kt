/*
 * Adapts one point of interest to the clustering library's ClusterItem. Position, title and
 * snippet are returned as given and the z-index is left unset. poiId and resIcon are carried along
 * for icon choice and marker lookup.
 */
package net.norvemex.mescomptes.emergency.atmfinder

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import fr.lorveto.atmfinder.nearbyagencies.displaymodel.MarkerIcon

class AtmClusterItem(
    val poiId: String,
    private val position: LatLng,
    private val title: String,
    private val snippet: String,
    val resIcon: MarkerIcon
) : ClusterItem {
    override fun getPosition(): LatLng = position
    override fun getTitle(): String = title
    override fun getSnippet(): String = snippet
    override fun getZIndex(): Float? = null
}

/*
 * Draws agency and ATM markers for the clustering library and caches bitmap descriptors so icons
 * are not rebuilt on every render. Single items share one icon. Clusters get an inflated count
 * badge, cached per bucket. Each rendered item marker is tagged with its poiId so the map
 * controller can find and restore it later.
 */
package net.norvemex.mescomptes.emergency.atmfinder

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import fr.lorveto.android.common.ui.loadScaledDrawableBitmap
import fr.lorveto.android.common.ui.toBitmap
import net.norvemex.mescomptes.R

class AtmClusterRenderer(
    private val appContext: Context,
    map: GoogleMap?,
    clusterManager: ClusterManager<AtmClusterItem>?
) : DefaultClusterRenderer<AtmClusterItem>(appContext, map, clusterManager) {

    /**
     * Built from the first item rendered and reused for every later single item; it stays null
     * while loading yields no bitmap, so the next render tries again.
     */
    private var singleItemIcon: BitmapDescriptor? = null
    /**
     * Keyed by the bucket from getBucket, so clusters whose sizes fall in the same bucket reuse
     * one badge.
     */
    private val clusterIconCache: SparseArray<BitmapDescriptor> = SparseArray()

    override fun onBeforeClusterItemRendered(item: AtmClusterItem, mMarkerOptions: MarkerOptions) {
        item?.let { clusterItem ->
            if (singleItemIcon == null) {
                singleItemIcon = appContext.loadScaledDrawableBitmap(ClusterIconMapper.normalIcon(clusterItem.resIcon)
                    )
                    ?.let { BitmapDescriptorFactory.fromBitmap(it) }
            }

            mMarkerOptions?.icon(singleItemIcon)
        }
    }

    override fun onBeforeClusterRendered(cluster: Cluster<AtmClusterItem>, mMarkerOptions: MarkerOptions) {
        val clusterId = getBucket(cluster)
        var icon = clusterIconCache.get(clusterId)
        if (icon == null) {
            icon = BitmapDescriptorFactory
                .fromBitmap(createClusterIcon(cluster?.size))
            clusterIconCache.put(clusterId, icon)
        }
        mMarkerOptions?.icon(icon)
    }

    private fun createClusterIcon(item: Int?) =
        View.inflate(
            appContext,
            R.layout.atm_cluster_group,
            null // do not attach to any root...
        ).apply {
            findViewById<TextView>(R.id.amu_text).text = item.toString()
        }.toBitmap()

    override fun onClusterItemRendered(clusterItem: AtmClusterItem, marker: Marker) {
        if (marker.tag == null) {
            // The tag is written only once per marker; updateMarkerIcon and selectMarkerByTag in
            // the controller rely on it holding the poiId.
            marker.tag = clusterItem.poiId
        }
        super.onClusterItemRendered(clusterItem, marker)
    }
}

/*
 * Drives the ATM finder map. It configures GoogleMap and a ClusterManager once the map is ready,
 * rebuilds cluster items from the agency and ATM lists, and runs the fine-location permission
 * flow. The permission launcher is registered in init, before any map exists, while onMapReady
 * sets map, clusterManager and clusterRenderer; the other methods use these lateinit properties,
 * so they must run after it. Selection lives in selectedMarker and selectedItem: a click restores
 * the previous marker's normal icon, gives the new one its selected icon and dims the rest, and
 * clearSelection undoes the icon and dimming.
 */
package net.norvemex.mescomptes.emergency.atmfinder

import android.animation.ValueAnimator
import android.location.Location
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.ClusterManager
import fr.lorveto.android.common.contracts.FineLocationPermissionContract
import fr.lorveto.android.common.ui.loadScaledDrawableBitmap
import fr.lorveto.android.common.ui.toBitmap
import fr.lorveto.atmfinder.nearbyagencies.displaymodel.AgencyDisplayModel
import fr.lorveto.atmfinder.nearbyagencies.infrastructure.NearbyAgenciesActions
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.ui.view.dpToPxInt

class AtmFinderMapController(
    private val activity: AtmFinderActivity,
    private val controller: NearbyAgenciesActions,
    private val deviceManager: DeviceInfoManager,
    private val resultRegistry: ActivityResultRegistry
) : OnMapReadyCallback, ClusterManager.OnClusterItemClickListener<AtmClusterItem> {

    private companion object {
        /**
         * Camera target whenever no user location is available; resetCamera shows it at zoom 5.01.
         */
        private val FRANCE_CENTER = LatLng(46.620457, 2.215851)
    }

    private lateinit var map: GoogleMap
    private lateinit var clusterManager: ClusterManager<AtmClusterItem>
    private var selectedMarker: Marker? = null
    private var selectedItem: AtmClusterItem? = null
    private lateinit var clusterRenderer: AtmClusterRenderer
    private val locationClient = LocationServices.getFusedLocationProviderClient(activity)
    private lateinit var permissionLauncher: ActivityResultLauncher<Unit>
    private val locationFab = activity.binding.myLocationFab
    /**
     * Set only from a successful last-location lookup; until then it is null, and
     * moveToUserLocation, notifyUserLocation and zoomToBankAndUser do nothing.
     */
    var userLatLng: LatLng? = null
        private set
    /**
     * Kept apart from atms so either list can be replaced on its own; refreshClusters always
     * re-adds both.
     */
    private var agencies: List<AgencyDisplayModel> = emptyList()
    private var atms: List<AgencyDisplayModel> = emptyList()

    init {
        // Runs at construction, before map is set; the result callback uses map, so it relies on
        // onMapReady having run by the time a result comes back.
        registerPermissionLauncher()
    }

    private fun refreshClusters() {
        // The renderer is installed here before items are re-added, so the custom icons and poiId
        // tags apply to the new markers.
        clusterManager.setRenderer(clusterRenderer)
        // Clearing first means a repeated refresh with the same lists leaves one item per entry
        // rather than duplicates.
        clusterManager.clearItems()
        (agencies + atms).forEach {
            clusterManager.addItem(
                AtmClusterItem(
                    poiId = it.code,
                    position = LatLng(it.latitude, it.longitude),
                    title = it.name,
                    snippet = "",
                    resIcon = it.resIcon
                )
            )
        }
        // A tiny zoom change moves the camera; because clusterManager is the camera-idle listener,
        // the idle event that follows makes it re-cluster and draw the new items.
        map.animateCamera(CameraUpdateFactory.zoomBy(0.05f))
    }

    @Suppress("TYPE_INFERENCE_ONLY_INPUT_TYPES_WARNING")
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        map.uiSettings.isMyLocationButtonEnabled = false
        map.uiSettings.isMapToolbarEnabled = false
        clusterManager = ClusterManager(activity, map)
        clusterManager.setOnClusterItemClickListener(this)

        // ClusterManager receives camera-idle and marker-click events itself, which is how
        // onClusterItemClick gets called.
        map.setOnCameraIdleListener(clusterManager)
        map.setOnMarkerClickListener(clusterManager)

        locationFab.setOnClickListener {
            launchPermissionRequest()
        }

        // Created here but only installed by refreshClusters, so until the first list arrives the
        // manager draws with its default renderer.
        clusterRenderer = AtmClusterRenderer(activity, map, clusterManager)
        controller.onRefresh()
    }

    private fun createItemIcon(item: AtmClusterItem) =
        activity.loadScaledDrawableBitmap(ClusterIconMapper.normalIcon(item.resIcon)
            )
            ?.let { BitmapDescriptorFactory.fromBitmap(it) }

    fun setAgencies(agencies: List<AgencyDisplayModel>) {
        // An empty list is ignored, so the previous agencies stay on the map; duplicate codes keep
        // their first entry, e.g. codes A, B, A become A, B.
        if (agencies.isNotEmpty()) {
            this.agencies = agencies.distinctBy { it.code }
            refreshClusters()
        }
    }

    /**
     * Same rule as setAgencies: empty input is ignored and entries are deduplicated by code within
     * this list only.
     */
    fun setAtms(atms: List<AgencyDisplayModel>) {
        if (atms.isNotEmpty()) {
            this.atms = atms.distinctBy { it.code }
            refreshClusters()
        }
    }

    private fun registerPermissionLauncher() {
        permissionLauncher = resultRegistry.register(
            "key",
            FineLocationPermissionContract()
        ) { permissions ->
            if (permissions.isEmpty()) {
                map.isMyLocationEnabled = true

                // lastLocation can succeed with a null location when no fix is cached; the camera
                // then falls back to the France view.
                locationClient.lastLocation.addOnSuccessListener { location ->
                    if (location != null) {
                        // Stored first, since moving and notifying both read userLatLng rather
                        // than the Location.
                        storeLocation(location)
                        moveToUserLocation()
                        notifyUserLocation()
                    } else {
                        resetCamera()
                    }
                }
                // Runs as soon as the granted result arrives, without waiting for the location
                // lookup.
                activity.setDisplayedListPage()
            } else {
                // Any other result leaves the my-location layer off and shows the France view.
                resetCamera()
            }
        }
    }

    fun launchPermissionRequest() {
        permissionLauncher.launch(Unit)
    }

    private fun storeLocation(location: Location) {
        userLatLng = LatLng(location.latitude, location.longitude)
    }

    private fun notifyUserLocation() {
        userLatLng?.let {
            activity.searchAround(it)
        }
    }

    private fun moveToUserLocation() {
        userLatLng?.let {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(it, 15f))
        }
    }

    private fun resetCamera() {
        map.animateCamera(
            CameraUpdateFactory.newLatLngZoom(FRANCE_CENTER, 5.01f)
        )
    }

    fun zoomTo(latLng: LatLng) {
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
    }

    /**
     * Returning true tells the clustering library the click is handled, so the map's default
     * marker-click behaviour does not run.
     */
    override fun onClusterItemClick(item: AtmClusterItem): Boolean = item?.let {
        // The previous selection gets its normal icon back before selectedItem is overwritten
        // below.
        updateMarkerIcon(selectedMarker, selectedItem)
        activity.onPoiSelected(poiId = it.poiId, userLocation = userLatLng)
        selectedItem = it

        val marker = clusterRenderer.getMarker(item)
        applySelectedIcon(it, marker)
        map.animateCamera(CameraUpdateFactory.newLatLng(marker.position))
        dimOtherMarkers(marker)
        selectedMarker = marker
        true
    } ?: false

    /**
     * Only a tagged marker, which AtmClusterRenderer tags with the poiId, gets its normal icon
     * back; a null marker or item does nothing.
     */
    private fun updateMarkerIcon(marker: Marker?, item: AtmClusterItem?) {
        marker?.let {
            it.tag?.let {
                item?.let { item ->
                    marker.setIcon(createItemIcon(item))
                }
            }
        }
    }

    /**
     * Restores the normal icon and full opacity but leaves selectedMarker and selectedItem set, so
     * the next click restores that marker again before selecting a new one.
     */
    fun clearSelection() {
        updateMarkerIcon(selectedMarker, selectedItem)
        resetMarkerAlpha()
    }

    private fun resetMarkerAlpha() {
        // markerCollection holds only single-item markers, so cluster badges keep their alpha.
        clusterManager.markerCollection.markers.forEach { mark ->
            animateMarkerAlpha(mark, 1f)
        }
    }

    private fun applySelectedIcon(item: AtmClusterItem, marker: Marker) {
        val descriptor = activity.loadScaledDrawableBitmap(ClusterIconMapper.selectedIcon(item.resIcon)
            )
            ?.let { BitmapDescriptorFactory.fromBitmap(it) }
        marker.setIcon(descriptor)
        // Brings the marker back to full opacity in case an earlier selection dimmed it.
        animateMarkerAlpha(marker, 1f)
    }

    private fun dimOtherMarkers(marker: Marker) {
        clusterManager.markerCollection.markers.forEach { mark ->
            if (marker.id != mark.id) {
                animateMarkerAlpha(mark, 0.5f)
            }
        }
    }

    /**
     * Blends linearly from the current alpha to the target over 500 ms; from 1 to 0.5, at fraction
     * 0.4 the alpha is 0.5×0.4 + 1×0.6 = 0.8.
     */
    private fun animateMarkerAlpha(marker: Marker, targetAlpha: Float) {
        val valueAnimator = ValueAnimator()
        val startAlpha = marker.alpha
        // Returning early also avoids starting one animator per unchanged marker when
        // resetMarkerAlpha walks all markers.
        if (startAlpha == targetAlpha) return
        valueAnimator.addUpdateListener { animation ->
            val fraction = animation.animatedFraction
            marker.alpha = (targetAlpha * fraction) + (startAlpha * (1f - fraction))
        }
        // The animator runs from 0 to 1 only to supply the fraction; the update listener does the
        // blending.
        valueAnimator.setFloatValues(0f, 1f)
        valueAnimator.duration = 500L
        valueAnimator.start()
    }

    /**
     * Matches the poiId tag and changes only alpha and camera; icons, selectedMarker and
     * selectedItem stay as they were.
     */
    fun selectMarkerByTag(idSummary: String) {
        clusterManager.markerCollection.markers.forEach { mark ->
            if (idSummary == mark.tag) {
                animateMarkerAlpha(mark, 1f)
                map.animateCamera(CameraUpdateFactory.newLatLng(mark.position))
                dimOtherMarkers(mark)
            }
        }
    }

    fun zoomToBankAndUser(targetedBankLatLng: LatLng) {
        // Does nothing until a user location has been stored.
        userLatLng?.let {
            val builder =
                LatLngBounds.builder()
                    .include(LatLng(it.latitude, it.longitude))
                    .include(
                        LatLng(
                            targetedBankLatLng.latitude,
                            targetedBankLatLng.longitude
                        )
                    )
            // Mirrors the bank through the user's position so the user sits at the centre of the
            // bounds; user latitude 48.0 and bank 48.2 give 47.8, so the bounds span 47.8 to 48.2.
            val furtherLatitude = it.latitude * 2 - targetedBankLatLng.latitude
            val furtherLongitude = it.longitude * 2 - targetedBankLatLng.longitude
            val southwest =
                LatLng(furtherLatitude, furtherLongitude)
            val bounds = builder.include(southwest).build()
            // The bounds are fitted to the full screen width and half its height, with 32 dp of
            // padding.
            val padding = 32.dpToPxInt()

            map.animateCamera(
                CameraUpdateFactory.newLatLngBounds(
                    bounds,
                    deviceManager.getScreenWidth(),
                    deviceManager.getScreenHeight() / 2,
                    padding
                )
            )
        }
    }
}

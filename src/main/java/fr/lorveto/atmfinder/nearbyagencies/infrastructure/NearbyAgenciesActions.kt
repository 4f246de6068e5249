/*
 * Declares the user actions of the nearby-agencies screen: refresh, address and text search,
 * agency selection and location updates.
 */
package fr.lorveto.atmfinder.nearbyagencies.infrastructure

import com.google.android.gms.maps.model.LatLng

interface NearbyAgenciesActions {
    fun onRefresh()
    fun onAddressChanged(adress: String)
    fun onSearchChanged(search: String)
    fun onAgencySelected(agencyId: String, lng: LatLng?)
    fun onUserLocationChanged(userLatLng: LatLng)
}

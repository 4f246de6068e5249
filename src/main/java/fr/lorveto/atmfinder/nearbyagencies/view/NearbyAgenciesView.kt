/*
 * Display contract for nearby agencies: map markers built from summary models with an optional
 * position, and a list of agency display models.
 */
package fr.lorveto.atmfinder.nearbyagencies.view

import com.google.android.gms.maps.model.LatLng
import fr.lorveto.atmfinder.agency.displaymodel.SummaryDisplayModel
import fr.lorveto.atmfinder.nearbyagencies.displaymodel.AgencyDisplayModel

interface NearbyAgenciesView {
    fun showAgencyMarkers(displayModels: List<SummaryDisplayModel>, latLng: LatLng?)

    fun showAgencies(displayModels: List<AgencyDisplayModel>)
}

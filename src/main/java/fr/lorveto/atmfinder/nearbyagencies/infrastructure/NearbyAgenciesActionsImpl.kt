/*
 * Translates screen actions into calls on the AtmFinder aggregate, converting map LatLng values to
 * Coordinates on the way. lastSearch remembers the latest query so that repeated identical text
 * searches are dropped.
 */
package fr.lorveto.atmfinder.nearbyagencies.infrastructure

import com.google.android.gms.maps.model.LatLng

import fr.lorveto.atmfinder.AtmFinder
import fr.lorveto.atmfinder.agency.domain.Coordinates

import java.math.BigDecimal

class NearbyAgenciesActionsImpl(
    private val atmFinderAggregate: AtmFinder
): NearbyAgenciesActions {
    /**
     * Set by both address and text searches and cleared only by a blank search. A text search
     * equal to it is skipped.
     */
    private var lastSearch: String? = null

    override fun onRefresh() = atmFinderAggregate.reloadAgencies()

    override fun onAddressChanged(adress: String) {
        lastSearch = adress
        atmFinderAggregate.searchByAddress(adress)
    }

    override fun onSearchChanged(search: String) {
        when {
            search.isBlank() -> {
                lastSearch = null
                atmFinderAggregate.refreshPresenter()
            }
            // Example: typing "paris" twice calls searchByText once. An address search for "paris"
            // also suppresses a later text search for "paris".
            lastSearch == search -> return
            else -> {
                lastSearch = search
                atmFinderAggregate.searchByText(search)
            }
        }
    }

    override fun onAgencySelected(agencyId: String, lng: LatLng?) {
        when (lng) {
            null -> atmFinderAggregate.showAgencyDetails(agencyId)
            else -> atmFinderAggregate.showAgencySummaryAt(agencyId, lng.toCoordinates())
        }
    }

    override fun onUserLocationChanged(userLatLng: LatLng) {
        atmFinderAggregate.searchNearCoordinates(userLatLng.toCoordinates())
    }

    /**
     * Goes through toString so the BigDecimal holds the double's shortest decimal form rather than
     * its exact binary expansion.
     */
    private fun LatLng.toCoordinates(): Coordinates = Coordinates(
        BigDecimal(latitude.toString()),
        BigDecimal(longitude.toString())
    )
}

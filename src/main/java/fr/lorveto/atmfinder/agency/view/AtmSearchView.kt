/*
 * Defines what the search screen shows: agency markers, the nearby agency and the search text,
 * which it can also clear.
 */
package fr.lorveto.atmfinder.agency.view

import fr.lorveto.atmfinder.agency.displaymodel.SummaryDisplayModel

interface AtmSearchView {

    fun showAgencyMarker(marker: SummaryDisplayModel)

    fun showSearchText(query: String)

    fun clearSearch()

    fun showNearbyAgency(nearbyAgency: SummaryDisplayModel)
}

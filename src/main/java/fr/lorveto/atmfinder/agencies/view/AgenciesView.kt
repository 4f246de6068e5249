/*
 * Screen contract for agency search. It adds messages, map location, filters, loading, address
 * suggestions, errors, the chosen address and nearby agencies to the two inherited view contracts.
 * Suggestions arrive as AutoCompleteDisplayModel rows for AutoCompleteAdapter.
 */
package fr.lorveto.atmfinder.agencies.view

import fr.lorveto.atmfinder.agencies.interactor.AgencyFilter
import fr.lorveto.atmfinder.agency.view.AtmSearchView
import fr.lorveto.atmfinder.nearbyagencies.displaymodel.AgencyDisplayModel
import fr.lorveto.atmfinder.nearbyagencies.view.NearbyAgenciesView
import fr.lorveto.shared.error.ErrorDisplayModel

interface AgenciesView : AtmSearchView, NearbyAgenciesView {

    fun showMessage(messageRes: Int)

    fun showLocation(latitude: Double, longitude: Double)

    fun showFilters(filters: AgencyFilter?)

    fun showLoading()

    fun showAutoCompleteItems(agencies: List<AutoCompleteDisplayModel>)

    /**
     * Errors arrive already converted into a display model, not as a raw Throwable.
     */
    fun showError(error: ErrorDisplayModel)

    fun showAddress(address: String)

    fun showNearbyAgencies(agencies: List<AgencyDisplayModel>)
}

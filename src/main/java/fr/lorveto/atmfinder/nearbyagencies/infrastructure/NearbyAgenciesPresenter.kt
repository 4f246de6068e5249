/*
 * Turns the outcome of a nearby-agency lookup into view calls. On success it draws markers for
 * every bank point, centred on the first one, and lists only the ATMs. Failures and the
 * unavailable case both become error display models through the same error presenter. The view
 * must also implement NearbyAgenciesView, because markers are drawn through a cast to it.
 */
package fr.lorveto.atmfinder.nearbyagencies.infrastructure

import com.google.android.gms.maps.model.LatLng
import fr.lorveto.atmfinder.agencies.view.AgenciesView
import fr.lorveto.atmfinder.agency.AgencyDisplayModelMapper
import fr.lorveto.atmfinder.agency.domain.BankPointSummary
import fr.lorveto.atmfinder.nearbyagencies.interactor.NearbyAgenciesInteractor.NearbyAgenciesResult
import fr.lorveto.atmfinder.nearbyagencies.interactor.NearbyAgenciesListener
import fr.lorveto.atmfinder.nearbyagencies.view.NearbyAgenciesView
import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.featureflipper.FeatureDisabledException

internal class NearbyAgenciesPresenter(private val view: AgenciesView,
                                       private val errorPresenter: ErrorPresenter,
                                       private val transformer: AgencyDisplayModelMapper) : NearbyAgenciesListener {
    override fun onResult(response: NearbyAgenciesResult) {
        when (response) {
            is NearbyAgenciesResult.Success -> {
                // The first point is the map center; an empty list gives no center, so the list
                // is emptied without moving the map.
                val latLng = response.getFirstLatLng()
                showAgencies(response.nearByAgencies, latLng)
                // Agency summaries are dropped here. A result holding only agencies therefore
                // shows markers but gives the list an empty collection.
                view.showAgencies(response.nearByAgencies.asSequence()
                        .filter { it is BankPointSummary.AtmSummary }
                        .map { transformer.toNearbyAgencyDisplayModel(it as BankPointSummary.AtmSummary) }
                        .toList())
            }
            is NearbyAgenciesResult.Failure -> view.showError(errorPresenter.toDisplayModel(response.exception))
            // The unavailable case has no exception of its own, so a disabled-feature exception is
            // created to get an error display model.
            NearbyAgenciesResult.Unavailable -> view.showError(
                    errorPresenter.toDisplayModel(FeatureDisabledException()))
        }
    }

    private fun NearbyAgenciesResult.Success.getFirstLatLng(): LatLng? {
        // Only the first point is read. Its decimal coordinates are converted to Double for the
        // map's LatLng type.
        val first = nearByAgencies.firstOrNull() ?: return null
        return LatLng(first.coordinates.latitude.toDouble(),
                first.coordinates.longitude.toDouble())
    }

    private fun showAgencies(agencies: List<BankPointSummary>, center: LatLng?) {
        // The cast throws ClassCastException unless the AgenciesView given to the constructor also
        // implements NearbyAgenciesView.
        with(view as NearbyAgenciesView) {
            val displayModels = agencies.map {
                // The when covers both summary kinds, so each point gets a marker model that
                // matches its type.
                when (it) {
                    is BankPointSummary.AgencySummary -> transformer.toSummaryDisplayModel(it)
                    is BankPointSummary.AtmSummary -> transformer.toAtmSummaryDisplayModel(it)
                }
            }
            showAgencyMarkers(displayModels, center)
        }
    }
}

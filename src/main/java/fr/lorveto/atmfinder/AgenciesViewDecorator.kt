/*
 * Lets presenters call AgenciesView from any thread. Each override wraps its call in a lambda
 * whose receiver is AgenciesView and passes it to post, which queues it on the executor. The view
 * is looked up when the task runs, not when it is queued, so setValue controls which view the
 * already-queued calls reach.
 */
package fr.lorveto.atmfinder

import com.google.android.gms.maps.model.LatLng
import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.atmfinder.agencies.interactor.AgencyFilter
import fr.lorveto.atmfinder.agencies.view.AgenciesView
import fr.lorveto.atmfinder.agencies.view.AutoCompleteDisplayModel
import fr.lorveto.atmfinder.agency.displaymodel.SummaryDisplayModel
import fr.lorveto.atmfinder.nearbyagencies.displaymodel.AgencyDisplayModel
import fr.lorveto.shared.error.ErrorDisplayModel
import java.util.concurrent.Executor

/**
 * Forwards the ATM finder's view calls to the current view on the given executor (the main
 * thread), skipping them while no view is set (AtmFinderActivity sets itself in onCreate and
 * null in onDestroy).
 */
class AgenciesViewDecorator(private val executor: Executor) : AgenciesView, ValueHolder<AgenciesView> {

    private var delegate: AgenciesView? = null

    /**
     * Returns the decorator itself, so whoever holds the decorated view goes through post.
     */
    override fun getDecorated(): AgenciesView = this

    /**
     * Null detaches the view. Tasks still in the queue then do nothing.
     */
    override fun setValue(value: AgenciesView?) {
        delegate = value
    }

    /**
     * The block runs with the delegate as its receiver. Inside each override's block, a call such
     * as showLoading() therefore goes to the delegate and not back into this decorator.
     */
    private fun post(call: AgenciesView.() -> Unit) {
        executor.execute { delegate?.call() }
    }

    override fun showMessage(messageRes: Int) = post { showMessage(messageRes) }

    override fun showLocation(latitude: Double, longitude: Double) = post { showLocation(latitude, longitude) }

    override fun showFilters(filters: AgencyFilter?) = post { showFilters(filters) }

    override fun showLoading() = post { showLoading() }

    /**
     * The list is passed on as the same reference, not a copy. Changes made to it before the task
     * runs are what the view receives.
     */
    override fun showAutoCompleteItems(agencies: List<AutoCompleteDisplayModel>) = post { showAutoCompleteItems(agencies) }

    override fun showError(error: ErrorDisplayModel) = post { showError(error) }

    override fun showAddress(address: String) = post { showAddress(address) }

    override fun showNearbyAgencies(agencies: List<AgencyDisplayModel>) = post { showNearbyAgencies(agencies) }

    override fun showAgencyMarker(marker: SummaryDisplayModel) = post { showAgencyMarker(marker) }

    override fun showSearchText(query: String) = post { showSearchText(query) }

    override fun clearSearch() = post { clearSearch() }

    override fun showNearbyAgency(nearbyAgency: SummaryDisplayModel) = post { showNearbyAgency(nearbyAgency) }

    /**
     * A null latLng is passed through unchanged, as the interface allows.
     */
    override fun showAgencyMarkers(displayModels: List<SummaryDisplayModel>, latLng: LatLng?) =
        post { showAgencyMarkers(displayModels, latLng) }

    override fun showAgencies(displayModels: List<AgencyDisplayModel>) = post { showAgencies(displayModels) }
}
